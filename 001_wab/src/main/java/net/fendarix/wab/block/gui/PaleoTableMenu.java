/*
 * Runs a two-recipe workbench menu. A sherd plus a brick yields two copies of the sherd, and an
 * ancient egg plus a chisel yields one egg with its is_decorative flag flipped. Any edit to the
 * four-slot input container triggers m_6199_, which rebuilds both slots of the two-slot output
 * container from the current inputs. Taking a result consumes the inputs through each result
 * slot's take hook, which in turn recomputes the results. m_7648_ routes shift-clicks between the
 * table and the player slots, and m_6877_ hands the inputs back when the menu closes.
 */
package net.fendarix.wab.block.gui;

import net.minecraft.nbt.ByteTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.fendarix.wab.block.BeastEggBlock;
import net.fendarix.wab.init.data.WabTags;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabItems;
import net.fendarix.wab.init.world.WabMenus;

import org.jetbrains.annotations.NotNull;
import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class PaleoTableMenu extends AbstractContainerMenu {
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
	 * extraData is never read; this form passes the access constant f_39287_ instead of a real
	 * level and position.
	 */
	public PaleoTableMenu(int containerId, Inventory inventory, FriendlyByteBuf extraData) {
		this(containerId, inventory, ContainerLevelAccess.f_39287_);
	}

	public PaleoTableMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
		super(WabMenus.PALEO_TABLE.get(), containerId);
		this.access = access;
		this.player = inventory.f_35978_;
		// Input indices are 0 sherd, 1 brick, 2 egg and 3 chisel. The change hook calls m_6199_,
		// so every input edit recomputes both results.
		this.inputContainer = new SimpleContainer(4) {
			public void m_6596_() {
				super.m_6596_();
				PaleoTableMenu.this.m_6199_(this);
			}
		};
		this.outputContainer = new SimpleContainer(2);
		// Slots are added in the order sherd, brick, sherd result, egg, chisel and egg result,
		// which gives them menu indices 0 to 5; m_7648_ depends on this order.
		this.sherdSlot = this.m_38897_(new Slot(this.inputContainer, 0, 9, 25) {
			public boolean m_5857_(@NotNull ItemStack stack) {
				return stack.m_204117_(ItemTags.f_271220_);
			}
		});
		this.brickSlot = this.m_38897_(new Slot(this.inputContainer, 1, 29, 42) {
			public boolean m_5857_(@NotNull ItemStack stack) {
				return stack.m_150930_(Items.f_42460_);
			}
		});
		// Nothing can be placed in a result slot. Taking the two sherds removes one sherd and one
		// brick, so the player ends up with one more sherd than before.
		this.sherdResultSlot = this.m_38897_(new Slot(this.outputContainer, 0, 76, 33) {
			public boolean m_5857_(@NotNull ItemStack stack) {
				return false;
			}

			@Override
			public void m_142406_(@NotNull Player player, @NotNull ItemStack stack) {
				PaleoTableMenu.this.sherdSlot.m_6201_(1);
				PaleoTableMenu.this.brickSlot.m_6201_(1);
				super.m_142406_(player, stack);
			}
		});
		this.eggSlot = this.m_38897_(new Slot(this.inputContainer, 2, 116, 18) {
			public boolean m_5857_(@NotNull ItemStack stack) {
				return stack.m_204117_(WabTags.Items.ANCIENT_EGGS);
			}
		});
		this.chiselSlot = this.m_38897_(new Slot(this.inputContainer, 3, 150, 18) {
			public boolean m_5857_(@NotNull ItemStack stack) {
				return stack.m_150930_(WabItems.CHISEL.get());
			}
		});
		this.eggResultSlot = this.m_38897_(new Slot(this.outputContainer, 1, 133, 60) {
			public boolean m_5857_(@NotNull ItemStack stack) {
				return false;
			}

			@Override
			public void m_142406_(@NotNull Player player, @NotNull ItemStack stack) {
				// Uses up one egg and adds one point of damage to the chisel; m_6654_ then signals
				// the change to the chisel slot.
				PaleoTableMenu.this.eggSlot.m_6201_(1);
				PaleoTableMenu.this.chiselSlot.m_7993_().m_41622_(1, player, (e) -> {});
				PaleoTableMenu.this.chiselSlot.m_6654_();
				super.m_142406_(player, stack);
			}
		});

		int k;
		int l;
		// Main inventory rows map container indices 9 to 35 to menu slots 6 to 32. For example,
		// row k=1 and column l=2 give index 20, drawn at x 44, y 102.
		for (k = 0; k < 3; ++k) {
			for (l = 0; l < 9; ++l) {
				this.m_38897_(new Slot(inventory, l + k * 9 + 9, 8 + l * 18, 84 + k * 18));
			}
		}

		// Hotbar indices 0 to 8 become menu slots 33 to 41 on the bottom row, at y 142.
		for (k = 0; k < 9; ++k) {
			this.m_38897_(new Slot(inventory, k, 8 + k * 18, 142));
		}
	}

	@Override
	public void m_6199_(@NotNull Container container) {
		ItemStack sherds = this.sherdSlot.m_7993_();
		ItemStack bricks = this.brickSlot.m_7993_();
		ItemStack eggs = this.eggSlot.m_7993_();
		ItemStack chisel = this.chiselSlot.m_7993_();

		// The sherd result is a fresh stack of two of the sherd item, so no tag data from the
		// input carries over.
		if (!bricks.m_41619_() && !sherds.m_41619_()) {
			this.sherdResultSlot.m_5852_(new ItemStack(sherds.m_41720_(), 2));
		} else {
			this.sherdResultSlot.m_5852_(ItemStack.f_41583_);
		}

		if (!eggs.m_41619_() && !chisel.m_41619_()) {
			// The new egg has a count of one and only the is_decorative tag, set to the opposite
			// of what BeastEggBlock.isDecorative reports for the input egg.
			ItemStack stack = new ItemStack(eggs.m_41720_());
			stack.m_41700_("is_decorative", ByteTag.m_128273_(!BeastEggBlock.isDecorative(eggs)));
			this.eggResultSlot.m_5852_(stack);
		} else {
			this.eggResultSlot.m_5852_(ItemStack.f_41583_);
		}

		super.m_6199_(container);
	}

	@Override
	public @NotNull ItemStack m_7648_(Player player, int index) {
		ItemStack moved = ItemStack.f_41583_;
		Slot slot = this.f_38839_.get(index);

		if (slot.m_6657_()) {
			ItemStack itemstack = slot.m_7993_();
			moved = itemstack.m_41777_();

			// Slots 0-5 belong to the table, 6-32 are the player inventory, 33-41 the hotbar
			int inventoryIndex = 6;
			int inventoryEndIndex = 33;
			int useRowIndex = 33;
			int useRowEndIndex = 42;

			// A result can go into any player slot, filling from the end. m_40234_ then receives
			// the stack as it is after the move and as it was before.
			if (index == this.sherdResultSlot.f_40219_ || index == this.eggResultSlot.f_40219_) {
				if (!this.m_38903_(itemstack, inventoryIndex, useRowEndIndex, true)) {
					return ItemStack.f_41583_;
				}

				slot.m_40234_(itemstack, moved);
			} else if (index == this.sherdSlot.f_40219_ || index == this.brickSlot.f_40219_|| index == this.eggSlot.f_40219_|| index == this.chiselSlot.f_40219_) {
				if (!this.m_38903_(itemstack, inventoryIndex, useRowEndIndex, false)) {
					return ItemStack.f_41583_;
				}
			} else {
				// Player slots first try the table inputs, where each slot's filter decides what
				// fits. Failing that, main inventory items move to the hotbar and hotbar items
				// move to main inventory.
				if (index < inventoryIndex || index >= useRowEndIndex || !this.m_38903_(itemstack, 0, inventoryIndex, false)) {
					if (index >= inventoryIndex && index < inventoryEndIndex) {
						if (!this.m_38903_(itemstack, useRowIndex, useRowEndIndex, false)) {
							return ItemStack.f_41583_;
						}
					} else if (index >= useRowIndex && index < useRowEndIndex && !this.m_38903_(itemstack, inventoryIndex, inventoryEndIndex, false)) {
						return ItemStack.f_41583_;
					}
				}
			}

			if (itemstack.m_41619_()) {
				slot.m_269060_(ItemStack.f_41583_);
			} else {
				slot.m_6654_();
			}

			// When nothing moved, returning an empty stack tells the caller to stop repeating the
			// move.
			if (itemstack.m_41613_() == moved.m_41613_()) {
				return ItemStack.f_41583_;
			}

			// Running the take hook here makes a shift-clicked result consume its inputs, just as
			// a normal take does.
			slot.m_142406_(player, itemstack);
		}

		return moved;
	}

	@Override
	public void m_6877_(@NotNull Player player) {
		super.m_6877_(player);
		// Only the input items go back to the player, because the result slots hold derived stacks
		// that are rebuilt from the inputs.
		this.access.m_39292_((level, pos) -> this.m_150411_(player, this.inputContainer));
	}

	@Override
	public boolean m_6875_(@NotNull Player player) {
		// The menu stays open only while m_38889_ accepts the player for the paleo table block at
		// this access.
		return m_38889_(this.access, player, WabBlocks.PALEO_TABLE.get());
	}
}
