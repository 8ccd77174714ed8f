// Stand-in for Minecraft's NeutralMob: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity;

import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public interface NeutralMob {
	int getRemainingPersistentAngerTime();

	void setRemainingPersistentAngerTime(int time);

	@Nullable
	UUID getPersistentAngerTarget();

	void setPersistentAngerTarget(@Nullable UUID target);

	void startPersistentAngerTimer();

	@Nullable
	LivingEntity getTarget();

	void setTarget(@Nullable LivingEntity target);

	default void addPersistentAngerSaveData(CompoundTag compound) {
		// Stores AngryAt as a string; the game stores it as a UUID int array.
		compound.putInt("AngerTime", this.getRemainingPersistentAngerTime());
		if (this.getPersistentAngerTarget() != null) {
			compound.putString("AngryAt", this.getPersistentAngerTarget().toString());
		}
	}

	default void readPersistentAngerSaveData(Level level, CompoundTag compound) {
		this.setRemainingPersistentAngerTime(compound.getInt("AngerTime"));
		if (compound.contains("AngryAt", 8)) {
			this.setPersistentAngerTarget(UUID.fromString(compound.getString("AngryAt")));
		}
	}

	/**
	 * Lacks the game's early stop of anger when the target is null or dying.
	 */
	default void updatePersistentAnger(ServerLevel level, boolean updateAnger) {
		LivingEntity target = this.getTarget();
		if (target != null && !Objects.equals(this.getPersistentAngerTarget(), target.getUUID())) {
			this.setPersistentAngerTarget(target.getUUID());
			this.startPersistentAngerTimer();
		}
		if (this.getRemainingPersistentAngerTime() > 0 && (target == null || target.getType() != EntityType.PLAYER || !updateAnger)) {
			this.setRemainingPersistentAngerTime(this.getRemainingPersistentAngerTime() - 1);
			if (this.getRemainingPersistentAngerTime() == 0) {
				this.stopBeingAngry();
			}
		}
	}

	default void stopBeingAngry() {
		this.setPersistentAngerTarget(null);
		this.setTarget(null);
		this.setRemainingPersistentAngerTime(0);
	}
}
