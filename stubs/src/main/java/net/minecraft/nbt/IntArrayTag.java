// Stand-in for Minecraft's IntArrayTag: a plain replacement holding only the members this mod calls.
package net.minecraft.nbt;

import java.util.Arrays;

public class IntArrayTag implements Tag {
	private final int[] data;

	public IntArrayTag(int[] data) {
		this.data = data;
	}

	public int[] getAsIntArray() {
		return this.data;
	}

	@Override
	public byte getId() {
		return TAG_INT_ARRAY;
	}

	@Override
	public Tag copy() {
		return new IntArrayTag(this.data.clone());
	}

	@Override
	public String getAsString() {
		// Gives text like [1, 2], not Minecraft's SNBT form [I;1,2].
		return Arrays.toString(this.data);
	}

	@Override
	public boolean equals(Object o) {
		return this == o || o instanceof IntArrayTag other && Arrays.equals(this.data, other.data);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(this.data);
	}

	@Override
	public String toString() {
		return this.getAsString();
	}
}
