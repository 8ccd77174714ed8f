/*
 * Covers a surfer's coral-driven colour change as a baby, its name-based silver colour, saddling,
 * body armour kept across a save, and when it starts to relax by day. Each test calls the surfer's
 * interaction, save-data and goal methods directly. Feeding always goes through a helper that
 * first hands the player a fresh stack of 64.
 */
package net.fendarix.wab.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.BeastWorld;
import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.goals.surfer.SurferCheckRelaxingGoal;
import net.fendarix.wab.entity.goals.surfer.SurferRandomStrollGoal;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.init.world.WabItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class SurferTest {
	/**
	 * Variant ids that the tests compare against, built with the mod's own resource helper.
	 */
	private static final ResourceLocation BASE = WanAncientBeasts.resource("base");
	private static final ResourceLocation TUBE = WanAncientBeasts.resource("tube");

	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	/**
	 * Puts a full stack of 64 of the given coral in hand before each feed, so a count of 63
	 * afterwards shows that exactly one coral was eaten.
	 */
	private static void feed(Surfer surfer, ServerPlayer player, Item coral) {
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(coral, 64));
		surfer.mobInteract(player, InteractionHand.MAIN_HAND);
	}

	@Test
	void aBabyTakesTheColourItIsFedBetweenThe32ndAnd64thSameCoral() {
		ServerLevel level = BeastWorld.level();
		ServerPlayer player = BeastWorld.player(level, ItemStack.EMPTY);
		Surfer surfer = WabEntities.SURFER.get().create(level);
		surfer.setBaby(true);
		// Feeding 31 stops one short of the earliest point at which a switch is allowed.
		for (int i = 0; i < 31; i++) feed(surfer, player, Items.TUBE_CORAL_FAN);
		assertEquals(BASE, surfer.getVariant(), "31 tube corals never switch");
		assertEquals(63, player.getMainHandItem().getCount(), "each coral is eaten");

		feed(surfer, player, Items.BRAIN_CORAL_FAN);
		// The other colour takes 3 off: 28 toward tube. The switch may come from 32 on and must come at 64.
		int count = 28;
		while (surfer.getVariant().equals(BASE) && count < 64) {
			feed(surfer, player, Items.TUBE_CORAL_FAN);
			count++;
			if (count < 32) assertEquals(BASE, surfer.getVariant(), "switched at " + count);
		}
		assertEquals(TUBE, surfer.getVariant());
		assertTrue(count >= 32);
	}

	@Test
	void anAdultIsNotRecolouredByCoralsAndSilverIsAName() {
		ServerLevel level = BeastWorld.level();
		ServerPlayer player = BeastWorld.player(level, ItemStack.EMPTY);
		Surfer surfer = WabEntities.SURFER.get().create(level);
		// Not set as a baby, so this surfer is adult. Sixty-four tube corals, the most the baby
		// test needs, still leave it base.
		surfer.setTamed(true);
		for (int i = 0; i < 64; i++) feed(surfer, player, Items.TUBE_CORAL_FAN);
		assertEquals(BASE, surfer.getVariant());

		// The name is matched regardless of letter case, so SilVer still gives the silver variant.
		surfer.setCustomName(net.minecraft.network.chat.Component.translatable("SilVer"));
		assertEquals(WanAncientBeasts.resource("silver"), surfer.getVariant());
		CompoundTag saved = new CompoundTag();
		// addAdditionalSaveData carries no custom name, so the copy loads only the stored variant,
		// which must still be base.
		surfer.addAdditionalSaveData(saved);
		Surfer loaded = WabEntities.SURFER.get().create(level);
		loaded.readAdditionalSaveData(saved);
		assertEquals(BASE, loaded.getVariant(), "the name is not saved as its colour");
		surfer.setCustomName(null);
		assertEquals(BASE, surfer.getVariant());
	}

	@Test
	void aSurvivalPlayersLastSaddleSaddlesATamedSurfer() {
		ServerLevel level = BeastWorld.level();
		ItemStack saddle = new ItemStack(Items.SADDLE);
		ServerPlayer player = BeastWorld.player(level, saddle);
		Surfer surfer = WabEntities.SURFER.get().create(level);
		// The saddle is a single item, so a saddled surfer and an empty stack show it was taken
		// from the hand.
		surfer.tameWithName(player);
		surfer.mobInteract(player, InteractionHand.MAIN_HAND);
		assertTrue(saddle.isEmpty());
		assertTrue(surfer.isSaddled());
	}

	@Test
	void surferArmourIsWornAndPutBackWhenTheSurferLoads() {
		ServerLevel level = BeastWorld.level();
		ItemStack armour = new ItemStack(WabItems.SURFER_ARMOR.get());
		ServerPlayer player = BeastWorld.player(level, armour);
		Surfer surfer = WabEntities.SURFER.get().create(level);
		// equipBodyArmor is given the player's stack, and the save must then hold the armour for
		// the loaded copy.
		surfer.equipBodyArmor(player, armour);
		CompoundTag saved = new CompoundTag();
		surfer.addAdditionalSaveData(saved);
		Surfer loaded = WabEntities.SURFER.get().create(level);
		loaded.readAdditionalSaveData(saved);
		assertTrue(loaded.getBodyArmorItem().is(WabItems.SURFER_ARMOR.get()));

		ItemStack second = new ItemStack(WabItems.SURFER_ARMOR.get());
		player.setItemInHand(InteractionHand.MAIN_HAND, second);
		loaded.tameWithName(player);
		loaded.tick();
		loaded.mobInteract(player, InteractionHand.MAIN_HAND);
		assertFalse(second.isEmpty(), "worn armour is not replaced");
	}

	@Test
	void afterTenMinutesAwakeASurferRelaxesByDayAndItsWrappedGoalsWait() {
		BeastWorld.Clocked level = BeastWorld.level(18000);
		Surfer surfer = WabEntities.SURFER.get().create(level);
		SurferRandomStrollGoal stroll = new SurferRandomStrollGoal(surfer, 1.0D, 1);
		SurferCheckRelaxingGoal wrapped = new SurferCheckRelaxingGoal(surfer, new Goal() {
			@Override
			public boolean canUse() {
				return true;
			}
		});
		// At 18000 the level is at night, so even a relaxing time at the threshold does not start
		// a rest.
		surfer.setRelaxingTime(Surfer.MIN_RELAXING_TIME);
		stroll.canUse();
		assertFalse(surfer.isRelaxing(), "not at night");

		level.setTime(1000);
		// At 1000, by day, one above MIN_RELAXING_TIME is still too early, and the wrapped goal
		// may run as usual.
		surfer.setRelaxingTime(Surfer.MIN_RELAXING_TIME + 1);
		stroll.canUse();
		assertFalse(surfer.isRelaxing(), "not before ten minutes awake");
		assertTrue(wrapped.canUse());

		surfer.setRelaxingTime(Surfer.MIN_RELAXING_TIME);
		// At exactly MIN_RELAXING_TIME by day, the stroll goal starts the rest instead of running:
		// it resets the time to RELAX_TIME and marks the surfer relaxing. From then on, both the
		// stroll and the wrapped goal refuse to start.
		assertFalse(stroll.canUse());
		assertEquals(SurferRandomStrollGoal.RELAX_TIME, surfer.getRelaxingTime());
		assertTrue(surfer.isRelaxing());
		assertFalse(wrapped.canUse());
		assertFalse(stroll.canUse());
	}
}
