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
import net.fendarix.wab.entity.Soarer;
import net.fendarix.wab.init.world.WabMenus;

import org.lwjgl.system.NonnullDefault;

/**
 * Menu for a Soarer's container: its one saddle slot, then the player's 27 main slots and 9 hotbar
 * slots.
 */
@NonnullDefault
public class SoarerInventoryMenu extends AbstractContainerMenu {
    private final Container container;
    private final Soarer soarer;

    public SoarerInventoryMenu(int containerId, Inventory playerInventory, Soarer soarer) {
        this(containerId, playerInventory, soarer.getInventory(), soarer);
    }

    /**
     * Client side: the buffer holds the entity id, as Soarer.openCustomInventoryScreen writes it.
     */
    public SoarerInventoryMenu(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf extraData) {
        this(containerId, playerInventory, new SimpleContainer(1), (Soarer) playerInventory.player.level().getEntity(extraData.readInt()));
    }

    private SoarerInventoryMenu(int containerId, Inventory playerInventory, Container container, Soarer soarer) {
        super(WabMenus.SOARER_INVENTORY.get(), containerId);
        this.container = container;
        this.soarer = soarer;
        // Paired with the stopOpen call in removed.
        container.startOpen(playerInventory.player);

        // Container slot 0 takes only a saddle; it sits right of the soarer's preview box.
        this.addSlot(new Slot(container, 0, 82, 18) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return stack.is(Items.SADDLE);
            }
        });

        // Player slots as in SnatcherInventoryMenu, whose panel has the same size.
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                this.addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 93 + row * 18));
            }
        }

        for (int col = 0; col < 9; ++col) {
            this.addSlot(new Slot(playerInventory, col, 8 + col * 18, 151));
        }
    }

    public Soarer getSoarer() {
        return this.soarer;
    }

    @Override
    public boolean stillValid(Player player) {
        return this.soarer.isAlive() && this.soarer.distanceTo(player) < 8.0F;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        ItemStack itemstack = ItemStack.EMPTY;
        Slot slot = this.slots.get(index);
        if (slot.hasItem()) {
            ItemStack itemstack1 = slot.getItem();
            itemstack = itemstack1.copy();
            int i = this.container.getContainerSize();
            // The saddle goes to the player's slots, last one first; player slots try the saddle
            // slot.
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
