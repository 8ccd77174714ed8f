// Stand-in for Minecraft's DismountHelper: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.vehicle;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class DismountHelper {
	public static int[][] offsetsForDirection(Direction direction) {
		Direction right = direction.getClockWise();
		Direction left = right.getOpposite();
		Direction back = direction.getOpposite();
		return new int[][] {
			{right.getStepX(), right.getStepZ()},
			{left.getStepX(), left.getStepZ()},
			{back.getStepX() + right.getStepX(), back.getStepZ() + right.getStepZ()},
			{back.getStepX() + left.getStepX(), back.getStepZ() + left.getStepZ()},
			{direction.getStepX() + right.getStepX(), direction.getStepZ() + right.getStepZ()},
			{direction.getStepX() + left.getStepX(), direction.getStepZ() + left.getStepZ()},
			{back.getStepX(), back.getStepZ()},
			{direction.getStepX(), direction.getStepZ()}
		};
	}

	public static boolean isBlockFloorValid(double height) {
		return !Double.isInfinite(height) && height < 1.0;
	}

	/**
	 * Always true here, while Minecraft returns false when the box collides with blocks.
	 */
	public static boolean canDismountTo(Level level, LivingEntity passenger, AABB box) {
		return true;
	}
}
