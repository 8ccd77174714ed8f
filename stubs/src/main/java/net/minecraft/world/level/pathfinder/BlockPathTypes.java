// Stand-in for Minecraft's BlockPathTypes: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.pathfinder;

public class BlockPathTypes {
}
