// Stand-in for Minecraft's LootContext: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot;

import net.minecraft.util.RandomSource;

public class LootContext {
	private final LootParams params;
	private final RandomSource random;

	public LootContext(LootParams params, RandomSource random) {
		this.params = params;
		this.random = random;
	}

	public RandomSource getRandom() {
		return random;
	}

	public enum EntityTarget {
		THIS,
		ATTACKER,
		DIRECT_ATTACKER,
		ATTACKING_PLAYER
	}
}
