// Stand-in for Minecraft's WrappedGoal: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.goal;

/**
 * Unlike the game's class, this is not a Goal itself and forwards only start and stop.
 */
public class WrappedGoal {
	private final Goal goal;
	private final int priority;
	private boolean isRunning;

	public WrappedGoal(int priority, Goal goal) {
		this.priority = priority;
		this.goal = goal;
	}

	public boolean canBeReplacedBy(WrappedGoal other) {
		return this.goal.isInterruptable() && other.priority < this.priority;
	}

	public void start() {
		if (!this.isRunning) {
			this.isRunning = true;
			this.goal.start();
		}
	}

	public void stop() {
		if (this.isRunning) {
			this.isRunning = false;
			this.goal.stop();
		}
	}

	public boolean isRunning() {
		return this.isRunning;
	}

	public Goal getGoal() {
		return this.goal;
	}
}
