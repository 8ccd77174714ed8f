// Stand-in for Minecraft's TwoLayersFeatureSize: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.levelgen.feature.featuresize;

public class TwoLayersFeatureSize {
}
