// Stand-in for Minecraft's FeatureConfiguration: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.levelgen.feature.configurations;

public interface FeatureConfiguration {
}
