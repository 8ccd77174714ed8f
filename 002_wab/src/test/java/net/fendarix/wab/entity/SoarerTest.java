/*
 * Checks how a tamed soarer uses toxlacanth fish and flaps. Each fish adds flaps up to the cap and
 * heals once the cap is reached, and each jump needs a saddle and at least one flap, then spends
 * one.
 */
package net.fendarix.wab.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.BeastWorld;
import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.init.world.WabItems;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

class SoarerTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void toxlacanthRefillsFlapsUpToFifteenThenHeals() {
		var level = BeastWorld.level();
		ItemStack fish = new ItemStack(WabItems.TOXLACANTH.get(), 10);
		ServerPlayer player = BeastWorld.player(level, fish);
		Soarer soarer = WabEntities.SOARER.get().create(level);
		soarer.tame(player);
		soarer.setFlaps(3);
		soarer.mobInteract(player, InteractionHand.MAIN_HAND);
		// One fish adds 10 flaps, so 3 + 10 = 13. The next fish would give 23 and is held at
		// MAX_FLAPS.
		assertEquals(13, soarer.getFlaps());
		soarer.mobInteract(player, InteractionHand.MAIN_HAND);
		assertEquals(Soarer.MAX_FLAPS, soarer.getFlaps());
		assertEquals(8, fish.getCount());

		soarer.setHealth(soarer.getMaxHealth() - 10);
		soarer.mobInteract(player, InteractionHand.MAIN_HAND);
		// With flaps full, the fish heals instead: health goes from max − 10 to max − 4, which is
		// 6 points for one fish.
		assertEquals(soarer.getMaxHealth() - 4, soarer.getHealth());
		assertEquals(7, fish.getCount());
	}

	@Test
	void eachJumpSpendsAFlapAndNeedsASaddleAndCharges() {
		var level = BeastWorld.level();
		Soarer soarer = WabEntities.SOARER.get().create(level);
		assertFalse(soarer.canJump(), "no saddle");
		soarer.setSaddled(true);
		soarer.setFlaps(1);
		assertTrue(soarer.canJump());
		// handleStartJump is called with 100 and spends the single flap, leaving none to jump
		// with.
		soarer.handleStartJump(100);
		assertEquals(0, soarer.getFlaps());
		assertFalse(soarer.canJump());
		soarer.handleStartJump(100);
		assertEquals(0, soarer.getFlaps(), "never below zero");
	}
}
