// Stand-in for Minecraft's MobCategory: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity;

public enum MobCategory {
	MONSTER,
	CREATURE,
	WATER_CREATURE,
	MISC
}
