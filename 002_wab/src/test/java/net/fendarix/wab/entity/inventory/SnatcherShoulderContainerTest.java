/*
 * Checks that a snatcher carried on a player's shoulder still exposes its barrel. The snatcher is
 * saved into a tag that is put on the shoulder, and a SnatcherShoulderContainer built from the
 * player must show the saved items in their original slots. SnatcherBackpackMenu must lay those
 * slots out beside the player's 36 inventory slots.
 */
package net.fendarix.wab.entity.inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.BeastWorld;
import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.entity.Snatcher;
import net.fendarix.wab.init.world.WabEntities;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class SnatcherShoulderContainerTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void theBackpackShowsTheBarrelOfTheShoulderSnatcher() {
		var level = BeastWorld.level();
		ServerPlayer player = BeastWorld.player(level, ItemStack.EMPTY);
		Snatcher snatcher = WabEntities.SNATCHER.get().create(level);
		snatcher.setBarrel(true);
		snatcher.getInventory().setItem(4, new ItemStack(Items.EMERALD, 3));
		CompoundTag shoulder = new CompoundTag();
		// The id is written by hand because saveWithoutId leaves it out, and the shoulder tag has
		// to name the entity type.
		shoulder.putString("id", "wan_ancient_beasts:snatcher");
		snatcher.saveWithoutId(shoulder);
		player.setEntityOnShoulder(shoulder);

		SnatcherShoulderContainer barrel = new SnatcherShoulderContainer(player);
		assertEquals(Snatcher.BARREL_SLOTS, barrel.getContainerSize());
		// Slot 4 must come back with the same item and the same count of three.
		assertTrue(ItemStack.matches(new ItemStack(Items.EMERALD, 3), barrel.getItem(4)));
		SnatcherBackpackMenu menu = new SnatcherBackpackMenu(1, player.getInventory(), barrel);
		assertEquals(Snatcher.BARREL_SLOTS + 36, menu.slots.size());
	}
}
