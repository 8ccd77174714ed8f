// Stand-in for Minecraft's AnyOfCondition: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.ArrayList;
import java.util.List;

public record AnyOfCondition(List<LootItemCondition> terms) implements LootItemCondition {
	public static AnyOfCondition.Builder anyOf(LootItemCondition.Builder... conditions) {
		return new AnyOfCondition.Builder(conditions);
	}

	public static class Builder implements LootItemCondition.Builder {
		private final List<LootItemCondition> terms = new ArrayList<>();

		public Builder(LootItemCondition.Builder... conditions) {
			for (LootItemCondition.Builder condition : conditions) terms.add(condition.build());
		}

		@Override
		public AnyOfCondition.Builder or(LootItemCondition.Builder condition) {
			terms.add(condition.build());
			return this;
		}

		@Override
		public LootItemCondition build() {
			return new AnyOfCondition(List.copyOf(terms));
		}
	}
}
