// Stand-in for Minecraft's PanicGoal: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

public class PanicGoal extends Goal {
	protected final PathfinderMob mob;
	protected final double speedModifier;
	protected double posX;
	protected double posY;
	protected double posZ;
	protected boolean isRunning;

	public PanicGoal(PathfinderMob mob, double speedModifier) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.setFlags(EnumSet.of(Flag.MOVE));
	}

	@Override
	public boolean canUse() {
		return this.shouldPanic() && this.findRandomPosition();
	}

	protected boolean shouldPanic() {
		// The game also panics a mob that is freezing or on fire, and when on fire it looks for
		// water first.
		return this.mob.getLastHurtByMob() != null;
	}

	protected boolean findRandomPosition() {
		Vec3 pos = DefaultRandomPos.getPos(this.mob, 5, 4);
		if (pos == null) {
			return false;
		}
		this.posX = pos.x;
		this.posY = pos.y;
		this.posZ = pos.z;
		return true;
	}

	@Override
	public void start() {
		this.mob.getNavigation().moveTo(this.posX, this.posY, this.posZ, this.speedModifier);
		this.isRunning = true;
	}

	@Override
	public void stop() {
		this.isRunning = false;
	}

	@Override
	public boolean canContinueToUse() {
		return !this.mob.getNavigation().isDone();
	}
}
