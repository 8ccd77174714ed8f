// Stand-in for Minecraft's TrunkPlacerType: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

public class TrunkPlacerType {
}
