// Stand-in for Minecraft's ConstantValue: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.level.storage.loot.LootContext;

public record ConstantValue(float value) implements NumberProvider {
	public static ConstantValue exactly(float value) {
		return new ConstantValue(value);
	}

	@Override
	public float getFloat(LootContext context) {
		return value;
	}
}
