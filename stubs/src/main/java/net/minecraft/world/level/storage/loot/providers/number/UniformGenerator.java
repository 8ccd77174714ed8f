// Stand-in for Minecraft's UniformGenerator: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.level.storage.loot.LootContext;

/**
 * Gives min without a random draw when min is not below max, where Minecraft always draws.
 */
public record UniformGenerator(NumberProvider min, NumberProvider max) implements NumberProvider {
	public static UniformGenerator between(float min, float max) {
		return new UniformGenerator(ConstantValue.exactly(min), ConstantValue.exactly(max));
	}

	@Override
	public float getFloat(LootContext context) {
		float lo = min.getFloat(context);
		float hi = max.getFloat(context);
		return lo >= hi ? lo : lo + context.getRandom().nextFloat() * (hi - lo);
	}

	@Override
	public int getInt(LootContext context) {
		int lo = min.getInt(context);
		int hi = max.getInt(context);
		return lo >= hi ? lo : lo + context.getRandom().nextInt(hi - lo + 1);
	}
}
