/*
 * Exercises the paleo table menu's two recipes: a pottery sherd plus a brick gives two of that
 * sherd, and a chisel toggles the decorative mark on an ancient egg. Each test builds a fresh menu
 * with ContainerLevelAccess.NULL, so no block position is involved, and sets slot contents
 * directly. Results appear as soon as the inputs are set, and onTake or quickMoveStack is what
 * consumes the inputs.
 */
package net.fendarix.wab.block.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.BeastWorld;
import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabDataComponents;
import net.fendarix.wab.init.world.WabItems;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class PaleoTableMenuTest {
	/**
	 * Set by menu(), so every test must build the menu before it calls onTake or quickMoveStack
	 * with this player.
	 */
	private ServerPlayer player;

	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	private PaleoTableMenu menu() {
		this.player = BeastWorld.player(BeastWorld.level(), ItemStack.EMPTY);
		// Window id 0 and the new player's inventory fill the player slots.
		return new PaleoTableMenu(0, this.player.getInventory(), ContainerLevelAccess.NULL);
	}

	@Test
	void sherdAndBrickGiveTwoSherdsAndEachTakeUsesOneOfEach() {
		PaleoTableMenu menu = menu();
		menu.sherdSlot.set(new ItemStack(WabItems.JAW_POTTERY_SHERD.get(), 3));
		// A sherd alone gives no result; the brick is needed too.
		assertTrue(menu.sherdResultSlot.getItem().isEmpty());
		menu.brickSlot.set(new ItemStack(Items.BRICK, 2));
		ItemStack result = menu.sherdResultSlot.getItem();
		assertTrue(result.is(WabItems.JAW_POTTERY_SHERD.get()));
		assertEquals(2, result.getCount());

		// Each take consumes one sherd and one brick, so 3 and 2 become 2 and 1. The second take
		// uses the last brick, and the result slot then empties even though one sherd is left.
		menu.sherdResultSlot.onTake(this.player, result);
		assertEquals(2, menu.sherdSlot.getItem().getCount());
		assertEquals(1, menu.brickSlot.getItem().getCount());
		menu.sherdResultSlot.onTake(this.player, menu.sherdResultSlot.getItem());
		assertTrue(menu.brickSlot.getItem().isEmpty());
		assertTrue(menu.sherdResultSlot.getItem().isEmpty(), "no brick left, no result");
	}

	@Test
	void chiselTogglesAnEggsDecorativeMarkAndWearsOnTake() {
		PaleoTableMenu menu = menu();
		ItemStack chisel = new ItemStack(WabItems.CHISEL.get());
		menu.chiselSlot.set(chisel);
		assertTrue(menu.eggResultSlot.getItem().isEmpty());
		menu.eggSlot.set(new ItemStack(WabBlocks.EATER_EGG.get().asItem()));
		ItemStack result = menu.eggResultSlot.getItem();
		assertTrue(result.is(WabBlocks.EATER_EGG.get().asItem()));
		// A plain egg comes out with DECORATIVE set to true.
		assertTrue(result.getOrDefault(WabDataComponents.DECORATIVE.get(), false));

		menu.eggResultSlot.onTake(this.player, result);
		assertTrue(menu.eggSlot.getItem().isEmpty());
		assertEquals(1, menu.chiselSlot.getItem().getDamageValue());
		assertTrue(menu.eggResultSlot.getItem().isEmpty());

		ItemStack decorative = new ItemStack(WabBlocks.WALKER_EGG.get().asItem());
		decorative.set(WabDataComponents.DECORATIVE.get(), true);
		menu.eggSlot.set(decorative);
		// Because the default in getOrDefault is true, this passes only if the result carries
		// DECORATIVE explicitly set to false, so the mark is flipped rather than dropped.
		assertFalse(menu.eggResultSlot.getItem().getOrDefault(WabDataComponents.DECORATIVE.get(), true));

		// The chisel is set one point below maximum damage, so the next take's wear breaks it and
		// the second egg is left with nothing to toggle it.
		chisel.setDamageValue(chisel.getMaxDamage() - 1);
		menu.eggSlot.set(new ItemStack(WabBlocks.EATER_EGG.get().asItem(), 2));
		menu.eggResultSlot.onTake(this.player, menu.eggResultSlot.getItem());
		assertTrue(menu.chiselSlot.getItem().isEmpty(), "the chisel broke");
		assertTrue(menu.eggResultSlot.getItem().isEmpty(), "no egg without a chisel");
	}

	@Test
	void shiftClickingAResultMovesItIntoTheInventoryAndConsumesTheInputs() {
		PaleoTableMenu menu = menu();
		menu.sherdSlot.set(new ItemStack(WabItems.FALL_POTTERY_SHERD.get()));
		menu.brickSlot.set(new ItemStack(Items.BRICK));
		// Shift-clicking the result yields 2 sherds from one sherd and one brick, and uses up
		// both.
		ItemStack moved = menu.quickMoveStack(this.player, menu.sherdResultSlot.index);
		assertEquals(2, moved.getCount());
		assertTrue(menu.sherdSlot.getItem().isEmpty());
		assertTrue(menu.brickSlot.getItem().isEmpty());
		int sherds = 0;
		// The sherds may land in any inventory slot, so all slots are summed.
		for (int i = 0; i < this.player.getInventory().getContainerSize(); i++)
			if (this.player.getInventory().getItem(i).is(WabItems.FALL_POTTERY_SHERD.get())) sherds += this.player.getInventory().getItem(i).getCount();
		assertEquals(2, sherds);
	}

	@Test
	void theSherdSlotTakesOnlyPotterySherdsAndTheEggSlotOnlyAncientEggs() {
		PaleoTableMenu menu = menu();
		ItemStack sherd = new ItemStack(WabItems.JAW_POTTERY_SHERD.get());
		ItemStack egg = new ItemStack(WabBlocks.EATER_EGG.get().asItem());
		assertTrue(menu.sherdSlot.mayPlace(sherd));
		assertFalse(menu.sherdSlot.mayPlace(egg));
		assertTrue(menu.eggSlot.mayPlace(egg));
		assertFalse(menu.eggSlot.mayPlace(sherd));
	}
}
