// Stand-in for Minecraft's Camera: a plain replacement holding only the members this mod calls.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.phys.Vec3;

public class Camera {
	private Vec3 position = Vec3.ZERO;

	public Vec3 getPosition() {
		return this.position;
	}

	// The stand-in has no third person view: the camera sits at the entity's eyes.
	public void setup(BlockGetter level, Entity entity, boolean detached, boolean thirdPersonReverse, float partialTick) {
		this.setPosition(entity.getEyePosition(partialTick));
	}

	protected void setPosition(Vec3 position) {
		this.position = position;
	}
}
