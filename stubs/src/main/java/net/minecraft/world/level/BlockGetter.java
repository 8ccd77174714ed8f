// Stand-in for Minecraft's BlockGetter: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.VoxelShape;

public interface BlockGetter {
	@Nullable
	BlockEntity getBlockEntity(BlockPos pos);

	BlockState getBlockState(BlockPos pos);

	/**
	 * This stub gives a default that reads the fluid from the block state, while in Minecraft's
	 * BlockGetter this method is abstract and each implementation supplies it.
	 */
	default FluidState getFluidState(BlockPos pos) {
		return getBlockState(pos).getFluidState();
	}

	default double getBlockFloorHeight(BlockPos pos) {
		VoxelShape shape = getBlockState(pos).getCollisionShape(this, pos);
		if (!shape.isEmpty()) return shape.bounds().maxY;
		BlockPos below = pos.below();
		VoxelShape belowShape = getBlockState(below).getCollisionShape(this, below);
		double y = belowShape.isEmpty() ? 0.0 : belowShape.bounds().maxY;
		return y >= 1.0 ? y - 1.0 : Double.NEGATIVE_INFINITY;
	}
}
