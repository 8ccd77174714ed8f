// Stand-in for Minecraft's WallSignBlock: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block;

public class WallSignBlock {
}
