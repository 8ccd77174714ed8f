// Stand-in for Minecraft's ProjectileUtil: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
	/**
	 * Always returns a block miss at the ray's end and ignores the filter, while Minecraft clips
	 * against blocks and entities.
	 */
	public static HitResult getHitResultOnViewVector(Entity entity, Predicate<Entity> filter, double distance) {
		Vec3 view = entity.getViewVector(0.0F);
		Vec3 end = entity.getEyePosition().add(view.scale(distance));
		return BlockHitResult.miss(end, nearest(view), BlockPos.containing(end.x, end.y, end.z));
	}

	private static Direction nearest(Vec3 vector) {
		double x = Math.abs(vector.x);
		double y = Math.abs(vector.y);
		double z = Math.abs(vector.z);
		if (x >= y && x >= z) {
			return vector.x > 0.0 ? Direction.EAST : Direction.WEST;
		}
		if (y >= z) {
			return vector.y > 0.0 ? Direction.UP : Direction.DOWN;
		}
		return vector.z > 0.0 ? Direction.SOUTH : Direction.NORTH;
	}
}
