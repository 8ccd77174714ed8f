// Stand-in for Minecraft's ItemEntity: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private ItemStack item;
	private int pickupDelay;

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		super(EntityType.ITEM, level);
		this.setPos(x, y, z);
		this.item = stack;
	}

	public ItemStack getItem() {
		return this.item;
	}

	public void setDefaultPickUpDelay() {
		this.pickupDelay = 10;
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag compound) {
		this.pickupDelay = compound.getInt("PickupDelay");
	}

	/**
	 * Unlike Minecraft, only the pickup delay is saved; the item stack, age and health are not.
	 */
	@Override
	protected void addAdditionalSaveData(CompoundTag compound) {
		compound.putInt("PickupDelay", this.pickupDelay);
	}
}
