// Stand-in for Minecraft's EnchantmentValueEffect: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item.enchantment.effects;

import com.mojang.serialization.MapCodec;
import net.minecraft.util.RandomSource;

public interface EnchantmentValueEffect {
	float process(int enchantmentLevel, RandomSource random, float value);

	MapCodec<? extends EnchantmentValueEffect> codec();
}
