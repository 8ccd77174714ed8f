// Stand-in for Minecraft's Biome: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.biome;

public final class Biome {
}
