// Stand-in for Minecraft's BlockBehaviour: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block.state;

public class BlockBehaviour {
}
