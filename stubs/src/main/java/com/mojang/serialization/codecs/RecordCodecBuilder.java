// Stand-in for DataFixerUpper's RecordCodecBuilder: a plain replacement holding only the members this mod calls.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.kinds.K1;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
	private final Function<O, F> getter;
	private final MapCodec<F> codec;
	private final List<RecordCodecBuilder<O, ?>> fields;

	private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec, List<RecordCodecBuilder<O, ?>> fields) {
		this.getter = getter;
		this.codec = codec;
		this.fields = fields;
	}

	public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
		return new RecordCodecBuilder<>(getter, codec, null);
	}

	public static <O, F> RecordCodecBuilder<O, F> unbox(App<Mu<O>, F> box) {
		return (RecordCodecBuilder<O, F>) box;
	}

	private <T> DataResult<F> decode(DynamicOps<T> ops, Map<String, T> input) {
		return this.codec.decode(ops, input);
	}

	private <T> void encode(O object, DynamicOps<T> ops, Map<String, T> output) {
		if (this.fields != null) {
			for (RecordCodecBuilder<O, ?> field : this.fields) field.encode(object, ops, output);
		} else {
			this.codec.encode(this.getter.apply(object), ops, output);
		}
	}

	public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
		return mapCodec(builder).codec();
	}

	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
		RecordCodecBuilder<O, O> record = unbox(builder.apply(new Instance<>()));
		return new MapCodec<>() {
			@Override
			public <T> DataResult<O> decode(DynamicOps<T> ops, Map<String, T> input) {
				return record.decode(ops, input);
			}

			@Override
			public <T> void encode(O input, DynamicOps<T> ops, Map<String, T> output) {
				record.encode(input, ops, output);
			}
		};
	}

	public static final class Mu<O> implements K1 {
	}

	public static final class Instance<O> implements Applicative<Mu<O>, Instance.Mu<O>> {
		/**
		 * Only one to four fields can be grouped; DataFixerUpper's Instance.group goes up to
		 * sixteen.
		 */
		public <T1> Products.P1<RecordCodecBuilder.Mu<O>, T1> group(App<RecordCodecBuilder.Mu<O>, T1> t1) {
			return new Products.P1<>(t1);
		}

		public <T1, T2> Products.P2<RecordCodecBuilder.Mu<O>, T1, T2> group(App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2) {
			return new Products.P2<>(t1, t2);
		}

		public <T1, T2, T3> Products.P3<RecordCodecBuilder.Mu<O>, T1, T2, T3> group(App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2, App<RecordCodecBuilder.Mu<O>, T3> t3) {
			return new Products.P3<>(t1, t2, t3);
		}

		public <T1, T2, T3, T4> Products.P4<RecordCodecBuilder.Mu<O>, T1, T2, T3, T4> group(App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2, App<RecordCodecBuilder.Mu<O>, T3> t3, App<RecordCodecBuilder.Mu<O>, T4> t4) {
			return new Products.P4<>(t1, t2, t3, t4);
		}

		@Override
		public <R> App<RecordCodecBuilder.Mu<O>, R> combine(List<? extends App<RecordCodecBuilder.Mu<O>, ?>> parts, Function<List<Object>, R> function) {
			List<RecordCodecBuilder<O, ?>> fields = new ArrayList<>();
			for (App<RecordCodecBuilder.Mu<O>, ?> part : parts) fields.add((RecordCodecBuilder<O, ?>) part);
			MapCodec<R> codec = new MapCodec<>() {
				@Override
				public <T> DataResult<R> decode(DynamicOps<T> ops, Map<String, T> input) {
					List<Object> values = new ArrayList<>();
					for (RecordCodecBuilder<O, ?> field : fields) {
						DataResult<?> result = field.decode(ops, input);
						// Stops at the first failing field; DataFixerUpper's builder goes on
						// through the other fields and merges their errors.
						if (result.isError()) return DataResult.error(() -> result.errorMessage().orElse(""));
						values.add(result.getOrThrow());
					}
					return DataResult.success(function.apply(values));
				}

				@Override
				public <T> void encode(R input, DynamicOps<T> ops, Map<String, T> output) {
					throw new UnsupportedOperationException("encoded through the fields");
				}
			};
			return new RecordCodecBuilder<>(null, codec, fields);
		}

		public static final class Mu<O> implements Applicative.Mu {
		}
	}
}
