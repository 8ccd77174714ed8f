// Stand-in for Minecraft's Utf8String: a plain replacement holding only the members this mod calls.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;

/**
 * Length errors are thrown as IllegalStateException here; Minecraft throws DecoderException when
 * reading and EncoderException when writing.
 */
public class Utf8String {
	public static String read(ByteBuf buffer, int maxLength) {
		int length = VarInt.read(buffer);
		if (length > maxLength * 3) throw new IllegalStateException("The received encoded string buffer length is longer than maximum allowed (" + length + " > " + maxLength * 3 + ")");
		if (length < 0) throw new IllegalStateException("The received encoded string buffer length is less than zero! Weird string!");
		String value = buffer.toString(buffer.readerIndex(), length, StandardCharsets.UTF_8);
		buffer.readerIndex(buffer.readerIndex() + length);
		if (value.length() > maxLength) throw new IllegalStateException("The received string length is longer than maximum allowed (" + value.length() + " > " + maxLength + ")");
		return value;
	}

	public static void write(ByteBuf buffer, CharSequence value, int maxLength) {
		if (value.length() > maxLength) throw new IllegalStateException("String too big (was " + value.length() + " characters, max " + maxLength + ")");
		byte[] bytes = value.toString().getBytes(StandardCharsets.UTF_8);
		VarInt.write(buffer, bytes.length);
		buffer.writeBytes(bytes);
	}
}
