// Stand-in for Minecraft's NearestAttackableTargetGoal: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.phys.AABB;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
	protected final Class<T> targetType;
	protected final int randomInterval;
	@Nullable
	protected LivingEntity target;
	protected TargetingConditions targetConditions;

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
		this(mob, targetType, 10, mustSee, false, null);
	}

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, Predicate<LivingEntity> selector) {
		this(mob, targetType, 10, mustSee, false, selector);
	}

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, boolean mustReach) {
		this(mob, targetType, 10, mustSee, mustReach, null);
	}

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> selector) {
		// mustReach is dropped here. The game passes it to the base goal, which then also requires
		// a path to the target.
		super(mob, mustSee);
		this.targetType = targetType;
		this.randomInterval = reducedTickDelay(randomInterval);
		this.setFlags(EnumSet.of(Flag.TARGET));
		this.targetConditions = TargetingConditions.forCombat().range(this.getFollowDistance()).selector(selector);
		if (!mustSee) {
			this.targetConditions.ignoreLineOfSight();
		}
	}

	@Override
	public boolean canUse() {
		if (this.randomInterval > 0 && this.mob.getRandom().nextInt(this.randomInterval) != 0) {
			return false;
		}
		this.findTarget();
		return this.target != null;
	}

	protected AABB getTargetSearchArea(double distance) {
		return this.mob.getBoundingBox().inflate(distance, 4.0, distance);
	}

	protected void findTarget() {
		// Players come from this class search too, ranked by distance from the mob's feet. The
		// game ranks from its eye height.
		this.target = this.mob.level().getEntitiesOfClass(this.targetType, this.getTargetSearchArea(this.getFollowDistance())).stream()
			.filter(candidate -> this.targetConditions.test(this.mob, candidate))
			.min(Comparator.comparingDouble(this.mob::distanceToSqr))
			.orElse(null);
	}

	@Override
	public void start() {
		this.mob.setTarget(this.target);
		super.start();
	}
}
