// Stand-in for Minecraft's DoubleBlockHalf: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block.state.properties;

public class DoubleBlockHalf {
}
