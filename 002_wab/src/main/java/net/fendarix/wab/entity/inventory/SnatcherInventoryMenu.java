/*
 * Builds the Snatcher's container menu on both sides. On the server it wraps the entity's own
 * inventory. On the client it reads the entity id from the buffer and uses an empty
 * SimpleContainer of Snatcher.BARREL_SLOTS slots, which the menu then fills. startOpen in the
 * constructor is paired with stopOpen in removed. quickMoveStack moves items between container and
 * player on shift-click. stillValid closes the menu when the snatcher dies or the player walks
 * away.
 */
package net.fendarix.wab.entity.inventory;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.fendarix.wab.entity.Snatcher;
import net.fendarix.wab.init.world.WabMenus;

import org.lwjgl.system.NonnullDefault;

/**
 * Menu for a Snatcher's container: up to 18 container slots first, then the player's 27 main slots, then
 * the 9 hotbar slots.
 */
@NonnullDefault
public class SnatcherInventoryMenu extends AbstractContainerMenu {
    private final Container container;
    private final Snatcher snatcher;

    @Override
    public boolean stillValid(Player pPlayer) {
        // The menu stays open only while the snatcher is alive and less than 8 blocks from the
        // player.
        return this.snatcher.isAlive() && this.snatcher.distanceTo(pPlayer) < 8.0F;
    }

    public SnatcherInventoryMenu(int pContainerId, Inventory pPlayerInventory, Snatcher entity) {
        this(pContainerId, pPlayerInventory, entity.getInventory(), entity);
    }

    /**
     * Client side: the buffer starts with the entity id, as Snatcher.openCustomInventoryScreen
     * writes it; the barrel flag after it is not needed here.
     */
    public SnatcherInventoryMenu(int pContainerId, Inventory pPlayerInventory, RegistryFriendlyByteBuf pBuffer) {
        // The cast assumes the id names a Snatcher in the client's level.
        this(pContainerId, pPlayerInventory, new SimpleContainer(Snatcher.BARREL_SLOTS), (Snatcher) pPlayerInventory.player.level().getEntity(pBuffer.readInt()));
    }

    public SnatcherInventoryMenu(int pContainerId, Inventory pPlayerInventory, Container pContainer, Snatcher entity) {
        super(WabMenus.SNATCHER_INVENTORY.get(), pContainerId);
        this.container = pContainer;
        this.snatcher = entity;
        // Paired with the stopOpen call in removed.
        pContainer.startOpen(pPlayerInventory.player);

        // Three rows of six container slots, as far as the container has slots (the barrel has 9).
        // Column k sits at x = 10 + (k + 3) * 18, so x runs from 64 to 154. Row j sits at
        // y = 1 + (j + 1) * 18, so y is 19, 37 or 55.
        int i = 1;
        for(int j = 0; j < 3; ++j) {
            for(int k = 0; k < 6; ++k) {
                // Container index is k + j * 6. With 9 slots, row 0 takes indices 0 to 5 and row 1
                // indices 6 to 8, leaving row 2 empty.
                if (k + j * 6 < pContainer.getContainerSize()) {
                    this.addSlot(new Slot(pContainer, k + j * 6, 10 + (k + 3) * 18, i + (j + 1) * 18));
                }
            }
        }

        for(int l = 0; l < 3; ++l) {
            for(int j1 = 0; j1 < 9; ++j1) {
                // Player inventory indices 9 to 35 fill three rows at y = 93, 111 and 129, with x
                // from 8 to 152.
                this.addSlot(new Slot(pPlayerInventory, j1 + l * 9 + 9, 8 + j1 * 18, 102 + l * 18 -9));
            }
        }

        for(int i1 = 0; i1 < 9; ++i1) {
            // Hotbar indices 0 to 8 sit in one row at y = 151.
            this.addSlot(new Slot(pPlayerInventory, i1, 8 + i1 * 18, 151));
        }
    }

    public Snatcher getSnatcher() {
        return this.snatcher;
    }

    @Override
    public ItemStack quickMoveStack(Player pPlayer, int pIndex) {
        ItemStack itemstack = ItemStack.EMPTY;
        Slot slot = this.slots.get(pIndex);
        if (slot.hasItem()) {
            ItemStack itemstack1 = slot.getItem();
            itemstack = itemstack1.copy();
            // i, the container size, is also the menu index of the first player slot. This holds
            // while the container has at most 18 slots.
            int i = this.container.getContainerSize();
            if (pIndex < i) {
                // From the container, the stack goes into the player slots, filled from the last
                // slot backwards so the hotbar is tried first.
                if (!this.moveItemStackTo(itemstack1, i, this.slots.size(), true)) {
                    return ItemStack.EMPTY;
                }
            } else if (this.getSlot(1).mayPlace(itemstack1) && !this.getSlot(1).hasItem()) {
                if (!this.moveItemStackTo(itemstack1, 1, 2, false)) {
                    return ItemStack.EMPTY;
                }
            } else if (this.getSlot(0).mayPlace(itemstack1) && this.moveItemStackTo(itemstack1, 0, 1, false)) {
                // Moved into slot 0.
            } else if (i <= 2 || !this.moveItemStackTo(itemstack1, 2, i, false)) {
                // j is the first hotbar slot and k is one past the last. With i = 9, the main
                // inventory is 9 to 35 and the hotbar is 36 to 44.
                int j = i + 27;
                int k = j + 9;
                // Hotbar items go to the main inventory, and main inventory items go to the
                // hotbar.
                if (pIndex >= j && pIndex < k) {
                    if (!this.moveItemStackTo(itemstack1, i, j, false)) {
                        return ItemStack.EMPTY;
                    }
                } else if (pIndex < j) {
                    if (!this.moveItemStackTo(itemstack1, j, k, false)) {
                        return ItemStack.EMPTY;
                    }
                } else if (!this.moveItemStackTo(itemstack1, j, j, false)) {
                    return ItemStack.EMPTY;
                }

                // Whether or not the move succeeded, this branch returns EMPTY and skips the slot
                // update below.
                return ItemStack.EMPTY;
            }

            // A fully moved source slot is cleared through setByPlayer. A partly moved one is only
            // marked changed.
            if (itemstack1.isEmpty()) {
                slot.setByPlayer(ItemStack.EMPTY);
            } else {
                slot.setChanged();
            }
        }

        // Returns a copy of the stack as it was before the move, or EMPTY if the slot held
        // nothing.
        return itemstack;
    }

    @Override
    public void removed(Player pPlayer) {
        super.removed(pPlayer);
        // Ends the open started in the constructor, after the base class has handled the carried
        // item.
        this.container.stopOpen(pPlayer);
    }
}
