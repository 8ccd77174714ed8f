/*
 * Client screen for the paleo table menu: it draws the 176 by 166 background and, over each empty
 * sherd, brick and chisel slot, a 16 by 16 hint icon taken from the strip of the texture right of
 * the background, then draws tooltips on top.
 */
package net.fendarix.wab.block.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.fendarix.wab.WanAncientBeasts;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class PaleoTableScreen extends AbstractContainerScreen<PaleoTableMenu>
{
    public static final ResourceLocation TEXTURE = WanAncientBeasts.resource("textures/gui/container/paleo_table.png");

    public PaleoTableScreen(PaleoTableMenu menu, Inventory inventory, Component title)
    {
        super(menu, inventory, title);
        this.imageWidth = 176;
        this.imageHeight = 166;
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY)
    {
        guiGraphics.blit(TEXTURE, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight);

        // Screen offsets repeat the menu's slot coordinates, so moving a slot in PaleoTableMenu
        // means moving its hint here too; icon u starts at imageWidth, 176, and steps by 16.
        if (!this.menu.sherdSlot.hasItem())
            guiGraphics.blit(TEXTURE, this.leftPos + 9, this.topPos + 25, this.imageWidth, 0, 16, 16);
        if (!this.menu.brickSlot.hasItem())
            guiGraphics.blit(TEXTURE, this.leftPos + 29, this.topPos + 42, this.imageWidth + 16, 0, 16, 16);
        if (!this.menu.chiselSlot.hasItem())
            guiGraphics.blit(TEXTURE, this.leftPos + 150, this.topPos + 18, this.imageWidth + 32, 0, 16, 16);
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float pPartialTick)
    {
        super.render(guiGraphics, mouseX, mouseY, pPartialTick);
        // Tooltips come after super.render so they are drawn over the slots and items.
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }
}
