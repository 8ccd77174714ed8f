// Stand-in for Minecraft's BrushableBlockEntity: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BrushableBlockEntity extends BlockEntity {
	public BrushableBlockEntity(BlockPos pos, BlockState blockState) {
		super(BlockEntityType.BRUSHABLE_BLOCK, pos, blockState);
	}
}
