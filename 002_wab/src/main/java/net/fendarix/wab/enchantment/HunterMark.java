/*
 * Defines a DamageEnchantment whose extra damage applies only against the WabEntities.ANCIENT_MOB
 * creature type, with fixed values for both level-based cost methods.
 */
package net.fendarix.wab.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.enchantment.DamageEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.fendarix.wab.init.world.WabEntities;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class HunterMark extends DamageEnchantment {
	public HunterMark(Rarity pRarity, EquipmentSlot... pApplicableSlots) {
		super(pRarity, 3, pApplicableSlots);
	}

	@Override
	public int m_6183_(int pEnchantmentLevel) {
		return 5;
	}

	@Override
	public int m_6175_(int pEnchantmentLevel) {
		// Always 20 above m_6183_, so 25 for any level.
		return this.m_6183_(pEnchantmentLevel) + 20;
	}

	@Override
	public float m_7335_(int pLevel, MobType pCreatureType) {
		// Scales by 2.5 per level against ANCIENT_MOB, so level 3 gives 7.5; every other type gets
		// 0.
		return pCreatureType == WabEntities.ANCIENT_MOB ? (float)pLevel * 2.5F : 0.0F;
	}
}
