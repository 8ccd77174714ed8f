// Stand-in for Minecraft's ConfiguredFeature: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.levelgen.feature;

public class ConfiguredFeature {
}
