// Stand-in for Minecraft's LootContextParamSet: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.LinkedHashSet;
import java.util.Set;

public class LootContextParamSet {
	private final Set<LootContextParam<?>> required;
	private final Set<LootContextParam<?>> all;

	LootContextParamSet(Set<LootContextParam<?>> required, Set<LootContextParam<?>> optional) {
		// Set.copyOf gives no fixed iteration order, so getRequired may iterate in any order.
		// Minecraft builds ImmutableSets instead, which keep the order the parameters were added.
		this.required = Set.copyOf(required);
		Set<LootContextParam<?>> both = new LinkedHashSet<>(required);
		both.addAll(optional);
		this.all = Set.copyOf(both);
	}

	public boolean isAllowed(LootContextParam<?> param) {
		return all.contains(param);
	}

	public Set<LootContextParam<?>> getRequired() {
		return required;
	}

	public static LootContextParamSet.Builder builder() {
		return new LootContextParamSet.Builder();
	}

	public static class Builder {
		private final Set<LootContextParam<?>> required = new LinkedHashSet<>();
		private final Set<LootContextParam<?>> optional = new LinkedHashSet<>();

		public LootContextParamSet.Builder required(LootContextParam<?> param) {
			if (optional.contains(param)) throw new IllegalArgumentException("Parameter " + param.getName() + " is already optional");
			required.add(param);
			return this;
		}

		public LootContextParamSet.Builder optional(LootContextParam<?> param) {
			if (required.contains(param)) throw new IllegalArgumentException("Parameter " + param.getName() + " is already required");
			optional.add(param);
			return this;
		}

		public LootContextParamSet build() {
			return new LootContextParamSet(required, optional);
		}
	}
}
