package net.fendarix.wab.entity.inventory;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.fendarix.wab.entity.Walker;
import net.fendarix.wab.init.world.WabMenus;

import org.lwjgl.system.NonnullDefault;

/**
 * Menu for a Walker's container: the saddle slot, then seven rows of chest slots (seven columns
 * when it carries chests, none otherwise), then the player's 27 main slots and 9 hotbar slots.
 */
@NonnullDefault
public class WalkerInventoryMenu extends AbstractContainerMenu {
    private final Container container;
    private final Walker walker;

    /**
     * Client side: the buffer holds the entity id, then the column count, in the order
     * Walker.openCustomInventoryScreen writes them.
     */
    public WalkerInventoryMenu(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf extraData) {
        this(containerId, playerInventory, (Walker) playerInventory.player.level().getEntity(extraData.readInt()), extraData.readInt());
    }

    private WalkerInventoryMenu(int containerId, Inventory playerInventory, Walker walker, int columns) {
        // Same size as Walker.getInventorySize.
        this(containerId, playerInventory, new SimpleContainer(columns * 7 + 1), walker, columns);
    }

    public WalkerInventoryMenu(int containerId, Inventory playerInventory, Container container, Walker walker, int columns) {
        super(WabMenus.WALKER_INVENTORY.get(), containerId);
        this.container = container;
        this.walker = walker;
        // Paired with the stopOpen call in removed.
        container.startOpen(playerInventory.player);

        // Container slot 0 takes only a saddle.
        this.addSlot(new Slot(container, 0, 8, 18) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return stack.is(Items.SADDLE);
            }
        });

        // Chest slots 1 onwards, seven rows right of the walker's preview box.
        for (int row = 0; row < 7; ++row) {
            for (int col = 0; col < columns; ++col) {
                this.addSlot(new Slot(container, 1 + col + row * columns, 96 + col * 18, 8 + row * 18));
            }
        }

        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                this.addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 137 + row * 18));
            }
        }

        for (int col = 0; col < 9; ++col) {
            this.addSlot(new Slot(playerInventory, col, 8 + col * 18, 195));
        }
    }

    public Walker getWalker() {
        return this.walker;
    }

    @Override
    public boolean stillValid(Player player) {
        return this.walker.isAlive() && this.walker.distanceTo(player) < 8.0F;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        ItemStack itemstack = ItemStack.EMPTY;
        Slot slot = this.slots.get(index);
        if (slot.hasItem()) {
            ItemStack itemstack1 = slot.getItem();
            itemstack = itemstack1.copy();
            int i = this.container.getContainerSize();
            // Walker slots go to the player's slots, last one first; player slots go to the saddle
            // slot or the chests.
            if (index < i) {
                if (!this.moveItemStackTo(itemstack1, i, this.slots.size(), true)) {
                    return ItemStack.EMPTY;
                }
            } else if (!this.moveItemStackTo(itemstack1, 0, i, false)) {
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
