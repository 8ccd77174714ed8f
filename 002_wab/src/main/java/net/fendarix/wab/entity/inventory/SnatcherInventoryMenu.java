package net.fendarix.wab.entity.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.fendarix.wab.entity.Snatcher;

import org.lwjgl.system.NonnullDefault;

/**
 * Menu for a Snatcher's container: 18 container slots first, then the player's 27 main slots, then
 * the 9 hotbar slots.
 */
@NonnullDefault
public class SnatcherInventoryMenu extends AbstractContainerMenu {
    private final Container container;
    private final Snatcher snatcher;

    @Override
    public boolean m_6875_(Player pPlayer) {
        return this.snatcher.m_6084_() && this.snatcher.m_20270_(pPlayer) < 8.0F;
    }

    public SnatcherInventoryMenu(int pContainerId, Inventory pPlayerInventory, Container pContainer, Snatcher entity) {
        super(null, pContainerId);
        this.container = pContainer;
        this.snatcher = entity;
        // Paired with the m_5785_ call in m_6877_.
        pContainer.m_5856_(pPlayerInventory.f_35978_);

        // Three rows of six container slots. Column k sits at x = 10 + (k + 3) * 18, so x runs
        // from 64 to 154. Row j sits at y = 1 + (j + 1) * 18, so y is 19, 37 or 55.
        int i = 1;
        for(int j = 0; j < 3; ++j) {
            for(int k = 0; k < 6; ++k) {
                this.m_38897_(new Slot(pContainer, k + j * 6, 10 + (k + 3) * 18, i + (j + 1) * 18));
            }
        }

        for(int l = 0; l < 3; ++l) {
            for(int j1 = 0; j1 < 9; ++j1) {
                // Player slots 9 to 35 go in three rows at y 93, 111 and 129.
                this.m_38897_(new Slot(pPlayerInventory, j1 + l * 9 + 9, 8 + j1 * 18, 102 + l * 18 -9));
            }
        }

        for(int i1 = 0; i1 < 9; ++i1) {
            this.m_38897_(new Slot(pPlayerInventory, i1, 8 + i1 * 18, 151));
        }
    }

    @Override
    public ItemStack m_7648_(Player pPlayer, int pIndex) {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(pIndex);
        if (slot.m_6657_()) {
            ItemStack itemstack1 = slot.m_7993_();
            itemstack = itemstack1.m_41777_();
            int i = this.container.m_6643_();
            // Container slots try the player slots, last one first.
            if (pIndex < i) {
                if (!this.m_38903_(itemstack1, i, this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            } else if (this.m_38853_(1).m_5857_(itemstack1) && !this.m_38853_(1).m_6657_()) {
                if (!this.m_38903_(itemstack1, 1, 2, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (this.m_38853_(0).m_5857_(itemstack1)) {
                if (!this.m_38903_(itemstack1, 0, 1, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (i <= 2 || !this.m_38903_(itemstack1, 2, i, false)) {
                int j = i + 27;
                int k = j + 9;
                if (pIndex >= j && pIndex < k) {
                    if (!this.m_38903_(itemstack1, i, j, false)) {
                        return ItemStack.f_41583_;
                    }
                } else if (pIndex < j) {
                    if (!this.m_38903_(itemstack1, j, k, false)) {
                        return ItemStack.f_41583_;
                    }
                } else if (!this.m_38903_(itemstack1, j, j, false)) {
                    return ItemStack.f_41583_;
                }

                return ItemStack.f_41583_;
            }

            if (itemstack1.m_41619_()) {
                slot.m_269060_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }

        return itemstack;
    }

    @Override
    public void m_6877_(Player pPlayer) {
        super.m_6877_(pPlayer);
        this.container.m_5785_(pPlayer);
    }
}
