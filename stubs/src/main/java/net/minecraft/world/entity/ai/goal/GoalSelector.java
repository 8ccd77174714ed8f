// Stand-in for Minecraft's GoalSelector: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class GoalSelector {
	private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
	private final EnumSet<Goal.Flag> disabledFlags = EnumSet.noneOf(Goal.Flag.class);

	public void addGoal(int priority, Goal goal) {
		this.availableGoals.add(new WrappedGoal(priority, goal));
	}

	public Set<WrappedGoal> getAvailableGoals() {
		return this.availableGoals;
	}

	public void tick() {
		for (WrappedGoal wrapped : this.availableGoals) {
			if (wrapped.isRunning() && (this.isDisabled(wrapped.getGoal()) || !wrapped.getGoal().canContinueToUse())) {
				wrapped.stop();
			}
		}
		for (WrappedGoal wrapped : this.availableGoals) {
			if (!wrapped.isRunning() && !this.isDisabled(wrapped.getGoal()) && this.canReplaceAll(wrapped) && wrapped.getGoal().canUse()) {
				for (WrappedGoal other : this.availableGoals) {
					if (other != wrapped && other.isRunning() && !Collections.disjoint(other.getGoal().getFlags(), wrapped.getGoal().getFlags())) {
						other.stop();
					}
				}
				wrapped.start();
			}
		}
		for (WrappedGoal wrapped : this.availableGoals) {
			if (wrapped.isRunning()) {
				wrapped.getGoal().tick();
			}
		}
	}

	private boolean canReplaceAll(WrappedGoal goal) {
		for (WrappedGoal other : this.availableGoals) {
			if (other != goal && other.isRunning() && !Collections.disjoint(other.getGoal().getFlags(), goal.getGoal().getFlags()) && !other.canBeReplacedBy(goal)) {
				return false;
			}
		}
		return true;
	}

	private boolean isDisabled(Goal goal) {
		return !Collections.disjoint(goal.getFlags(), this.disabledFlags);
	}

	public void disableControlFlag(Goal.Flag flag) {
		this.disabledFlags.add(flag);
	}

	public void enableControlFlag(Goal.Flag flag) {
		this.disabledFlags.remove(flag);
	}

	public void setControlFlag(Goal.Flag flag, boolean enabled) {
		if (enabled) {
			this.enableControlFlag(flag);
		} else {
			this.disableControlFlag(flag);
		}
	}
}
