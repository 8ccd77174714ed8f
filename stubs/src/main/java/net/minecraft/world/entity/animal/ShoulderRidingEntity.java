// Stand-in for Minecraft's ShoulderRidingEntity: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.animal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;

public abstract class ShoulderRidingEntity extends TamableAnimal {
	protected ShoulderRidingEntity(EntityType<? extends ShoulderRidingEntity> type, Level level) {
		super(type, level);
	}

	public boolean setEntityOnShoulder(ServerPlayer player) {
		CompoundTag compound = new CompoundTag();
		compound.putString("id", this.getEncodeId());
		this.saveWithoutId(compound);
		if (player.setEntityOnShoulder(compound)) {
			this.discard();
			return true;
		}
		return false;
	}
}
