// Stand-in for Minecraft's ListTag: a plain replacement holding only the members this mod calls.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
	private final List<Tag> list = new ArrayList<>();

	@Override
	public byte getId() {
		return TAG_LIST;
	}

	@Override
	public Tag get(int index) {
		return this.list.get(index);
	}

	@Override
	public Tag set(int index, Tag tag) {
		return this.list.set(index, tag);
	}

	@Override
	public void add(int index, Tag tag) {
		// Accepts any tag type, whereas Minecraft's ListTag throws when a tag of another type
		// joins a non-empty list.
		this.list.add(index, tag);
	}

	@Override
	public Tag remove(int index) {
		return this.list.remove(index);
	}

	@Override
	public int size() {
		return this.list.size();
	}

	public CompoundTag getCompound(int index) {
		return index >= 0 && index < this.list.size() && this.list.get(index) instanceof CompoundTag tag ? tag : new CompoundTag();
	}

	public String getString(int index) {
		return index >= 0 && index < this.list.size() ? this.list.get(index).getAsString() : "";
	}

	@Override
	public ListTag copy() {
		ListTag copy = new ListTag();
		for (Tag tag : this.list) copy.add(tag.copy());
		return copy;
	}

	@Override
	public String getAsString() {
		return this.list.toString();
	}
}
