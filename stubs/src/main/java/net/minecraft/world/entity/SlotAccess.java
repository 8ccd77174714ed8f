// Stand-in for Minecraft's SlotAccess: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public interface SlotAccess {
	SlotAccess NULL = new SlotAccess() {
		@Override
		public ItemStack get() {
			return ItemStack.EMPTY;
		}

		@Override
		public boolean set(ItemStack stack) {
			return false;
		}
	};

	static SlotAccess forContainer(Container container, int slot) {
		return new SlotAccess() {
			@Override
			public ItemStack get() {
				return container.getItem(slot);
			}

			@Override
			public boolean set(ItemStack stack) {
				container.setItem(slot, stack);
				return true;
			}
		};
	}

	ItemStack get();

	boolean set(ItemStack stack);
}
