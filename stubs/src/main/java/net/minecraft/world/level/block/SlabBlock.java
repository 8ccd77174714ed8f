// Stand-in for Minecraft's SlabBlock: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block;

public class SlabBlock extends Block {
	public SlabBlock(Properties properties) {
		super(properties);
	}
}
