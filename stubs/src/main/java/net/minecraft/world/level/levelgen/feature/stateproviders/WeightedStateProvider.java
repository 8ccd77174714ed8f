// Stand-in for Minecraft's WeightedStateProvider: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.levelgen.feature.stateproviders;

public class WeightedStateProvider {
}
