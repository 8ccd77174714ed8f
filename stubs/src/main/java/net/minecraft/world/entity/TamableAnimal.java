// Stand-in for Minecraft's TamableAnimal: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
	/**
	 * These are plain fields, not the game's synced entity data.
	 */
	private boolean tame;
	@Nullable
	private UUID ownerUUID;
	private boolean orderedToSit;
	private boolean inSittingPose;

	protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
		super(type, level);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		if (this.ownerUUID != null) {
			// Owner is written as a string here, not as the game's UUID int array.
			compound.putString("Owner", this.ownerUUID.toString());
		}
		compound.putBoolean("Sitting", this.orderedToSit);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		if (compound.contains("Owner", 8)) {
			this.setOwnerUUID(UUID.fromString(compound.getString("Owner")));
			this.setTame(true, false);
		}
		this.orderedToSit = compound.getBoolean("Sitting");
		this.setInSittingPose(this.orderedToSit);
	}

	public boolean isTame() {
		return this.tame;
	}

	/**
	 * Ignores applyTamingSideEffects, which the game uses to apply taming side effects.
	 */
	public void setTame(boolean tame, boolean applyTamingSideEffects) {
		this.tame = tame;
	}

	public void tame(Player player) {
		this.setTame(true, true);
		this.setOwnerUUID(player.getUUID());
	}

	@Nullable
	public UUID getOwnerUUID() {
		return this.ownerUUID;
	}

	public void setOwnerUUID(@Nullable UUID uuid) {
		this.ownerUUID = uuid;
	}

	@Nullable
	public LivingEntity getOwner() {
		return this.ownerUUID == null ? null : this.level().getPlayerByUUID(this.ownerUUID);
	}

	public boolean isOwnedBy(LivingEntity entity) {
		return entity == this.getOwner();
	}

	public boolean isOrderedToSit() {
		return this.orderedToSit;
	}

	public void setOrderedToSit(boolean orderedToSit) {
		this.orderedToSit = orderedToSit;
	}

	public boolean isInSittingPose() {
		return this.inSittingPose;
	}

	public void setInSittingPose(boolean sitting) {
		this.inSittingPose = sitting;
	}
}
