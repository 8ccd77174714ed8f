package net.fendarix.wab.entity.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.Walker;

public class WalkerInventoryScreen extends AbstractContainerScreen<WalkerInventoryMenu> {
    private static final ResourceLocation WALKER_INVENTORY_LOCATION = WanAncientBeasts.resource("textures/gui/container/walker.png");
    private static final ResourceLocation WALKER_INVENTORY_CHEST_LOCATION = WanAncientBeasts.resource("textures/gui/container/walker_chests.png");
    private final Walker walker;
    private float xMouse;
    private float yMouse;

    public WalkerInventoryScreen(WalkerInventoryMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        this.walker = pMenu.getWalker();
        // These match the texture region drawn in renderBg; both textures use the same 230 by 219
        // area.
        this.imageWidth = 230;
        this.imageHeight = 219;
    }

    @Override
    protected void renderLabels(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY) {
    }

    @Override
    protected void renderBg(GuiGraphics pGuiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        // Half the leftover space: with width at 480, i = (480 - 230) / 2 = 125; an odd
        // difference loses the half pixel.
        int i = (this.width - this.imageWidth) / 2;
        int j = (this.height - this.imageHeight) / 2;
        // hasChest selects the walker_chests texture when it returns true and the plain one
        // otherwise.
        pGuiGraphics.blit(this.walker.hasChest() ? WALKER_INVENTORY_CHEST_LOCATION : WALKER_INVENTORY_LOCATION, i, j, 0, 0, this.imageWidth, this.imageHeight);
        // Offsets are taken from the texture's corner, so the box keeps its place on either
        // texture.
        InventoryScreen.renderEntityInInventoryFollowsMouse(pGuiGraphics, i + 15, j + 35, i + 88, j + 131, 9, 2.5f, (float)pMouseX, (float)pMouseY, this.walker);
    }

    @Override
    public void render(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        // Order matters: super draws the background first, and renderTooltip is drawn last, over
        // both.
        super.render(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
        this.renderTooltip(pGuiGraphics, pMouseX, pMouseY);
    }
}
