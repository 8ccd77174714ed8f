// Stand-in for Minecraft's StreamCodec: a plain replacement holding only the members this mod calls.
package net.minecraft.network.codec;

import java.util.function.BiFunction;
import java.util.function.Function;

public interface StreamCodec<B, V> extends StreamDecoder<B, V>, StreamEncoder<B, V> {
	static <B, V> StreamCodec<B, V> of(StreamEncoder<B, V> encoder, StreamDecoder<B, V> decoder) {
		return new StreamCodec<>() {
			@Override
			public V decode(B buffer) {
				return decoder.decode(buffer);
			}

			@Override
			public void encode(B buffer, V value) {
				encoder.encode(buffer, value);
			}
		};
	}

	static <B, V> StreamCodec<B, V> unit(V value) {
		return of((buffer, v) -> {
			if (!v.equals(value)) throw new IllegalStateException("Can't encode '" + v + "', expected '" + value + "'");
		}, buffer -> value);
	}

	default <O> StreamCodec<B, O> apply(CodecOperation<B, V, O> operation) {
		return operation.apply(this);
	}

	default <O> StreamCodec<B, O> map(Function<? super V, ? extends O> to, Function<? super O, ? extends V> from) {
		return of((buffer, o) -> this.encode(buffer, from.apply(o)), buffer -> to.apply(this.decode(buffer)));
	}

	@SuppressWarnings("unchecked")
	default <S extends B> StreamCodec<S, V> cast() {
		return (StreamCodec<S, V>) this;
	}

	static <B, C, T1> StreamCodec<B, C> composite(
		StreamCodec<? super B, T1> codec1, Function<C, T1> getter1,
		Function<T1, C> factory
	) {
		return of((buffer, value) -> {
			codec1.encode(buffer, getter1.apply(value));
		}, buffer -> {
			T1 t1 = codec1.decode(buffer);
			return factory.apply(t1);
		});
	}

	static <B, C, T1, T2> StreamCodec<B, C> composite(
		StreamCodec<? super B, T1> codec1, Function<C, T1> getter1,
		StreamCodec<? super B, T2> codec2, Function<C, T2> getter2,
		BiFunction<T1, T2, C> factory
	) {
		return of((buffer, value) -> {
			codec1.encode(buffer, getter1.apply(value));
			codec2.encode(buffer, getter2.apply(value));
		}, buffer -> {
			T1 t1 = codec1.decode(buffer);
			T2 t2 = codec2.decode(buffer);
			return factory.apply(t1, t2);
		});
	}

	@FunctionalInterface
	interface CodecOperation<B, S, T> {
		StreamCodec<B, T> apply(StreamCodec<B, S> codec);
	}
}
