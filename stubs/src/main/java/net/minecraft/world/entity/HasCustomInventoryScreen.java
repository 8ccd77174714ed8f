// Stand-in for Minecraft's HasCustomInventoryScreen: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;

public interface HasCustomInventoryScreen {
	void openCustomInventoryScreen(Player player);
}
