/*
 * Checks that the red hang glider starts only while its holder is falling, then slows the fall,
 * cuts the fall distance, wears the item and stops in powder snow.
 */
package net.fendarix.wab.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.BeastWorld;
import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.init.world.WabItems;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

class HangGliderTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void itGlidesOnlyWhileFallingAndDampsTheFall() {
		var level = BeastWorld.level(50);
		ItemStack glider = new ItemStack(WabItems.COLORED_HANG_GLIDER.get(net.minecraft.world.item.DyeColor.RED));
		ServerPlayer player = BeastWorld.player(level, glider);
		HangGlider item = (HangGlider) glider.getItem();
		// Standing still, use must neither hand back an empty stack nor start using the item.
		assertFalse(item.use(level, player, InteractionHand.MAIN_HAND).getObject().isEmpty() || player.isUsingItem(), "not falling");

		player.setDeltaMovement(0, -0.5, 0);
		player.fallDistance = 10;
		item.use(level, player, InteractionHand.MAIN_HAND);
		assertTrue(player.isUsingItem());
		item.onUseTick(level, player, glider, 100);
		// Worked: a fall speed of -0.5 becomes -0.68, written here as -0.08 - 0.6, after one tick.
		assertEquals(-0.08 - 0.6, player.getDeltaMovement().y, 1e-6);
		// The recorded fall distance drops from 10 to 9 after the same tick.
		assertEquals(9, player.fallDistance, 1e-6);
		// Per the message, wear comes every 50 ticks, so at a remaining count of 100 the glider
		// takes exactly one point of damage.
		assertEquals(1, glider.getDamageValue(), "wears every 50 ticks");

		// Powder snow ends the glide on the next tick.
		player.isInPowderSnow = true;
		item.onUseTick(level, player, glider, 99);
		assertFalse(player.isUsingItem());
	}
}
