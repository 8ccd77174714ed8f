// Stand-in for Minecraft's SetItemCountFunction: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot.functions;

import java.util.List;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class SetItemCountFunction extends LootItemConditionalFunction {
	private final NumberProvider value;
	private final boolean add;

	SetItemCountFunction(List<LootItemCondition> predicates, NumberProvider value, boolean add) {
		super(predicates);
		this.value = value;
		this.add = add;
	}

	public NumberProvider getValue() {
		return value;
	}

	public boolean isAdd() {
		return add;
	}

	public static LootItemConditionalFunction.Builder<?> setCount(NumberProvider value) {
		return new SetItemCountFunction.Builder(value);
	}

	public static class Builder extends LootItemConditionalFunction.Builder<SetItemCountFunction.Builder> {
		private final NumberProvider value;

		Builder(NumberProvider value) {
			this.value = value;
		}

		@Override
		protected SetItemCountFunction.Builder getThis() {
			return this;
		}

		@Override
		public LootItemFunction build() {
			return new SetItemCountFunction(getConditions(), value, false);
		}
	}
}
