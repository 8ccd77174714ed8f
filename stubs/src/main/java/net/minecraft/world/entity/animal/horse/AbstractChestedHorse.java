// Stand-in for Minecraft's AbstractChestedHorse: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class AbstractChestedHorse extends AbstractHorse {
	private boolean chest;

	protected AbstractChestedHorse(EntityType<? extends AbstractChestedHorse> type, Level level) {
		super(type, level);
	}

	public boolean hasChest() {
		return this.chest;
	}

	@Override
	public int getInventoryColumns() {
		return this.hasChest() ? 5 : 0;
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		compound.putBoolean("ChestedHorse", this.chest);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// Unlike Minecraft, chest items are not saved or read back; only the flag is.
		this.chest = compound.getBoolean("ChestedHorse");
		this.createInventory();
	}
}
