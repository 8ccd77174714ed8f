// Stand-in for Minecraft's CaveSurface: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.levelgen.placement;

public enum CaveSurface {
	CEILING,
	FLOOR
}
