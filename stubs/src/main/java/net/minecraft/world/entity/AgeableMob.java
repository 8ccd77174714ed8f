// Stand-in for Minecraft's AgeableMob: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
	protected int age;

	protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
		super(type, level);
	}

	@Nullable
	public abstract AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent);

	public int getAge() {
		return this.age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void ageUp(int amount, boolean forced) {
		// The forced flag is ignored; the game also tracks forced growth and its particle timer.
		this.setAge(Math.min(this.age + amount * 20, 0));
	}

	public void ageUp(int amount) {
		this.ageUp(amount, false);
	}

	public static int getSpeedUpSecondsWhenFeeding(int ticksUntilAdult) {
		return (int) (ticksUntilAdult / 20 * 0.1F);
	}

	@Override
	public boolean isBaby() {
		return this.age < 0;
	}

	public void setBaby(boolean baby) {
		this.setAge(baby ? -24000 : 0);
	}

	@Override
	public void aiStep() {
		super.aiStep();
		if (this.isAlive() && !this.level().isClientSide) {
			if (this.age < 0) {
				this.setAge(this.age + 1);
			} else if (this.age > 0) {
				this.setAge(this.age - 1);
			}
		}
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		compound.putInt("Age", this.age);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		this.setAge(compound.getInt("Age"));
	}
}
