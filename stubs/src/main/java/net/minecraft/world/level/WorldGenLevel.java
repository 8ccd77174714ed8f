// Stand-in for Minecraft's WorldGenLevel: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
}
