/*
 * Checks that one use tick of the chisel stops the use at once, both for a player with no block in
 * reach and for a user that is not a player.
 */
package net.fendarix.wab.item;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.BeastWorld;
import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.entity.Walker;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.init.world.WabItems;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

class ChiselTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void chiselingStopsWhenItsUserIsNoPlayerOrAimsAtNoBlock() {
		var level = BeastWorld.level();
		ItemStack chisel = new ItemStack(WabItems.CHISEL.get());
		ServerPlayer player = BeastWorld.player(level, chisel);
		player.startUsingItem(InteractionHand.MAIN_HAND);
		assertTrue(player.isUsingItem());
		// The message records that no block is in reach here, so this single tick must end the
		// player's use.
		chisel.getItem().onUseTick(level, player, chisel, 246);
		assertFalse(player.isUsingItem(), "nothing in reach");

		Walker walker = WabEntities.WALKER.get().create(level);
		// The walker holds the very same stack, so the only thing that differs from the player
		// case is the kind of user.
		walker.setItemInHand(InteractionHand.MAIN_HAND, chisel);
		walker.startUsingItem(InteractionHand.MAIN_HAND);
		chisel.getItem().onUseTick(level, walker, chisel, 246);
		assertFalse(walker.isUsingItem());
	}
}
