// Stand-in for Minecraft's TreeGrower: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block.grower;

public class TreeGrower {
}
