package net.fendarix.wab.entity.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.Soarer;

public class SoarerInventoryScreen extends AbstractContainerScreen<SoarerInventoryMenu> {
    private static final ResourceLocation SOARER_INVENTORY_LOCATION = WanAncientBeasts.resource("textures/gui/container/soarer.png");
    private final Soarer soarer;

    public SoarerInventoryScreen(SoarerInventoryMenu pMenu, Inventory pPlayerInventory, Soarer pWalker) {
        super(pMenu, pPlayerInventory, pWalker.m_5446_());
        this.soarer = pWalker;
        // These match the texture region drawn in m_7286_, from 0,0 across f_97726_ by f_97727_.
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
        pGuiGraphics.m_280218_(SOARER_INVENTORY_LOCATION, i, j, 0, 0, this.f_97726_, this.f_97727_);
        // Box coordinates are offsets from the texture's top-left corner, so the box moves with it
        // when centred.
        InventoryScreen.m_274545_(pGuiGraphics, i + 16, j + 18, i + 78, j + 79, 12, 1.0f, (float)pMouseX, (float)pMouseY, this.soarer);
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
