// Stand-in for Minecraft's LongTag: a plain replacement holding only the members this mod calls.
package net.minecraft.nbt;

public class LongTag extends NumericTag {
	private final long data;

	private LongTag(long data) {
		this.data = data;
	}

	public static LongTag valueOf(long data) {
		return new LongTag(data);
	}

	@Override
	public byte getId() {
		return TAG_LONG;
	}

	@Override
	public Number getAsNumber() {
		return this.data;
	}
}
