// Stand-in for Minecraft's InvertedLootItemCondition: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot.predicates;

public record InvertedLootItemCondition(LootItemCondition term) implements LootItemCondition {
	public static LootItemCondition.Builder invert(LootItemCondition.Builder toInvert) {
		return () -> new InvertedLootItemCondition(toInvert.build());
	}
}
