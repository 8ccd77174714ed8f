// Stand-in for Minecraft's BreedGoal: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class BreedGoal extends Goal {
	protected final Animal animal;
	private final Class<? extends Animal> partnerClass;
	protected final Level level;
	@Nullable
	protected Animal partner;
	private int loveTime;
	private final double speedModifier;

	public BreedGoal(Animal animal, double speedModifier) {
		this(animal, speedModifier, animal.getClass());
	}

	public BreedGoal(Animal animal, double speedModifier, Class<? extends Animal> partnerClass) {
		this.animal = animal;
		this.level = animal.level();
		this.partnerClass = partnerClass;
		this.speedModifier = speedModifier;
		this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	@Override
	public boolean canUse() {
		if (!this.animal.isInLove()) {
			return false;
		}
		this.partner = this.getFreePartner();
		return this.partner != null;
	}

	@Override
	public boolean canContinueToUse() {
		// Lacks the game's check that the partner is not panicking.
		return this.partner != null && this.partner.isAlive() && this.partner.isInLove() && this.loveTime < 60;
	}

	@Override
	public void stop() {
		this.partner = null;
		this.loveTime = 0;
	}

	@Override
	public void tick() {
		this.animal.getLookControl().setLookAt(this.partner, 10.0F, this.animal.getMaxHeadXRot());
		this.animal.getNavigation().moveTo(this.partner, this.speedModifier);
		this.loveTime++;
		if (this.loveTime >= this.adjustedTickDelay(60) && this.animal.distanceToSqr(this.partner) < 9.0) {
			this.breed();
		}
	}

	@Nullable
	private Animal getFreePartner() {
		// Takes any mate in the box; the game also limits partners to 8 blocks' distance.
		return this.level.getEntitiesOfClass(this.partnerClass, this.animal.getBoundingBox().inflate(8.0)).stream()
			.filter(other -> this.animal.canMate(other))
			.min(Comparator.comparingDouble(this.animal::distanceToSqr))
			.orElse(null);
	}

	protected void breed() {
		this.animal.spawnChildFromBreeding((ServerLevel) this.level, this.partner);
	}
}
