// Stand-in for Minecraft's FoliagePlacerType: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

public class FoliagePlacerType {
}
