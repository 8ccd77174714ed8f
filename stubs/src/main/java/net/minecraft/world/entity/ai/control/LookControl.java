// Stand-in for Minecraft's LookControl: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl {
	protected final Mob mob;
	protected float yMaxRotSpeed;
	protected float xMaxRotAngle;
	protected int lookAtCooldown;
	protected double wantedX;
	protected double wantedY;
	protected double wantedZ;

	public LookControl(Mob mob) {
		this.mob = mob;
	}

	public void setLookAt(Vec3 lookVector) {
		this.setLookAt(lookVector.x, lookVector.y, lookVector.z);
	}

	public void setLookAt(Entity entity, float deltaYaw, float deltaPitch) {
		this.setLookAt(entity.getX(), entity.getEyeY(), entity.getZ(), deltaYaw, deltaPitch);
	}

	public void setLookAt(double x, double y, double z) {
		// Yaw speed is fixed at 10 here; the game uses the mob's head rotation speed.
		this.setLookAt(x, y, z, 10.0F, (float) this.mob.getMaxHeadXRot());
	}

	public void setLookAt(double x, double y, double z, float deltaYaw, float deltaPitch) {
		this.wantedX = x;
		this.wantedY = y;
		this.wantedZ = z;
		this.yMaxRotSpeed = deltaYaw;
		this.xMaxRotAngle = deltaPitch;
		this.lookAtCooldown = 2;
	}
}
