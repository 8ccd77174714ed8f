// Stand-in for DataFixerUpper's Codec: a plain replacement holding only the members this mod calls.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public interface Codec<A> {
	Codec<Boolean> BOOL = PrimitiveCodec.BOOL;
	Codec<Integer> INT = PrimitiveCodec.NUMBER.xmap(Number::intValue, n -> n);
	Codec<Long> LONG = PrimitiveCodec.NUMBER.xmap(Number::longValue, n -> n);
	Codec<Float> FLOAT = PrimitiveCodec.NUMBER.xmap(Number::floatValue, n -> n);
	Codec<Double> DOUBLE = PrimitiveCodec.NUMBER.xmap(Number::doubleValue, n -> n);
	Codec<String> STRING = PrimitiveCodec.STRING;

	static <A> Codec<A> unit(Supplier<A> value) {
		// The supplier is called once, here, and that same value comes back on every parse;
		// DataFixerUpper calls it at each decode.
		return MapCodec.unit(value.get()).codec();
	}

	<T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);

	<T> DataResult<A> parse(DynamicOps<T> ops, T input);

	default MapCodec<A> fieldOf(String name) {
		return MapCodec.field(name, this);
	}

	default MapCodec<Optional<A>> optionalFieldOf(String name) {
		return MapCodec.optionalField(name, this);
	}

	default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
		return MapCodec.optionalField(name, this).xmap(o -> o.orElse(defaultValue), a -> a.equals(defaultValue) ? Optional.empty() : Optional.of(a));
	}

	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		return this.flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
	}

	default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
		return this.flatXmap(to, s -> DataResult.success(from.apply(s)));
	}

	default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
		Codec<A> self = this;
		return new Codec<>() {
			@Override
			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, S input) {
				return from.apply(input).<A>map(a -> a).flatMap(a -> self.encodeStart(ops, a));
			}

			@Override
			public <T> DataResult<S> parse(DynamicOps<T> ops, T input) {
				return self.parse(ops, input).flatMap(a -> to.apply(a).map(s -> s));
			}
		};
	}

	default Codec<List<A>> listOf() {
		Codec<A> self = this;
		return new Codec<>() {
			@Override
			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, List<A> input) {
				List<T> list = new ArrayList<>();
				for (A element : input) {
					DataResult<T> result = self.encodeStart(ops, element);
					if (result.isError()) return result;
					list.add(result.getOrThrow());
				}
				return DataResult.success(ops.createList(list.stream()));
			}

			@Override
			public <T> DataResult<List<A>> parse(DynamicOps<T> ops, T input) {
				return ops.getStream(input).flatMap(stream -> {
					List<A> list = new ArrayList<>();
					for (T element : (Iterable<T>) stream::iterator) {
						DataResult<A> result = self.parse(ops, element);
						// Stops at the first bad element and keeps no partial list;
						// DataFixerUpper's list codec can report the error along with the elements
						// that did parse.
						if (result.isError()) return DataResult.error(() -> result.errorMessage().orElse(""));
						list.add(result.getOrThrow());
					}
					return DataResult.success(List.copyOf(list));
				});
			}
		};
	}
}

abstract class PrimitiveCodec<A> implements Codec<A> {
	static final Codec<Boolean> BOOL = new PrimitiveCodec<>() {
		@Override
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Boolean input) {
			return DataResult.success(ops.createBoolean(input));
		}

		@Override
		public <T> DataResult<Boolean> parse(DynamicOps<T> ops, T input) {
			return ops.getBooleanValue(input);
		}
	};
	static final Codec<Number> NUMBER = new PrimitiveCodec<>() {
		@Override
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Number input) {
			return DataResult.success(ops.createNumeric(input));
		}

		@Override
		public <T> DataResult<Number> parse(DynamicOps<T> ops, T input) {
			return ops.getNumberValue(input);
		}
	};
	static final Codec<String> STRING = new PrimitiveCodec<>() {
		@Override
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, String input) {
			return DataResult.success(ops.createString(input));
		}

		@Override
		public <T> DataResult<String> parse(DynamicOps<T> ops, T input) {
			return ops.getStringValue(input);
		}
	};
}
