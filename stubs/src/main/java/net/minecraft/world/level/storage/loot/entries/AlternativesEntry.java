// Stand-in for Minecraft's AlternativesEntry: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * No child is ever chosen in this stub, which only holds its children, while Minecraft's entry
 * yields the first child whose conditions pass.
 */
public class AlternativesEntry extends LootPoolEntryContainer {
	private final List<LootPoolEntryContainer> children;

	AlternativesEntry(List<LootPoolEntryContainer> children, List<LootItemCondition> conditions) {
		super(conditions);
		this.children = children;
	}

	public List<LootPoolEntryContainer> getChildren() {
		return children;
	}

	public static class Builder extends LootPoolEntryContainer.Builder<AlternativesEntry.Builder> {
		private final List<LootPoolEntryContainer> entries = new ArrayList<>();

		public Builder(LootPoolEntryContainer.Builder<?>... entries) {
			for (LootPoolEntryContainer.Builder<?> entry : entries) this.entries.add(entry.build());
		}

		@Override
		protected AlternativesEntry.Builder getThis() {
			return this;
		}

		@Override
		public AlternativesEntry.Builder otherwise(LootPoolEntryContainer.Builder<?> alternative) {
			entries.add(alternative.build());
			return this;
		}

		@Override
		public LootPoolEntryContainer build() {
			return new AlternativesEntry(List.copyOf(entries), getConditions());
		}
	}
}
