// Stand-in for Minecraft's LeavesBlock: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block;

public class LeavesBlock extends Block {
	public LeavesBlock(Properties properties) {
		super(properties);
	}
}
