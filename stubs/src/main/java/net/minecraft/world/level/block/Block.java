// Stand-in for Minecraft's Block: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block;

public class Block {
}
