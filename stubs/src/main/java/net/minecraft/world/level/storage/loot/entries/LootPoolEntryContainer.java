// Stand-in for Minecraft's LootPoolEntryContainer: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolEntryContainer {
	protected final List<LootItemCondition> conditions;

	protected LootPoolEntryContainer(List<LootItemCondition> conditions) {
		this.conditions = conditions;
	}

	public List<LootItemCondition> getConditions() {
		return conditions;
	}

	public abstract static class Builder<T extends LootPoolEntryContainer.Builder<T>> implements ConditionUserBuilder<T> {
		private final List<LootItemCondition> conditions = new ArrayList<>();

		protected abstract T getThis();

		@Override
		public T when(LootItemCondition.Builder condition) {
			conditions.add(condition.build());
			return getThis();
		}

		@Override
		public final T unwrap() {
			return getThis();
		}

		protected List<LootItemCondition> getConditions() {
			return List.copyOf(conditions);
		}

		public AlternativesEntry.Builder otherwise(LootPoolEntryContainer.Builder<?> alternative) {
			return new AlternativesEntry.Builder(this, alternative);
		}

		public abstract LootPoolEntryContainer build();
	}
}
