// Stand-in for Minecraft's RunAroundLikeCrazyGoal: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.phys.Vec3;

public class RunAroundLikeCrazyGoal extends Goal {
	private final AbstractHorse horse;
	private final double speedModifier;
	private double posX;
	private double posY;
	private double posZ;

	public RunAroundLikeCrazyGoal(AbstractHorse horse, double speedModifier) {
		this.horse = horse;
		this.speedModifier = speedModifier;
		this.setFlags(EnumSet.of(Flag.MOVE));
	}

	@Override
	public boolean canUse() {
		if (this.horse.isTamed() || !this.horse.isVehicle()) {
			return false;
		}
		Vec3 pos = DefaultRandomPos.getPos(this.horse, 5, 4);
		if (pos == null) {
			return false;
		}
		this.posX = pos.x;
		this.posY = pos.y;
		this.posZ = pos.z;
		return true;
	}

	@Override
	public void start() {
		this.horse.getNavigation().moveTo(this.posX, this.posY, this.posZ, this.speedModifier);
	}

	/**
	 * There is no tick here, so riding never tames the horse or throws the rider off as it does in
	 * the game.
	 */
	@Override
	public boolean canContinueToUse() {
		return !this.horse.isTamed() && !this.horse.getNavigation().isDone() && this.horse.isVehicle();
	}
}
