// Stand-in for Minecraft's LootPoolSingletonContainer: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
	public static final int DEFAULT_WEIGHT = 1;
	public static final int DEFAULT_QUALITY = 0;
	protected final int weight;
	protected final int quality;
	protected final List<LootItemFunction> functions;

	protected LootPoolSingletonContainer(int weight, int quality, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
		super(conditions);
		this.weight = weight;
		this.quality = quality;
		this.functions = functions;
	}

	/**
	 * The plain weight is returned, while Minecraft's entry reports weight plus quality times
	 * luck, floored at zero.
	 */
	public int getWeight() {
		return weight;
	}

	public int getQuality() {
		return quality;
	}

	public List<LootItemFunction> getFunctions() {
		return functions;
	}

	public abstract static class Builder<T extends LootPoolSingletonContainer.Builder<T>> extends LootPoolEntryContainer.Builder<T> implements FunctionUserBuilder<T> {
		protected int weight = DEFAULT_WEIGHT;
		protected int quality = DEFAULT_QUALITY;
		private final List<LootItemFunction> functions = new ArrayList<>();

		@Override
		public T apply(LootItemFunction.Builder function) {
			functions.add(function.build());
			return getThis();
		}

		protected List<LootItemFunction> getFunctions() {
			return List.copyOf(functions);
		}

		public T setWeight(int weight) {
			this.weight = weight;
			return getThis();
		}

		public T setQuality(int quality) {
			this.quality = quality;
			return getThis();
		}
	}
}
