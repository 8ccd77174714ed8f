// Stand-in for Minecraft's ChunkGenerator: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.chunk;

public abstract class ChunkGenerator {
}
