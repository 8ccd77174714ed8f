// Stand-in for Minecraft's RenderShape: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block;

public enum RenderShape {
	INVISIBLE,
	ENTITYBLOCK_ANIMATED,
	MODEL
}
