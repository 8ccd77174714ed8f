// Stand-in for Minecraft's TargetingConditions: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class TargetingConditions {
	private final boolean isCombat;
	private double range = -1.0;
	private boolean checkLineOfSight = true;
	@Nullable
	private Predicate<LivingEntity> selector;

	private TargetingConditions(boolean isCombat) {
		this.isCombat = isCombat;
	}

	public static TargetingConditions forCombat() {
		return new TargetingConditions(true);
	}

	public static TargetingConditions forNonCombat() {
		return new TargetingConditions(false);
	}

	public TargetingConditions range(double range) {
		this.range = range;
		return this;
	}

	public TargetingConditions ignoreLineOfSight() {
		this.checkLineOfSight = false;
		return this;
	}

	public TargetingConditions selector(@Nullable Predicate<LivingEntity> selector) {
		this.selector = selector;
		return this;
	}

	public boolean test(@Nullable LivingEntity source, LivingEntity target) {
		if (source == target || !target.isAlive()) {
			return false;
		}
		if (this.selector != null && !this.selector.test(target)) {
			return false;
		}
		if (source != null) {
			if (this.isCombat && (!source.canAttack(target) || source.isAlliedTo(target))) {
				return false;
			}
			// Minecraft scales the range by the target's visibility and never lets it fall below
			// two blocks; this stub compares against the raw range.
			if (this.range > 0.0 && source.distanceToSqr(target) > this.range * this.range) {
				return false;
			}
			if (this.checkLineOfSight && source instanceof Mob mob && !mob.getSensing().hasLineOfSight(target)) {
				return false;
			}
		}
		return true;
	}
}
