// Stand-in for Minecraft's Rarity: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item;

public enum Rarity {
	COMMON,
	UNCOMMON,
	RARE,
	EPIC
}
