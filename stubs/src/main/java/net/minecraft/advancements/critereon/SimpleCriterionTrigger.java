// Stand-in for Minecraft's SimpleCriterionTrigger: a plain replacement holding only the members this mod calls.
package net.minecraft.advancements.critereon;

import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.server.level.ServerPlayer;

public abstract class SimpleCriterionTrigger<T extends SimpleCriterionTrigger.SimpleInstance> implements CriterionTrigger<T> {
	protected void trigger(ServerPlayer player, Predicate<T> testTrigger) {
		// Awarding progress needs the player's advancement tracker on a running server.
	}

	public interface SimpleInstance extends CriterionTriggerInstance {
		Optional<ContextAwarePredicate> player();
	}
}
