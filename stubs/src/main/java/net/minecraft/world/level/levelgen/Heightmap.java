// Stand-in for Minecraft's Heightmap: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.levelgen;

public class Heightmap {
}
