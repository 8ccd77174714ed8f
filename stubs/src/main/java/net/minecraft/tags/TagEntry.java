// Stand-in for Minecraft's TagEntry: a plain replacement holding only the members this mod calls.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public class TagEntry {
	private final ResourceLocation id;
	private final boolean tag;

	private TagEntry(ResourceLocation id, boolean tag) {
		this.id = id;
		this.tag = tag;
	}

	public static TagEntry element(ResourceLocation id) {
		return new TagEntry(id, false);
	}

	public static TagEntry tag(ResourceLocation id) {
		return new TagEntry(id, true);
	}

	public ResourceLocation getId() {
		return this.id;
	}

	public boolean isTag() {
		return this.tag;
	}

	@Override
	public String toString() {
		return (this.tag ? "#" : "") + this.id;
	}
}
