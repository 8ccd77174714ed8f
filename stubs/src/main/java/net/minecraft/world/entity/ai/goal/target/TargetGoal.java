// Stand-in for Minecraft's TargetGoal: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.goal.target;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public abstract class TargetGoal extends Goal {
	protected final Mob mob;
	protected final boolean mustSee;
	@Nullable
	protected LivingEntity targetMob;

	public TargetGoal(Mob mob, boolean mustSee) {
		this.mob = mob;
		this.mustSee = mustSee;
	}

	@Override
	public boolean canContinueToUse() {
		LivingEntity target = this.mob.getTarget();
		if (target == null) {
			target = this.targetMob;
		}
		if (target == null || !this.mob.canAttack(target) || !target.isAlive()) {
			return false;
		}
		// The game also drops teammates, invulnerable players, and, with mustSee, targets unseen
		// too long.
		double distance = this.getFollowDistance();
		if (this.mob.distanceToSqr(target) > distance * distance) {
			return false;
		}
		this.mob.setTarget(target);
		return true;
	}

	protected double getFollowDistance() {
		return this.mob.getAttributeValue(Attributes.FOLLOW_RANGE);
	}

	@Override
	public void stop() {
		this.mob.setTarget(null);
		this.targetMob = null;
	}

	protected boolean canAttack(@Nullable LivingEntity target, TargetingConditions conditions) {
		// The game also rejects targets outside the mob's restriction.
		return target != null && conditions.test(this.mob, target);
	}
}
