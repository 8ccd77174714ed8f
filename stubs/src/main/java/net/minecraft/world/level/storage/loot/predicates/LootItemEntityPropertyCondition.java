// Stand-in for Minecraft's LootItemEntityPropertyCondition: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.Optional;
import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.world.level.storage.loot.LootContext;

/**
 * Holds only the predicate and target; unlike Minecraft's condition, it has no test against a loot
 * context.
 */
public record LootItemEntityPropertyCondition(Optional<EntityPredicate> predicate, LootContext.EntityTarget entityTarget) implements LootItemCondition {
	public static LootItemCondition.Builder hasProperties(LootContext.EntityTarget target, EntityPredicate.Builder predicate) {
		return () -> new LootItemEntityPropertyCondition(Optional.of(predicate.build()), target);
	}

	public static LootItemCondition.Builder hasProperties(LootContext.EntityTarget target, EntityPredicate predicate) {
		return () -> new LootItemEntityPropertyCondition(Optional.of(predicate), target);
	}
}
