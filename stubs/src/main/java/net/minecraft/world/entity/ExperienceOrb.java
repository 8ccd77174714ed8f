// Stand-in for Minecraft's ExperienceOrb: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;

/**
 * Keeps only position and Value, without Minecraft's random starting rotation and motion.
 */
public class ExperienceOrb extends Entity {
	private int value;

	public ExperienceOrb(Level level, double x, double y, double z, int value) {
		super(EntityType.EXPERIENCE_ORB, level);
		this.setPos(x, y, z);
		this.value = value;
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag compound) {
		this.value = compound.getInt("Value");
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag compound) {
		compound.putInt("Value", this.value);
	}
}
