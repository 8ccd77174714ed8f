// Stand-in for Minecraft's BlockStateProvider: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.levelgen.feature.stateproviders;

public class BlockStateProvider {
}
