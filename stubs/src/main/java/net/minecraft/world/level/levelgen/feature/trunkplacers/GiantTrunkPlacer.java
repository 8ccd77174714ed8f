// Stand-in for Minecraft's GiantTrunkPlacer: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

public class GiantTrunkPlacer {
}
