// Stand-in for Minecraft's PinkPetalsBlock: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block;

public class PinkPetalsBlock extends BushBlock {
	public PinkPetalsBlock(Properties properties) {
		super(properties);
	}
}
