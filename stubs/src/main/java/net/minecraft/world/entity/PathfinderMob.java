// Stand-in for Minecraft's PathfinderMob: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.level.Level;

public abstract class PathfinderMob extends Mob {
	protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) {
		super(type, level);
	}

	public boolean isWithinRestriction(BlockPos pos) {
		return true;
	}

	public boolean isPanicking() {
		for (WrappedGoal goal : this.goalSelector.getAvailableGoals()) {
			if (goal.isRunning() && goal.getGoal() instanceof PanicGoal) {
				return true;
			}
		}
		return false;
	}
}
