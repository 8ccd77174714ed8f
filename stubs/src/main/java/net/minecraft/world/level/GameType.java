// Stand-in for Minecraft's GameType: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level;

public enum GameType {
	SURVIVAL,
	CREATIVE,
	ADVENTURE,
	SPECTATOR
}
