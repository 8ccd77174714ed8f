/*
 * Defines an enchantment limited to the main-hand slot that takes its rarity and category from the
 * caller; its m_6586_ override returns the fixed value 4.
 */
package net.fendarix.wab.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class BrusherSpeedEnchantment extends Enchantment {
	public BrusherSpeedEnchantment(Rarity pRarity, EnchantmentCategory pCategory) {
		super(pRarity, pCategory, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
	}

	@Override
	public int m_6586_() {
		return 4;
	}
}
