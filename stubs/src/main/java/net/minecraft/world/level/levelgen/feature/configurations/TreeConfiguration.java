// Stand-in for Minecraft's TreeConfiguration: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.levelgen.feature.configurations;

public class TreeConfiguration {
}
