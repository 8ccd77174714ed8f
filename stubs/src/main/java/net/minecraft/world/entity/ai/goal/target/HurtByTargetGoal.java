// Stand-in for Minecraft's HurtByTargetGoal: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class HurtByTargetGoal extends TargetGoal {
	private static final TargetingConditions HURT_BY_TARGETING = TargetingConditions.forCombat().ignoreLineOfSight();
	private boolean alertSameType;
	private int timestamp;
	private final Class<?>[] toIgnoreDamage;

	public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
		super(mob, true);
		this.toIgnoreDamage = toIgnoreDamage;
		this.setFlags(EnumSet.of(Flag.TARGET));
	}

	@Override
	public boolean canUse() {
		LivingEntity attacker = this.mob.getLastHurtByMob();
		if (this.mob.getLastHurtByMobTimestamp() == this.timestamp || attacker == null) {
			return false;
		}
		for (Class<?> ignored : this.toIgnoreDamage) {
			if (ignored.isAssignableFrom(attacker.getClass())) {
				return false;
			}
		}
		return this.canAttack(attacker, HURT_BY_TARGETING);
	}

	/**
	 * The argument is ignored here. The game keeps it as a list of mob types not to alert.
	 */
	public HurtByTargetGoal setAlertOthers(Class<?>... reinforcementsToIgnore) {
		this.alertSameType = true;
		return this;
	}

	@Override
	public void start() {
		this.mob.setTarget(this.mob.getLastHurtByMob());
		this.targetMob = this.mob.getTarget();
		this.timestamp = this.mob.getLastHurtByMobTimestamp();
		if (this.alertSameType) {
			double distance = this.getFollowDistance();
			for (Mob other : this.mob.level().getEntitiesOfClass(this.mob.getClass(), this.mob.getBoundingBox().inflate(distance, 10.0, distance))) {
				// The game also skips allies of the attacker and tamed mobs with a different
				// owner.
				if (other != this.mob && other.getTarget() == null) {
					other.setTarget(this.mob.getLastHurtByMob());
				}
			}
		}
	}
}
