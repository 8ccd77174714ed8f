// Stand-in for Minecraft's LootItemFunction: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot.functions;

public interface LootItemFunction {
	interface Builder {
		LootItemFunction build();
	}
}
