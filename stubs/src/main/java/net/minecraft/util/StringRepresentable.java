// Stand-in for Minecraft's StringRepresentable: a plain replacement holding only the members this mod calls.
package net.minecraft.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

public interface StringRepresentable {
	String getSerializedName();

	static <E extends Enum<E> & StringRepresentable> EnumCodec<E> fromEnum(Supplier<E[]> values) {
		return new EnumCodec<>(values.get());
	}

	class EnumCodec<E extends Enum<E> & StringRepresentable> implements Codec<E> {
		private final Map<String, E> byName;

		public EnumCodec(E[] values) {
			this.byName = Arrays.stream(values).collect(Collectors.toMap(StringRepresentable::getSerializedName, Function.identity()));
		}

		public E byName(String name, E defaultValue) {
			E value = name == null ? null : this.byName.get(name);
			return value != null ? value : defaultValue;
		}

		@Override
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, E input) {
			return DataResult.success(ops.createString(input.getSerializedName()));
		}

		@Override
		public <T> DataResult<E> parse(DynamicOps<T> ops, T input) {
			// Reads names only; the game's codec also accepts ordinal numbers from compressed ops.
			return ops.getStringValue(input).flatMap(name -> {
				E value = this.byName.get(name);
				return value != null ? DataResult.success(value) : DataResult.error(() -> "Unknown element name: " + name);
			});
		}
	}
}
