package net.fendarix.wab.entity.inventory;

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
 * Menu for the barrel of the snatcher on the player's shoulder: the 9 barrel slots in a 3x3 grid,
 * then the player's 27 main slots and 9 hotbar slots.
 */
@NonnullDefault
public class SnatcherBackpackMenu extends AbstractContainerMenu {
    private final Container container;

    /**
     * Client side: the server syncs the slots into a plain container.
     */
    public SnatcherBackpackMenu(int containerId, Inventory playerInventory) {
        this(containerId, playerInventory, new SimpleContainer(Snatcher.BARREL_SLOTS));
    }

    public SnatcherBackpackMenu(int containerId, Inventory playerInventory, Container container) {
        super(WabMenus.SNATCHER_BACKPACK.get(), containerId);
        checkContainerSize(container, Snatcher.BARREL_SLOTS);
        this.container = container;
        // Paired with the stopOpen call in removed.
        container.startOpen(playerInventory.player);

        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 3; ++col) {
                this.addSlot(new Slot(container, col + row * 3, 62 + col * 18, 17 + row * 18));
            }
        }

        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                this.addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }

        for (int col = 0; col < 9; ++col) {
            this.addSlot(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }

    @Override
    public boolean stillValid(Player player) {
        return this.container.stillValid(player);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        ItemStack itemstack = ItemStack.EMPTY;
        Slot slot = this.slots.get(index);
        if (slot.hasItem()) {
            ItemStack itemstack1 = slot.getItem();
            itemstack = itemstack1.copy();
            // Barrel slots go to the player's slots, last one first; player slots go to the barrel.
            if (index < Snatcher.BARREL_SLOTS) {
                if (!this.moveItemStackTo(itemstack1, Snatcher.BARREL_SLOTS, this.slots.size(), true)) {
                    return ItemStack.EMPTY;
                }
            } else if (!this.moveItemStackTo(itemstack1, 0, Snatcher.BARREL_SLOTS, false)) {
                return ItemStack.EMPTY;
            }

            if (itemstack1.isEmpty()) {
                slot.setByPlayer(ItemStack.EMPTY);
            } else {
                slot.setChanged();
            }
        }

        return itemstack;
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        this.container.stopOpen(player);
    }
}
