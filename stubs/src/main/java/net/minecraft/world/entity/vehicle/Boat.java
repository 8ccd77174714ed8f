// Stand-in for Minecraft's Boat: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.vehicle;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public abstract class Boat extends Entity {
	public Boat(EntityType<? extends Boat> type, Level level) {
		super(type, level);
	}

	public abstract Item getDropItem();

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	/**
	 * Writes nothing here, while Minecraft's Boat saves its wood type for the load method to read
	 * back.
	 */
	@Override
	protected void addAdditionalSaveData(CompoundTag compound) {
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag compound) {
	}
}
