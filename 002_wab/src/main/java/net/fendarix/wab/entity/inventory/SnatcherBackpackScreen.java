package net.fendarix.wab.entity.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import org.lwjgl.system.NonnullDefault;

/**
 * The snatcher's barrel, opened in place of the player's inventory. Its 3x3 grid and the player's
 * slots sit where the dispenser's do, so the game's dispenser texture serves as the background.
 */
@NonnullDefault
public class SnatcherBackpackScreen extends AbstractContainerScreen<SnatcherBackpackMenu> {
    private static final ResourceLocation TEXTURE = ResourceLocation.withDefaultNamespace("textures/gui/container/dispenser.png");

    public SnatcherBackpackScreen(SnatcherBackpackMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.imageWidth = 176;
        this.imageHeight = 166;
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        guiGraphics.blit(TEXTURE, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight);
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        // Tooltips are drawn after everything else so they appear on top.
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }
}
