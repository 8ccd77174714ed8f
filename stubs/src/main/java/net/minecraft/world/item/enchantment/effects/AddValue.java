// Stand-in for Minecraft's AddValue: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item.enchantment.effects;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.enchantment.LevelBasedValue;

public record AddValue(LevelBasedValue value) implements EnchantmentValueEffect {
	public static final MapCodec<AddValue> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(LevelBasedValue.CODEC.fieldOf("value").forGetter(AddValue::value)).apply(i, AddValue::new));

	@Override
	public float process(int enchantmentLevel, RandomSource random, float value) {
		return value + this.value.calculate(enchantmentLevel);
	}

	@Override
	public MapCodec<AddValue> codec() {
		return CODEC;
	}
}
