// Stand-in for Minecraft's NumericTag: a plain replacement holding only the members this mod calls.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
	public abstract Number getAsNumber();

	public long getAsLong() {
		return this.getAsNumber().longValue();
	}

	public int getAsInt() {
		return this.getAsNumber().intValue();
	}

	public byte getAsByte() {
		return this.getAsNumber().byteValue();
	}

	@Override
	public Tag copy() {
		return this;
	}

	@Override
	public String getAsString() {
		// Bare number; Minecraft's text adds a type suffix such as 1b or 5L.
		return this.getAsNumber().toString();
	}

	@Override
	public boolean equals(Object o) {
		return this == o || o instanceof NumericTag other && this.getId() == other.getId() && this.getAsNumber().equals(other.getAsNumber());
	}

	@Override
	public int hashCode() {
		return this.getAsNumber().hashCode();
	}

	@Override
	public String toString() {
		return this.getAsString();
	}
}
