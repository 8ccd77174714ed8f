// Stand-in for Minecraft's EntityDimensions: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public record EntityDimensions(float width, float height, float eyeHeight, boolean fixed) {
	public static EntityDimensions scalable(float width, float height) {
		return new EntityDimensions(width, height, height * 0.85F, false);
	}

	public AABB makeBoundingBox(Vec3 pos) {
		float half = this.width / 2.0F;
		return new AABB(pos.x - half, pos.y, pos.z - half, pos.x + half, pos.y + this.height, pos.z + half);
	}
}
