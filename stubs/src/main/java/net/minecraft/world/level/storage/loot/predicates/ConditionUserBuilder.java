// Stand-in for Minecraft's ConditionUserBuilder: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot.predicates;

public interface ConditionUserBuilder<T extends ConditionUserBuilder<T>> {
	T when(LootItemCondition.Builder condition);

	T unwrap();
}
