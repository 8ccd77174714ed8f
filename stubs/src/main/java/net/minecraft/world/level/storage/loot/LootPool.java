// Stand-in for Minecraft's LootPool: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
	private final List<LootPoolEntryContainer> entries;
	private final List<LootItemCondition> conditions;
	private final List<LootItemFunction> functions;
	private final NumberProvider rolls;
	private final NumberProvider bonusRolls;

	LootPool(List<LootPoolEntryContainer> entries, List<LootItemCondition> conditions, List<LootItemFunction> functions, NumberProvider rolls, NumberProvider bonusRolls) {
		this.entries = entries;
		this.conditions = conditions;
		this.functions = functions;
		this.rolls = rolls;
		this.bonusRolls = bonusRolls;
	}

	public List<LootPoolEntryContainer> getEntries() {
		return entries;
	}

	public List<LootItemCondition> getConditions() {
		return conditions;
	}

	public List<LootItemFunction> getFunctions() {
		return functions;
	}

	public NumberProvider getRolls() {
		return rolls;
	}

	public NumberProvider getBonusRolls() {
		return bonusRolls;
	}

	public static LootPool.Builder lootPool() {
		return new LootPool.Builder();
	}

	public static class Builder implements FunctionUserBuilder<LootPool.Builder>, ConditionUserBuilder<LootPool.Builder> {
		private final List<LootPoolEntryContainer> entries = new ArrayList<>();
		private final List<LootItemCondition> conditions = new ArrayList<>();
		private final List<LootItemFunction> functions = new ArrayList<>();
		private NumberProvider rolls = ConstantValue.exactly(1.0F);
		private NumberProvider bonusRolls = ConstantValue.exactly(0.0F);

		public LootPool.Builder setRolls(NumberProvider rolls) {
			this.rolls = rolls;
			return this;
		}

		public LootPool.Builder add(LootPoolEntryContainer.Builder<?> entry) {
			entries.add(entry.build());
			return this;
		}

		@Override
		public LootPool.Builder when(LootItemCondition.Builder condition) {
			conditions.add(condition.build());
			return this;
		}

		@Override
		public LootPool.Builder apply(LootItemFunction.Builder function) {
			functions.add(function.build());
			return this;
		}

		@Override
		public LootPool.Builder unwrap() {
			return this;
		}

		/**
		 * A null rolls value passes into the pool here, while Minecraft's builder throws when
		 * rolls is unset.
		 */
		public LootPool build() {
			return new LootPool(List.copyOf(entries), List.copyOf(conditions), List.copyOf(functions), rolls, bonusRolls);
		}
	}
}
