// Stand-in for Minecraft's CreativeModeInventoryScreen: a plain replacement holding only the members this mod calls.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class CreativeModeInventoryScreen extends AbstractContainerScreen<CreativeModeInventoryScreen.ItemPickerMenu> {
	private boolean inventoryTabSelected;

	public CreativeModeInventoryScreen(LocalPlayer player) {
		super(new ItemPickerMenu(player), player.getInventory(), Component.translatable("container.creative"));
	}

	/**
	 * Always false here, since nothing sets the field; the game's screen answers true while its
	 * inventory tab is selected.
	 */
	public boolean isInventoryOpen() {
		return this.inventoryTabSelected;
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
	}

	public static class ItemPickerMenu extends AbstractContainerMenu {
		public ItemPickerMenu(Player player) {
			super(null, 0);
		}

		@Override
		public ItemStack quickMoveStack(Player player, int index) {
			return ItemStack.EMPTY;
		}

		@Override
		public boolean stillValid(Player player) {
			return true;
		}
	}
}
