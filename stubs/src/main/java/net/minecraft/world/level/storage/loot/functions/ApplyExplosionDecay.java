// Stand-in for Minecraft's ApplyExplosionDecay: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot.functions;

import java.util.List;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * This stub never changes drops, while Minecraft's function keeps each item only with chance one
 * over the explosion radius.
 */
public class ApplyExplosionDecay extends LootItemConditionalFunction {
	ApplyExplosionDecay(List<LootItemCondition> predicates) {
		super(predicates);
	}

	public static LootItemConditionalFunction.Builder<?> explosionDecay() {
		return new ApplyExplosionDecay.Builder();
	}

	public static class Builder extends LootItemConditionalFunction.Builder<ApplyExplosionDecay.Builder> {
		@Override
		protected ApplyExplosionDecay.Builder getThis() {
			return this;
		}

		@Override
		public LootItemFunction build() {
			return new ApplyExplosionDecay(getConditions());
		}
	}
}
