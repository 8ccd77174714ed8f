/*
 * Menu for the paleo table with two recipes: a pottery sherd plus a brick yields two copies of
 * that sherd, and an ancient egg plus a chisel yields the egg with its DECORATIVE flag flipped.
 * Inputs sit in a four-slot container whose setChanged calls slotsChanged, which rebuilds previews
 * in a two-slot output container; taking a preview runs the result slot's onTake, which consumes
 * the inputs. Menu slot order is 0 sherd, 1 brick, 2 sherd result, 3 egg, 4 chisel, 5 egg result,
 * 6-32 main inventory, 33-41 hotbar, and quickMoveStack relies on it.
 */
package net.fendarix.wab.block.gui;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.fendarix.wab.init.data.WabTags;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabDataComponents;
import net.fendarix.wab.init.world.WabItems;
import net.fendarix.wab.init.world.WabMenus;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class PaleoTableMenu extends AbstractContainerMenu
{
    protected final ContainerLevelAccess access;

    protected final Player player;

    protected final Container inputContainer;
    protected final Container outputContainer;

    public final Slot sherdSlot;
    public final Slot brickSlot;
    public final Slot sherdResultSlot;

    public final Slot eggSlot;
    public final Slot chiselSlot;
    public final Slot eggResultSlot;

    /**
     * Built from a network buffer, which it ignores; with ContainerLevelAccess.NULL, removed hands
     * nothing back from this instance.
     */
    public PaleoTableMenu(int containerId, Inventory inventory, FriendlyByteBuf extraData) {this(containerId, inventory, ContainerLevelAccess.NULL);}

    public PaleoTableMenu(int containerId, Inventory inventory, ContainerLevelAccess access)
    {
        super(WabMenus.PALEO_TABLE.get(), containerId);

        this.access = access;
        this.player = inventory.player;

        // Only input changes trigger recomputation; the plain output container does not call back,
        // so setting previews inside slotsChanged cannot loop.
        this.inputContainer = new SimpleContainer(4)
        {
            @Override
            public void setChanged()
            {
                super.setChanged();
                PaleoTableMenu.this.slotsChanged(this);
            }
        };
        this.outputContainer = new SimpleContainer(2);

        // Sherd duplication slots.
        this.sherdSlot = this.addSlot(new Slot(this.inputContainer, 0, 9, 25)
        {
            @Override
            public boolean mayPlace(ItemStack stack) {return stack.is(ItemTags.DECORATED_POT_SHERDS);}
        });
        this.brickSlot = this.addSlot(new Slot(this.inputContainer, 1, 29, 42)
        {
            @Override
            public boolean mayPlace(ItemStack stack) {return stack.is(Items.BRICK);}
        });
        this.sherdResultSlot = this.addSlot(new Slot(this.outputContainer, 0, 76, 33)
        {
            @Override
            public boolean mayPlace(ItemStack stack) {return false;}

            @Override
            public void onTake(Player player, ItemStack stack)
            {
                // Consumes one sherd and one brick per take, so one sherd in gives two out; each
                // removal fires the input container's setChanged and refreshes the preview.
                PaleoTableMenu.this.sherdSlot.remove(1);
                PaleoTableMenu.this.brickSlot.remove(1);
                super.onTake(player, stack);
            }
        });

        // Egg chiseling slots.
        this.eggSlot = this.addSlot(new Slot(this.inputContainer, 2, 116, 18)
        {
            @Override
            public boolean mayPlace(ItemStack stack) {return stack.is(WabTags.Items.ANCIENT_EGGS);}
        });
        this.chiselSlot = this.addSlot(new Slot(this.inputContainer, 3, 150, 18)
        {
            @Override
            public boolean mayPlace(ItemStack stack) {return stack.is(WabItems.CHISEL.get());}
        });
        this.eggResultSlot = this.addSlot(new Slot(this.outputContainer, 1, 133, 60)
        {
            @Override
            public boolean mayPlace(ItemStack stack) {return false;}

            @Override
            public void onTake(Player player, ItemStack stack)
            {
                PaleoTableMenu.this.eggSlot.remove(1);
                // The chisel loses one durability in place; because the stack is mutated rather
                // than removed, setChanged is called explicitly so slotsChanged sees a chisel that
                // broke and clears the egg preview.
                PaleoTableMenu.this.chiselSlot.getItem().hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
                PaleoTableMenu.this.chiselSlot.setChanged();
                super.onTake(player, stack);
            }
        });

        // Player Inventory.
        for (int row = 0; row < 3; row++)
            for (int column = 0; column < 9; column++)
                this.addSlot(new Slot(inventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
        // Hotbar slots use inventory indices 0-8 at y 142, after the main rows that map indices
        // 9-35; for example row 1, column 2 is index 20 at x 44, y 102.
        for (int column = 0; column < 9; column++)
            this.addSlot(new Slot(inventory, column, 8 + column * 18, 142));
    }

    @Override
    public void slotsChanged(Container container)
    {
        ItemStack sherds = this.sherdSlot.getItem();
        ItemStack bricks = this.brickSlot.getItem();
        ItemStack eggs = this.eggSlot.getItem();
        ItemStack chisel = this.chiselSlot.getItem();

        // Both inputs must be present, and the preview is two of the sherd's item whatever the
        // input counts are.
        if (!bricks.isEmpty() && !sherds.isEmpty()) this.sherdResultSlot.set(new ItemStack(sherds.getItem(), 2));
        else this.sherdResultSlot.set(ItemStack.EMPTY);

        if (!eggs.isEmpty() && !chisel.isEmpty())
        {
            // A fresh single egg of the same item, so only the item and the flipped flag carry
            // over; an egg without the component reads as false and comes out decorative, a
            // decorative one comes out plain.
            ItemStack stack = new ItemStack(eggs.getItem());
            stack.set(WabDataComponents.DECORATIVE, !eggs.getOrDefault(WabDataComponents.DECORATIVE, false));
            this.eggResultSlot.set(stack);
        }
        else this.eggResultSlot.set(ItemStack.EMPTY);

        super.slotsChanged(container);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index)
    {
        ItemStack moved = ItemStack.EMPTY;
        Slot slot = this.slots.get(index);

        if (slot.hasItem())
        {
            ItemStack itemstack = slot.getItem();
            moved = itemstack.copy();
            // Bounds follow the slot order; each end index is exclusive.
            int inventoryIndex = 6;
            int inventoryEndIndex = 33;
            int useRowIndex = 33;
            int useRowEndIndex = 42;

            if (index == this.sherdResultSlot.index || index == this.eggResultSlot.index)
            {
                // Results fill the inventory from its end, so the hotbar is tried first;
                // onQuickCraft then reports the moved amount to the slot.
                if (!this.moveItemStackTo(itemstack, inventoryIndex, useRowEndIndex, true))
                {
                    return ItemStack.EMPTY;
                }

                slot.onQuickCraft(itemstack, moved);
            }
            else if (index == this.sherdSlot.index || index == this.brickSlot.index || index == this.eggSlot.index || index == this.chiselSlot.index)
            {
                if (!this.moveItemStackTo(itemstack, inventoryIndex, useRowEndIndex, false))
                {
                    return ItemStack.EMPTY;
                }
            }
            else if (index >= inventoryIndex && index < useRowEndIndex)
            {
                // Inventory items try the table slots first, where mayPlace sorts them by kind and
                // result slots refuse everything; a brick lands in slot 1, or else moves between
                // main inventory and hotbar.
                if (!this.moveItemStackTo(itemstack, 0, inventoryIndex, false))
                {
                    if (index >= inventoryIndex && index < inventoryEndIndex)
                    {
                        if (!this.moveItemStackTo(itemstack, useRowIndex, useRowEndIndex, false))
                        {
                            return ItemStack.EMPTY;
                        }
                    }
                    else if (index >= useRowIndex && index < useRowEndIndex && !this.moveItemStackTo(itemstack, inventoryIndex, inventoryEndIndex, false))
                    {
                        return ItemStack.EMPTY;
                    }
                }
            }

            if (itemstack.isEmpty())
            {
                slot.setByPlayer(ItemStack.EMPTY);
            }
            else
            {
                slot.setChanged();
            }

            // An unchanged count means nothing moved, and returning EMPTY stops the shift-click
            // loop from retrying.
            if (itemstack.getCount() == moved.getCount())
            {
                return ItemStack.EMPTY;
            }

            slot.onTake(player, itemstack);
        }

        return moved;
    }

    @Override
    public void removed(Player player)
    {
        super.removed(player);
        // Only inputs go back to the player; outputs are previews rebuilt from them, so returning
        // them as well would duplicate items.
        this.access.execute((level, pos) -> this.clearContainer(player, this.inputContainer));
    }

    /**
     * Closes the menu once the player is out of range or the block at the stored position is no
     * longer a paleo table.
     */
    @Override
    public boolean stillValid(Player player) {return stillValid(this.access, player, WabBlocks.PALEO_TABLE.get());}
}
