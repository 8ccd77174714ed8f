// Stand-in for Minecraft's ConditionalEffect: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item.enchantment;

import java.util.Optional;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public record ConditionalEffect<T>(T effect, Optional<LootItemCondition> requirements) {
}
