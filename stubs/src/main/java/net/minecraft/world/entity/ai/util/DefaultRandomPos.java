// Stand-in for Minecraft's DefaultRandomPos: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
	@Nullable
	public static Vec3 getPos(PathfinderMob mob, int radius, int verticalDistance) {
		return null;
	}
}
