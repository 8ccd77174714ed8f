/*
 * Draws the paleo table menu as a 176 by 166 background from TEXTURE. While the sherd, brick or
 * chisel slot is empty, a placeholder icon is drawn over it. The icons sit at the same offsets as
 * those slots in PaleoTableMenu, and m_88315_ adds an m_280072_ pass after the standard rendering.
 */
package net.fendarix.wab.block.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.fendarix.wab.WanAncientBeasts;

import org.jetbrains.annotations.NotNull;
import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class PaleoTableScreen extends AbstractContainerScreen<PaleoTableMenu> {
	public static final ResourceLocation TEXTURE = WanAncientBeasts.resource("textures/gui/container/paleo_table.png");

	public PaleoTableScreen(PaleoTableMenu menu, Inventory inventory, Component title) {
		super(menu, inventory, title);
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	protected void m_7286_(@NotNull GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
		guiGraphics.m_280218_(TEXTURE, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);
		// Icons come from 16 by 16 texture cells to the right of the background: u = 176 for the
		// sherd, 192 for the brick and 208 for the chisel. The egg slot has no icon.
		if (!this.f_97732_.sherdSlot.m_6657_()) {
			guiGraphics.m_280218_(TEXTURE, this.f_97735_ + 9, this.f_97736_ + 25, this.f_97726_, 0, 16, 16);
		}
		if (!this.f_97732_.brickSlot.m_6657_()) {
			guiGraphics.m_280218_(TEXTURE, this.f_97735_ + 29, this.f_97736_ + 42, this.f_97726_ + 16, 0, 16, 16);
		}
		if (!this.f_97732_.chiselSlot.m_6657_()) {
			guiGraphics.m_280218_(TEXTURE, this.f_97735_ + 150, this.f_97736_ + 18, this.f_97726_ + 32, 0, 16, 16);
		}
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float pPartialTick) {
		super.m_88315_(guiGraphics, mouseX, mouseY, pPartialTick);
		// This runs after super, so whatever it draws appears above the rest of the screen.
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}
}
