// Stand-in for Minecraft's Path: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.pathfinder;

public class Path {
}
