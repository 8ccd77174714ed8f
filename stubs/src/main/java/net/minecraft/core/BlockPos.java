// Stand-in for Minecraft's BlockPos: a plain replacement holding only the members this mod calls.
package net.minecraft.core;

public class BlockPos {
}
