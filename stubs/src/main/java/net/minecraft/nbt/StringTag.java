// Stand-in for Minecraft's StringTag: a plain replacement holding only the members this mod calls.
package net.minecraft.nbt;

public class StringTag implements Tag {
	private final String data;

	private StringTag(String data) {
		this.data = data;
	}

	public static StringTag valueOf(String data) {
		return new StringTag(data);
	}

	@Override
	public byte getId() {
		return TAG_STRING;
	}

	@Override
	public Tag copy() {
		return this;
	}

	@Override
	public String getAsString() {
		return this.data;
	}

	@Override
	public boolean equals(Object o) {
		return this == o || o instanceof StringTag other && this.data.equals(other.data);
	}

	@Override
	public int hashCode() {
		return this.data.hashCode();
	}

	@Override
	public String toString() {
		// Adds double quotes without escaping; Minecraft escapes quotes and backslashes.
		return "\"" + this.data + "\"";
	}
}
