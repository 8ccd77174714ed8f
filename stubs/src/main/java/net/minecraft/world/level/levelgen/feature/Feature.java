// Stand-in for Minecraft's Feature: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.levelgen.feature;

public class Feature {
}
