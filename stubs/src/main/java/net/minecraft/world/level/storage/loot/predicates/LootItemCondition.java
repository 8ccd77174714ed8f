// Stand-in for Minecraft's LootItemCondition: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot.predicates;

public interface LootItemCondition {
	interface Builder {
		LootItemCondition build();

		default LootItemCondition.Builder invert() {
			return InvertedLootItemCondition.invert(this);
		}

		default AnyOfCondition.Builder or(LootItemCondition.Builder other) {
			return AnyOfCondition.anyOf(this, other);
		}
	}
}
