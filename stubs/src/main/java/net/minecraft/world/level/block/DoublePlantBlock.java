// Stand-in for Minecraft's DoublePlantBlock: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block;

public class DoublePlantBlock {
}
