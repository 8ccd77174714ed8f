// Stand-in for Minecraft's DoorBlock: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockSetType;

public class DoorBlock extends Block {
	private final BlockSetType type;

	public DoorBlock(BlockSetType type, Properties properties) {
		super(properties);
		this.type = type;
	}

	public BlockSetType type() {
		return type;
	}
}
