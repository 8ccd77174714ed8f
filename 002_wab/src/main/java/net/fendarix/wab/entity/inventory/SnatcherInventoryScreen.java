package net.fendarix.wab.entity.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.Snatcher;

import org.jetbrains.annotations.NotNull;

public class SnatcherInventoryScreen  extends AbstractContainerScreen<SnatcherInventoryMenu> {
    private static final ResourceLocation TEXTURE = WanAncientBeasts.resource("textures/gui/container/snatcher.png");
    private final Snatcher soarer;
    private float xMouse;
    private float yMouse;

    /**
     * The title comes from the snatcher's m_5446_(), and the panel is 230 by 219.
     */
    public SnatcherInventoryScreen(SnatcherInventoryMenu pMenu, Inventory pPlayerInventory, Snatcher pWalker) {
        super(pMenu, pPlayerInventory, pWalker.m_5446_());
        this.soarer = pWalker;
        this.f_97726_ = 230;
        this.f_97727_ = 219;
    }

    @Override
    protected void m_7286_(@NotNull GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {

        // Centres the panel. On a 480-wide screen, (480 - 230) >> 1 gives 125.
        int i = (this.f_96543_ - this.f_97726_) >> 1;
        int j = (this.f_96544_ - this.f_97727_) >> 1;

        guiGraphics.m_280218_(TEXTURE, i, j, 0, 0, this.f_97726_, this.f_97727_);

        // The snatcher is drawn at (i + 34, j + 50) with size 24. It gets the offset from (i + 51,
        // j + 25) to the last stored mouse position.
        InventoryScreen.m_274545_(guiGraphics, i + 34, j + 50, 24, (float) (i + 51) - this.xMouse, (float) (j + 75 - 50) - this.yMouse, this.soarer);
    }

    @Override
    protected void m_280003_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics guiGraphics, int xm, int ym, float p_283079_) {
        this.m_280273_(guiGraphics);
        // Stored before the super call, so anything it draws from xMouse and yMouse uses this
        // frame's values.
        this.xMouse = xm;
        this.yMouse = ym;
        super.m_88315_(guiGraphics, xm, ym, p_283079_);
        this.m_280072_(guiGraphics, xm, ym);
    }
}
