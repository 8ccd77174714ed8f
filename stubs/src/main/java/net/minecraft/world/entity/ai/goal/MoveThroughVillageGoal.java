// Stand-in for Minecraft's MoveThroughVillageGoal: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.function.BooleanSupplier;

import net.minecraft.world.entity.PathfinderMob;

public class MoveThroughVillageGoal extends Goal {
	protected final PathfinderMob mob;
	private final double speedModifier;
	private final boolean onlyAtNight;
	private final int distanceToPoi;
	private final BooleanSupplier canDealWithDoors;

	public MoveThroughVillageGoal(PathfinderMob mob, double speedModifier, boolean onlyAtNight, int distanceToPoi, BooleanSupplier canDealWithDoors) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.onlyAtNight = onlyAtNight;
		this.distanceToPoi = distanceToPoi;
		this.canDealWithDoors = canDealWithDoors;
		this.setFlags(EnumSet.of(Flag.MOVE));
	}

	@Override
	public boolean canUse() {
		// Always false here, so the goal never runs. The game's version seeks village points to
		// walk toward.
		return false;
	}
}
