// Stand-in for Minecraft's IntProvider: a plain replacement holding only the members this mod calls.
package net.minecraft.util.valueproviders;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.util.RandomSource;

public abstract class IntProvider {
	/**
	 * Reads only plain numbers and minecraft:uniform maps; the game's codec also dispatches to
	 * other providers such as clamped or weighted lists.
	 */
	public static final Codec<IntProvider> CODEC = new Codec<>() {
		@Override
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, IntProvider input) {
			if (input instanceof ConstantInt) return DataResult.success(ops.createNumeric(input.getMinValue()));
			Map<String, T> map = new LinkedHashMap<>();
			map.put("type", ops.createString("minecraft:uniform"));
			map.put("min_inclusive", ops.createNumeric(input.getMinValue()));
			map.put("max_inclusive", ops.createNumeric(input.getMaxValue()));
			return DataResult.success(ops.createMap(map));
		}

		@Override
		public <T> DataResult<IntProvider> parse(DynamicOps<T> ops, T input) {
			DataResult<Number> number = ops.getNumberValue(input);
			if (number.isSuccess()) return number.map(n -> ConstantInt.of(n.intValue()));
			return ops.getMapValues(input).flatMap(map -> {
				T type = map.get("type");
				if (type == null || !ops.getStringValue(type).result().map("minecraft:uniform"::equals).orElse(false)) return DataResult.error(() -> "Unknown int provider: " + input);
				T min = map.get("min_inclusive");
				T max = map.get("max_inclusive");
				if (min == null || max == null) return DataResult.error(() -> "Missing bounds in " + input);
				// Reversed bounds throw from UniformInt.of here; the game's codec returns an error
				// result instead.
				return ops.getNumberValue(min).flatMap(lo -> ops.getNumberValue(max).map(hi -> UniformInt.of(lo.intValue(), hi.intValue())));
			});
		}
	};

	public static Codec<IntProvider> codec(int minValue, int maxValue) {
		return CODEC.flatXmap(provider -> check(provider, minValue, maxValue), provider -> check(provider, minValue, maxValue));
	}

	private static DataResult<IntProvider> check(IntProvider provider, int minValue, int maxValue) {
		if (provider.getMinValue() < minValue) return DataResult.error(() -> "Value provider too low: " + minValue + " [" + provider.getMinValue() + "-" + provider.getMaxValue() + "]");
		if (provider.getMaxValue() > maxValue) return DataResult.error(() -> "Value provider too high: " + maxValue + " [" + provider.getMinValue() + "-" + provider.getMaxValue() + "]");
		return DataResult.success(provider);
	}

	public abstract int sample(RandomSource random);

	public abstract int getMinValue();

	public abstract int getMaxValue();
}
