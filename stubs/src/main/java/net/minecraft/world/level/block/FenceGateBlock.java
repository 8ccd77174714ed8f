// Stand-in for Minecraft's FenceGateBlock: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.WoodType;

public class FenceGateBlock extends Block {
	private final WoodType type;

	public FenceGateBlock(WoodType type, Properties properties) {
		super(properties);
		this.type = type;
	}
}
