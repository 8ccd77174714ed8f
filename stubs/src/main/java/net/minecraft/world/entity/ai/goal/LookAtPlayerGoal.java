// Stand-in for Minecraft's LookAtPlayerGoal: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
	protected final Mob mob;
	@Nullable
	protected Entity lookAt;
	protected final float lookDistance;
	private int lookTime;
	protected final float probability;
	protected final Class<? extends LivingEntity> lookAtType;

	public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
		this(mob, lookAtType, lookDistance, 0.02F);
	}

	public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance, float probability) {
		this.mob = mob;
		this.lookAtType = lookAtType;
		this.lookDistance = lookDistance;
		this.probability = probability;
		this.setFlags(EnumSet.of(Flag.LOOK));
	}

	@Override
	public boolean canUse() {
		if (this.mob.getRandom().nextFloat() >= this.probability) {
			return false;
		}
		if (this.mob.getTarget() != null) {
			this.lookAt = this.mob.getTarget();
		} else {
			// Players are found by this same box search as any other type, nearest by plain
			// distance. The game instead looks players up through its nearest-player query with
			// targeting conditions.
			this.lookAt = this.mob.level().getEntitiesOfClass(this.lookAtType, this.mob.getBoundingBox().inflate(this.lookDistance, 3.0, this.lookDistance)).stream()
				.filter(entity -> entity != this.mob && entity.isAlive())
				.min(Comparator.comparingDouble(this.mob::distanceToSqr))
				.orElse(null);
		}
		return this.lookAt != null;
	}

	@Override
	public boolean canContinueToUse() {
		return this.lookAt != null && this.lookAt.isAlive() && this.mob.distanceToSqr(this.lookAt) <= this.lookDistance * this.lookDistance && this.lookTime > 0;
	}

	@Override
	public void start() {
		this.lookTime = this.adjustedTickDelay(40 + this.mob.getRandom().nextInt(40));
	}

	@Override
	public void stop() {
		this.lookAt = null;
	}

	@Override
	public void tick() {
		if (this.lookAt != null && this.lookAt.isAlive()) {
			this.mob.getLookControl().setLookAt(this.lookAt.getX(), this.lookAt.getEyeY(), this.lookAt.getZ());
			this.lookTime--;
		}
	}
}
