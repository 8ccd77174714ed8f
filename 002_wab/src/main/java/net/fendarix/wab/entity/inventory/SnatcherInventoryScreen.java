/*
 * Shows the Snatcher menu as a centred 230 by 219 panel with the snatcher drawn inside it. render
 * records the mouse position before the base render runs, and renderBg then uses it to turn the
 * model towards the cursor. Labels are suppressed, and tooltips are drawn last.
 */
package net.fendarix.wab.entity.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.Snatcher;

import org.jetbrains.annotations.NotNull;

public class SnatcherInventoryScreen  extends AbstractContainerScreen<SnatcherInventoryMenu> {
    private static final ResourceLocation TEXTURE = WanAncientBeasts.resource("textures/gui/container/snatcher.png");
    /**
     * Holds the snatcher taken from the menu; it is the entity drawn in the panel.
     */
    private final Snatcher soarer;
    /**
     * Set on each render call and read in renderBg during the same frame.
     */
    private float xMouse;
    private float yMouse;

    /**
     * The title is the snatcher's getDisplayName(), and the panel is 230 by 219.
     */
    public SnatcherInventoryScreen(SnatcherInventoryMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        this.soarer = pMenu.getSnatcher();
        this.imageWidth = 230;
        this.imageHeight = 219;
    }

    @Override
    protected void renderBg(@NotNull GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {

        // A shift by one halves the leftover space to centre the panel. For example, a width of
        // 400 gives (400 - 230) >> 1 = 85.
        int i = (this.width - this.imageWidth) >> 1;
        int j = (this.height - this.imageHeight) >> 1;

        // Copies the whole 230 by 219 region from the texture's top-left corner.
        guiGraphics.blit(TEXTURE, i, j, 0, 0, this.imageWidth, this.imageHeight);

        // The snatcher is drawn with size 24 in the box from (i + 8, j + 16) to (i + 60, j + 68),
        // centred on x = i + 34. It looks towards the last stored mouse position.
        InventoryScreen.renderEntityInInventoryFollowsMouse(guiGraphics, i + 8, j + 16, i + 60, j + 68, 24, 0.0625F, this.xMouse, this.yMouse, this.soarer);
    }

    @Override
    protected void renderLabels(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }

    @Override
    public void render(@NotNull GuiGraphics guiGraphics, int xm, int ym, float partialTick) {
        // The mouse position must be stored before super.render, because super.render calls
        // renderBg, which reads it.
        this.xMouse = xm;
        this.yMouse = ym;
        super.render(guiGraphics, xm, ym, partialTick);
        // Drawn after the base render so the tooltip sits above slots and the entity.
        this.renderTooltip(guiGraphics, xm, ym);
    }
}
