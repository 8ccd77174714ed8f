// Stand-in for Minecraft's LootItem: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot.entries;

import java.util.List;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootItem extends LootPoolSingletonContainer {
	private final Item item;

	LootItem(Item item, int weight, int quality, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
		super(weight, quality, conditions, functions);
		this.item = item;
	}

	public Item getItem() {
		return item;
	}

	public static LootPoolSingletonContainer.Builder<?> lootTableItem(ItemLike item) {
		return new LootItem.Builder(item.asItem());
	}

	public static class Builder extends LootPoolSingletonContainer.Builder<LootItem.Builder> {
		private final Item item;

		Builder(Item item) {
			this.item = item;
		}

		@Override
		protected LootItem.Builder getThis() {
			return this;
		}

		@Override
		public LootPoolEntryContainer build() {
			return new LootItem(item, weight, quality, getConditions(), getFunctions());
		}
	}
}
