// Stand-in for Minecraft's LevelBasedValue: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item.enchantment;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public interface LevelBasedValue {
	/**
	 * Only the linear form is handled here, and encoding any other kind throws ClassCastException;
	 * Minecraft's codec also reads bare constants.
	 */
	Codec<LevelBasedValue> CODEC = LevelBasedValue.Linear.CODEC.xmap(linear -> linear, value -> (LevelBasedValue.Linear) value);

	static LevelBasedValue.Linear perLevel(float base, float perLevelAfterFirst) {
		return new LevelBasedValue.Linear(base, perLevelAfterFirst);
	}

	static LevelBasedValue.Linear perLevel(float perLevel) {
		return perLevel(perLevel, perLevel);
	}

	float calculate(int level);

	record Linear(float base, float perLevelAboveFirst) implements LevelBasedValue {
		public static final Codec<LevelBasedValue.Linear> CODEC = RecordCodecBuilder.create(i -> i.group(
				Codec.FLOAT.fieldOf("base").forGetter(LevelBasedValue.Linear::base),
				Codec.FLOAT.fieldOf("per_level_above_first").forGetter(LevelBasedValue.Linear::perLevelAboveFirst)
		).apply(i, LevelBasedValue.Linear::new));

		@Override
		public float calculate(int level) {
			return base + perLevelAboveFirst * (level - 1);
		}
	}
}
