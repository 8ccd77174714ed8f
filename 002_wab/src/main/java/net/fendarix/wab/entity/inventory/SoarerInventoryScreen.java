package net.fendarix.wab.entity.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.Soarer;

public class SoarerInventoryScreen extends AbstractContainerScreen<SoarerInventoryMenu> {
    private static final ResourceLocation SOARER_INVENTORY_LOCATION = WanAncientBeasts.resource("textures/gui/container/soarer.png");
    private final Soarer soarer;

    public SoarerInventoryScreen(SoarerInventoryMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        this.soarer = pMenu.getSoarer();
        // These match the texture region drawn in renderBg, from 0,0 across imageWidth by imageHeight.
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
        pGuiGraphics.blit(SOARER_INVENTORY_LOCATION, i, j, 0, 0, this.imageWidth, this.imageHeight);
        // Box coordinates are offsets from the texture's top-left corner, so the box moves with it
        // when centred.
        InventoryScreen.renderEntityInInventoryFollowsMouse(pGuiGraphics, i + 16, j + 18, i + 78, j + 79, 12, 1.0f, (float)pMouseX, (float)pMouseY, this.soarer);
    }

    @Override
    public void render(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        // Order matters: super draws over whatever comes first, and renderTooltip is drawn last, over
        // both.
        super.render(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
        this.renderTooltip(pGuiGraphics, pMouseX, pMouseY);
    }
}
