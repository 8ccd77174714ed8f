// Stand-in for Minecraft's MatchTool: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.Optional;
import net.minecraft.advancements.critereon.ItemPredicate;

public record MatchTool(Optional<ItemPredicate> predicate) implements LootItemCondition {
	public static LootItemCondition.Builder toolMatches(ItemPredicate.Builder predicate) {
		return () -> new MatchTool(Optional.of(predicate.build()));
	}
}
