// Stand-in for Minecraft's Container: a plain replacement holding only the members this mod calls.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
	int getContainerSize();

	boolean isEmpty();

	ItemStack getItem(int slot);

	ItemStack removeItem(int slot, int amount);

	ItemStack removeItemNoUpdate(int slot);

	void setItem(int slot, ItemStack stack);

	void setChanged();

	boolean stillValid(Player player);

	void clearContent();

	default void startOpen(Player player) {
	}

	default void stopOpen(Player player) {
	}

	default int getMaxStackSize() {
		return 99;
	}
}
