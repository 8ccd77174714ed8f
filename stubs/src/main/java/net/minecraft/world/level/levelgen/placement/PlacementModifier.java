// Stand-in for Minecraft's PlacementModifier: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.levelgen.placement;

public abstract class PlacementModifier {
}
