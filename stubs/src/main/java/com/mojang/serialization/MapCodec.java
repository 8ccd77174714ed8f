// Stand-in for DataFixerUpper's MapCodec: a plain replacement holding only the members this mod calls.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

public abstract class MapCodec<A> {
	public abstract <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input);

	public abstract <T> void encode(A input, DynamicOps<T> ops, Map<String, T> output);

	public final <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return RecordCodecBuilder.of(getter, this);
	}

	public Codec<A> codec() {
		MapCodec<A> self = this;
		return new Codec<>() {
			@Override
			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
				Map<String, T> map = new LinkedHashMap<>();
				self.encode(input, ops, map);
				return DataResult.success(ops.createMap(map));
			}

			@Override
			public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
				return ops.getMapValues(input).flatMap(map -> self.decode(ops, map));
			}
		};
	}

	public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		MapCodec<A> self = this;
		return new MapCodec<>() {
			@Override
			public <T> DataResult<S> decode(DynamicOps<T> ops, Map<String, T> input) {
				return self.decode(ops, input).map(to);
			}

			@Override
			public <T> void encode(S input, DynamicOps<T> ops, Map<String, T> output) {
				self.encode(from.apply(input), ops, output);
			}
		};
	}

	public static <A> MapCodec<A> unit(A value) {
		return new MapCodec<>() {
			@Override
			public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
				return DataResult.success(value);
			}

			@Override
			public <T> void encode(A input, DynamicOps<T> ops, Map<String, T> output) {
			}
		};
	}

	static <A> MapCodec<A> field(String name, Codec<A> codec) {
		return new MapCodec<>() {
			@Override
			public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
				T value = input.get(name);
				return value == null ? DataResult.error(() -> "No key " + name + " in " + input) : codec.parse(ops, value);
			}

			@Override
			public <T> void encode(A input, DynamicOps<T> ops, Map<String, T> output) {
				// A failed value encoding throws IllegalStateException here; DataFixerUpper
				// records the error in the result instead.
				output.put(name, codec.encodeStart(ops, input).getOrThrow());
			}
		};
	}

	static <A> MapCodec<Optional<A>> optionalField(String name, Codec<A> codec) {
		return new MapCodec<>() {
			@Override
			public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, Map<String, T> input) {
				T value = input.get(name);
				return value == null ? DataResult.success(Optional.empty()) : codec.parse(ops, value).map(Optional::of);
			}

			@Override
			public <T> void encode(Optional<A> input, DynamicOps<T> ops, Map<String, T> output) {
				input.ifPresent(a -> output.put(name, codec.encodeStart(ops, a).getOrThrow()));
			}
		};
	}
}
