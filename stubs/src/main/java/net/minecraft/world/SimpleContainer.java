// Stand-in for Minecraft's SimpleContainer: a plain replacement holding only the members this mod calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
	private final int size;
	private final List<ItemStack> items;
	private final List<ContainerListener> listeners = new ArrayList<>();

	public SimpleContainer(int size) {
		this.size = size;
		this.items = new ArrayList<>(java.util.Collections.nCopies(size, ItemStack.EMPTY));
	}

	public SimpleContainer(ItemStack... stacks) {
		this.size = stacks.length;
		this.items = new ArrayList<>(List.of(stacks));
	}

	public void addListener(ContainerListener listener) {
		listeners.add(listener);
	}

	public void removeListener(ContainerListener listener) {
		listeners.remove(listener);
	}

	public List<ItemStack> getItems() {
		return items;
	}

	@Override
	public int getContainerSize() {
		return size;
	}

	@Override
	public boolean isEmpty() {
		for (ItemStack stack : items) if (!stack.isEmpty()) return false;
		return true;
	}

	@Override
	public ItemStack getItem(int slot) {
		return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.EMPTY;
	}

	@Override
	public ItemStack removeItem(int slot, int amount) {
		ItemStack stack = getItem(slot);
		if (stack.isEmpty() || amount <= 0) return ItemStack.EMPTY;
		ItemStack taken = stack.split(amount);
		setChanged();
		return taken;
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		ItemStack stack = items.get(slot);
		if (stack.isEmpty()) return ItemStack.EMPTY;
		items.set(slot, ItemStack.EMPTY);
		return stack;
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		items.set(slot, stack);
		stack.limitSize(getMaxStackSize(stack));
		setChanged();
	}

	public int getMaxStackSize(ItemStack stack) {
		return Math.min(getMaxStackSize(), stack.getMaxStackSize());
	}

	public boolean canAddItem(ItemStack stack) {
		for (ItemStack s : items) {
			if (s.isEmpty() || ItemStack.isSameItemSameComponents(s, stack) && s.getCount() < getMaxStackSize(s)) return true;
		}
		return false;
	}

	public ItemStack addItem(ItemStack stack) {
		if (stack.isEmpty()) return ItemStack.EMPTY;
		ItemStack rest = stack.copy();
		for (int i = 0; i < size && !rest.isEmpty(); i++) {
			ItemStack s = items.get(i);
			if (!s.isEmpty() && ItemStack.isSameItemSameComponents(s, rest)) {
				int moved = Math.min(rest.getCount(), getMaxStackSize(s) - s.getCount());
				if (moved > 0) {
					s.grow(moved);
					rest.shrink(moved);
					setChanged();
				}
			}
		}
		for (int i = 0; i < size && !rest.isEmpty(); i++) {
			if (items.get(i).isEmpty()) {
				// Places the whole remainder in the first empty slot without a size cap; the game
				// goes through setItem, which limits it to the slot's maximum.
				items.set(i, rest.copyAndClear());
				setChanged();
			}
		}
		return rest.isEmpty() ? ItemStack.EMPTY : rest;
	}

	@Override
	public void setChanged() {
		for (ContainerListener listener : List.copyOf(listeners)) listener.containerChanged(this);
	}

	@Override
	public boolean stillValid(Player player) {
		return true;
	}

	@Override
	public void clearContent() {
		java.util.Collections.fill(items, ItemStack.EMPTY);
		setChanged();
	}
}
