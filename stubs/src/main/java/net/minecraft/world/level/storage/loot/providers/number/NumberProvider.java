// Stand-in for Minecraft's NumberProvider: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.level.storage.loot.LootContext;

public interface NumberProvider {
	float getFloat(LootContext context);

	default int getInt(LootContext context) {
		return Math.round(getFloat(context));
	}
}
