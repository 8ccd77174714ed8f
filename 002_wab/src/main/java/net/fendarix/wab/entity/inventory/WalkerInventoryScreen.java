package net.fendarix.wab.entity.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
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

    public WalkerInventoryScreen(WalkerInventoryMenu pMenu, Inventory pPlayerInventory, Walker pWalker) {
        super(pMenu, pPlayerInventory, pWalker.m_5446_());
        this.walker = pWalker;
        // These match the texture region drawn in m_7286_; both textures use the same 230 by 219
        // area.
        this.f_97726_ = 230;
        this.f_97727_ = 219;
    }

    @Override
    protected void m_280003_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY) {
    }

    @Override
    protected void m_7286_(GuiGraphics pGuiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        // Half the leftover space: with f_96543_ at 480, i = (480 - 230) / 2 = 125; an odd
        // difference loses the half pixel.
        int i = (this.f_96543_ - this.f_97726_) / 2;
        int j = (this.f_96544_ - this.f_97727_) / 2;
        // m_30502_ selects the walker_chests texture when it returns true and the plain one
        // otherwise.
        pGuiGraphics.m_280218_(this.walker.m_30502_() ? WALKER_INVENTORY_CHEST_LOCATION : WALKER_INVENTORY_LOCATION, i, j, 0, 0, this.f_97726_, this.f_97727_);
        // Offsets are taken from the texture's corner, so the box keeps its place on either
        // texture.
        InventoryScreen.m_274545_(pGuiGraphics, i + 15, j + 35, i + 88, j + 131, 9, 2.5f, (float)pMouseX, (float)pMouseY, this.walker);
    }

    @Override
    public void m_88315_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        // Order matters: super draws over whatever comes first, and m_280072_ is drawn last, over
        // both.
        this.m_280273_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
        super.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
        this.m_280072_(pGuiGraphics, pMouseX, pMouseY);
    }
}
