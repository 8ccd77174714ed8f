// Stand-in for Minecraft's NbtUtils: a plain replacement holding only the members this mod calls.
package net.minecraft.nbt;

import java.util.UUID;

public final class NbtUtils {
	public static IntArrayTag createUUID(UUID uuid) {
		long most = uuid.getMostSignificantBits();
		long least = uuid.getLeastSignificantBits();
		return new IntArrayTag(new int[]{(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
	}

	public static UUID loadUUID(Tag tag) {
		int[] data = ((IntArrayTag) tag).getAsIntArray();
		if (data.length != 4) throw new IllegalArgumentException("Expected UUID-Array to be of length 4, but found " + data.length + ".");
		return new UUID((long) data[0] << 32 | data[1] & 0xFFFFFFFFL, (long) data[2] << 32 | data[3] & 0xFFFFFFFFL);
	}
}
