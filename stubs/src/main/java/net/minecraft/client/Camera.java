// Stand-in for Minecraft's Camera: a plain replacement holding only the members this mod calls.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
	private Vec3 position = Vec3.ZERO;

	public Vec3 getPosition() {
		return this.position;
	}

	protected void setPosition(Vec3 position) {
		this.position = position;
	}
}
