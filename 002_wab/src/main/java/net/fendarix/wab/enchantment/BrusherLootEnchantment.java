/*
 * Defines a main-hand enchantment that m_5975_ keeps apart from any other BrusherLootEnchantment;
 * getLuck adds up two registered enchantments' levels on the player's item.
 */
package net.fendarix.wab.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.fendarix.wab.init.world.WabEnchantments;

import org.jetbrains.annotations.NotNull;

public class BrusherLootEnchantment extends Enchantment {
	public BrusherLootEnchantment(Rarity pRarity, EnchantmentCategory pCategory) {
		super(pRarity, pCategory, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
	}

	@Override
	public int m_6586_() {
		return 3;
	}

	public static int getLuck(Player player) {
		// Sums the TREASURE_HUNTER and EGG_THIEF levels on the item from player.m_21205_(), so
		// levels 2 and 1 give 3.
		return EnchantmentHelper.getTagEnchantmentLevel(WabEnchantments.TREASURE_HUNTER.get(), player.m_21205_()) +
				EnchantmentHelper.getTagEnchantmentLevel(WabEnchantments.EGG_THIEF.get(), player.m_21205_());
	}

	@Override
	public boolean m_5975_(@NotNull Enchantment enchantment) {
		// False for this class and its subclasses, including this instance itself, and true for
		// all other enchantments.
		return !(enchantment instanceof BrusherLootEnchantment);
	}
}
