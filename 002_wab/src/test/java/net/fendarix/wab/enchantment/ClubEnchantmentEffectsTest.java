/*
 * Checks the two club enchantment entity effects: their codec registration, BloodThirst's extra
 * hit and LifeSteal's healing. Each effect is applied straight to a target with an enchantment
 * level of 2. The club helper wraps an ancient club in the main hand of the given owner, with a
 * break callback that does nothing.
 */
package net.fendarix.wab.enchantment;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.BeastWorld;
import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.entity.Walker;
import net.fendarix.wab.init.world.WabEffects;
import net.fendarix.wab.init.world.WabEnchantmentEffects;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.init.world.WabItems;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.item.enchantment.LevelBasedValue;

class ClubEnchantmentEffectsTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	private static EnchantedItemInUse club(ServerPlayer owner) {
		return new EnchantedItemInUse(new ItemStack(WabItems.ANCIENT_CLUB.get()), EquipmentSlot.MAINHAND, owner, item -> {});
	}

	@Test
	void bothEffectTypesAreRegisteredUnderTheirIds() {
		// Each registry entry, looked up by the id held in WabEnchantmentEffects, must be the
		// effect class's own CODEC.
		assertEquals(BloodThirst.CODEC, BuiltInRegistries.ENCHANTMENT_ENTITY_EFFECT_TYPE.get(WabEnchantmentEffects.BLOOD_THIRST.getId()));
		assertEquals(LifeSteal.CODEC, BuiltInRegistries.ENCHANTMENT_ENTITY_EFFECT_TYPE.get(WabEnchantmentEffects.LIFE_STEAL.getId()));
	}

	@Test
	void bloodThirstHitsAgainOnlyWhileTheAttackerHasAnEffect() {
		ServerLevel level = BeastWorld.level();
		ServerPlayer owner = BeastWorld.player(level, ItemStack.EMPTY);
		Walker target = WabEntities.WALKER.get().create(level);
		float health = target.getHealth();
		// perLevel(2) at level 2 gives 4 damage, which is dealt only when the club's owner has an
		// active effect.
		BloodThirst thirst = new BloodThirst(LevelBasedValue.perLevel(2));
		thirst.apply(level, 2, club(owner), target, target.position());
		// The owner has no effect yet, so the target's health is unchanged.
		assertEquals(health, target.getHealth());

		// Fear serves here only as an active effect on the owner.
		owner.addEffect(new MobEffectInstance(WabEffects.FEAR, 100));
		thirst.apply(level, 2, club(owner), target, target.position());
		assertEquals(health - 4, target.getHealth());
		// With a null owner the same call deals no damage.
		thirst.apply(level, 2, new EnchantedItemInUse(new ItemStack(WabItems.ANCIENT_CLUB.get()), EquipmentSlot.MAINHAND, null, item -> {}), target, target.position());
		assertEquals(health - 4, target.getHealth(), "no owner, no hit");
	}

	@Test
	void lifeStealHealsTheOwnerByLevel() {
		ServerLevel level = BeastWorld.level();
		ServerPlayer owner = BeastWorld.player(level, ItemStack.EMPTY);
		owner.setHealth(10);
		// perLevel(1.5) at level 2 heals 3 points, so 10 becomes 13; the target given here is the
		// owner itself.
		new LifeSteal(LevelBasedValue.perLevel(1.5f)).apply(level, 2, club(owner), owner, owner.position());
		assertEquals(13, owner.getHealth());
	}
}
