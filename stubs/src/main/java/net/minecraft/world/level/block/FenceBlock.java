// Stand-in for Minecraft's FenceBlock: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block;

public class FenceBlock extends Block {
	public FenceBlock(Properties properties) {
		super(properties);
	}
}
