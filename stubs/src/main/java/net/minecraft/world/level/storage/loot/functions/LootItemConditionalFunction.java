// Stand-in for Minecraft's LootItemConditionalFunction: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot.functions;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * Predicates are only stored here, while Minecraft's class tests them together and skips the
 * function's effect when any fails.
 */
public abstract class LootItemConditionalFunction implements LootItemFunction {
	protected final List<LootItemCondition> predicates;

	protected LootItemConditionalFunction(List<LootItemCondition> predicates) {
		this.predicates = predicates;
	}

	public List<LootItemCondition> getPredicates() {
		return predicates;
	}

	public abstract static class Builder<T extends LootItemConditionalFunction.Builder<T>> implements LootItemFunction.Builder, ConditionUserBuilder<T> {
		private final List<LootItemCondition> conditions = new ArrayList<>();

		@Override
		public T when(LootItemCondition.Builder condition) {
			conditions.add(condition.build());
			return getThis();
		}

		@Override
		public final T unwrap() {
			return getThis();
		}

		protected abstract T getThis();

		protected List<LootItemCondition> getConditions() {
			return List.copyOf(conditions);
		}
	}
}
