// Stand-in for Minecraft's SingleEnchantment: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item.enchantment.providers;

import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public record SingleEnchantment(Holder<Enchantment> enchantment, IntProvider level) implements EnchantmentProvider {
	@Override
	public void enchant(ItemStack stack, ItemEnchantments.Mutable enchantments, RandomSource random, DifficultyInstance difficulty) {
		enchantments.upgrade(enchantment, Math.max(1, Math.min(level.sample(random), enchantment.value().getMaxLevel())));
	}
}
