// Stand-in for Minecraft's EnchantmentProvider: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item.enchantment.providers;

import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public interface EnchantmentProvider {
	void enchant(ItemStack stack, ItemEnchantments.Mutable enchantments, RandomSource random, DifficultyInstance difficulty);
}
