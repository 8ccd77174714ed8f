// Stand-in for Minecraft's VarLong: a plain replacement holding only the members this mod calls.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class VarLong {
	public static long read(ByteBuf buffer) {
		long value = 0L;
		int shift = 0;
		byte b;
		do {
			b = buffer.readByte();
			value |= (long) (b & 0x7F) << shift;
			shift += 7;
			if (shift > 70) throw new RuntimeException("VarLong too big");
		} while ((b & 0x80) != 0);
		return value;
	}

	public static ByteBuf write(ByteBuf buffer, long value) {
		while ((value & ~0x7FL) != 0L) {
			buffer.writeByte((int) (value & 0x7FL) | 0x80);
			value >>>= 7;
		}
		buffer.writeByte((int) value);
		return buffer;
	}
}
