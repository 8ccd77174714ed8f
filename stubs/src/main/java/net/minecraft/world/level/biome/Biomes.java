// Stand-in for Minecraft's Biomes: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.biome;

public class Biomes {
}
