// Stand-in for Minecraft's CarpetBlock: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block;

public class CarpetBlock extends Block {
	public CarpetBlock(Properties properties) {
		super(properties);
	}
}
