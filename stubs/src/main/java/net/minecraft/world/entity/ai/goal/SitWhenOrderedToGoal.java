// Stand-in for Minecraft's SitWhenOrderedToGoal: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class SitWhenOrderedToGoal extends Goal {
	private final TamableAnimal mob;

	public SitWhenOrderedToGoal(TamableAnimal mob) {
		this.mob = mob;
		this.setFlags(EnumSet.of(Flag.JUMP, Flag.MOVE));
	}

	@Override
	public boolean canContinueToUse() {
		return this.mob.isOrderedToSit();
	}

	@Override
	public boolean canUse() {
		if (!this.mob.isTame() || this.mob.isInWaterOrBubble() || !this.mob.onGround()) {
			return false;
		}
		LivingEntity owner = this.mob.getOwner();
		if (owner == null) {
			return true;
		}
		return (!(this.mob.distanceToSqr(owner) < 144.0) || owner.getLastHurtByMob() == null) && this.mob.isOrderedToSit();
	}

	@Override
	public void start() {
		this.mob.getNavigation().stop();
		this.mob.setInSittingPose(true);
	}

	@Override
	public void stop() {
		this.mob.setInSittingPose(false);
	}
}
