// Stand-in for Minecraft's MobEffectCategory: a plain replacement holding only the members this mod calls.
package net.minecraft.world.effect;

public enum MobEffectCategory {
	BENEFICIAL,
	HARMFUL,
	NEUTRAL
}
