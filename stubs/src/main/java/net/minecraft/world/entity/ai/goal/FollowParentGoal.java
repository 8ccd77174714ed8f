// Stand-in for Minecraft's FollowParentGoal: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;

import javax.annotation.Nullable;

import net.minecraft.world.entity.animal.Animal;

public class FollowParentGoal extends Goal {
	private final Animal animal;
	@Nullable
	private Animal parent;
	private final double speedModifier;
	private int timeToRecalcPath;

	public FollowParentGoal(Animal animal, double speedModifier) {
		this.animal = animal;
		this.speedModifier = speedModifier;
	}

	@Override
	public boolean canUse() {
		if (this.animal.getAge() >= 0) {
			return false;
		}
		// When adults tie on distance, min keeps the first one listed, whereas Minecraft's loop
		// keeps the last.
		Animal nearest = this.animal.level().getEntitiesOfClass(this.animal.getClass(), this.animal.getBoundingBox().inflate(8.0, 4.0, 8.0)).stream()
			.filter(other -> other.getAge() >= 0)
			.min(Comparator.comparingDouble(this.animal::distanceToSqr))
			.orElse(null);
		if (nearest == null || this.animal.distanceToSqr(nearest) < 9.0) {
			return false;
		}
		this.parent = nearest;
		return true;
	}

	@Override
	public boolean canContinueToUse() {
		if (this.animal.getAge() >= 0 || this.parent == null || !this.parent.isAlive()) {
			return false;
		}
		double distance = this.animal.distanceToSqr(this.parent);
		return distance >= 9.0 && distance <= 256.0;
	}

	@Override
	public void start() {
		this.timeToRecalcPath = 0;
	}

	@Override
	public void stop() {
		this.parent = null;
	}

	@Override
	public void tick() {
		if (--this.timeToRecalcPath <= 0) {
			this.timeToRecalcPath = this.adjustedTickDelay(10);
			this.animal.getNavigation().moveTo(this.parent, this.speedModifier);
		}
	}
}
