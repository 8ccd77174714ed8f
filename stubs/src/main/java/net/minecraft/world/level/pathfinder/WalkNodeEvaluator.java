// Stand-in for Minecraft's WalkNodeEvaluator: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;

public class WalkNodeEvaluator {
	/**
	 * Only water, land pathfindability and a sturdy floor below are checked in this stub, while
	 * Minecraft's evaluator also classifies fire, lava, fences and nearby danger.
	 */
	public static PathType getPathTypeStatic(Mob mob, BlockPos pos) {
		Level level = mob.level();
		BlockState state = level.getBlockState(pos);
		if (state.getFluidState().is(Fluids.WATER)) return PathType.WATER;
		if (!state.isPathfindable(PathComputationType.LAND)) return PathType.BLOCKED;
		BlockPos below = pos.below();
		return level.getBlockState(below).isFaceSturdy(level, below, net.minecraft.core.Direction.UP) ? PathType.WALKABLE : PathType.OPEN;
	}
}
