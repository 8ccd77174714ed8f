// Stand-in for Minecraft's ByteBufCodecs: a plain replacement holding only the members this mod calls.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.Utf8String;
import net.minecraft.network.VarInt;
import net.minecraft.network.VarLong;

public interface ByteBufCodecs {
	StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
	StreamCodec<ByteBuf, Integer> INT = StreamCodec.of(ByteBuf::writeInt, ByteBuf::readInt);
	StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of(VarInt::write, VarInt::read);
	StreamCodec<ByteBuf, Long> VAR_LONG = StreamCodec.of(VarLong::write, VarLong::read);
	StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of((buffer, value) -> Utf8String.write(buffer, value, 32767), buffer -> Utf8String.read(buffer, 32767));

	/**
	 * Size errors are IllegalStateException here, whereas Minecraft throws EncoderException when
	 * writing and DecoderException when reading.
	 */
	static <B extends ByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list(int maxSize) {
		return codec -> StreamCodec.of((buffer, list) -> {
			if (list.size() > maxSize) throw new IllegalStateException("List too big (" + list.size() + " > " + maxSize + ")");
			VarInt.write(buffer, list.size());
			for (V value : list) codec.encode(buffer, value);
		}, buffer -> {
			int size = VarInt.read(buffer);
			if (size > maxSize) throw new IllegalStateException(size + " elements exceeded max size of: " + maxSize);
			List<V> list = new ArrayList<>(size);
			for (int i = 0; i < size; i++) list.add(codec.decode(buffer));
			return list;
		});
	}
}
