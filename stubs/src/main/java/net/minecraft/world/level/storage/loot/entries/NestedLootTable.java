// Stand-in for Minecraft's NestedLootTable: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot.entries;

import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * Only a table key can be held here, while Minecraft's entry also accepts an inline table.
 */
public class NestedLootTable extends LootPoolSingletonContainer {
	private final ResourceKey<LootTable> contents;

	NestedLootTable(ResourceKey<LootTable> contents, int weight, int quality, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
		super(weight, quality, conditions, functions);
		this.contents = contents;
	}

	public ResourceKey<LootTable> getContents() {
		return contents;
	}

	public static LootPoolSingletonContainer.Builder<?> lootTableReference(ResourceKey<LootTable> lootTable) {
		return new NestedLootTable.Builder(lootTable);
	}

	public static class Builder extends LootPoolSingletonContainer.Builder<NestedLootTable.Builder> {
		private final ResourceKey<LootTable> contents;

		Builder(ResourceKey<LootTable> contents) {
			this.contents = contents;
		}

		@Override
		protected NestedLootTable.Builder getThis() {
			return this;
		}

		@Override
		public LootPoolEntryContainer build() {
			return new NestedLootTable(contents, weight, quality, getConditions(), getFunctions());
		}
	}
}
