// Stand-in for Minecraft's ExplosionCondition: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot.predicates;

public record ExplosionCondition() implements LootItemCondition {
	public static LootItemCondition.Builder survivesExplosion() {
		return ExplosionCondition::new;
	}
}
