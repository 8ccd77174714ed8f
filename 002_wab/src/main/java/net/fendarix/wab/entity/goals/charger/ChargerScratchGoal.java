/*
 * Lets a sitting Charger switch into a scratch animation state at random. The goal stays active
 * for as long as the Charger remains in SCRATCH.
 */
package net.fendarix.wab.entity.goals.charger;

import net.minecraft.world.entity.ai.goal.Goal;
import net.fendarix.wab.entity.Charger;

public class ChargerScratchGoal extends Goal {
    protected final Charger charger;
    protected int probability;

    public ChargerScratchGoal(Charger charger, int probability) {
        this.charger = charger;
        this.probability = probability;
    }

    public void start() {
        this.charger.setState(Charger.State.SCRATCH);
    }

    public boolean canContinueToUse() {
        // No stop override exists, so the goal ends when something else moves the state away from
        // SCRATCH.
        return this.charger.getState() == Charger.State.SCRATCH;
    }

    public boolean canUse() {
        // The probability must be positive for nextInt. The roll is 1 in probability, and the goal
        // also requires no living target and the SIT state.
        return this.charger.getRandom().nextInt(this.probability) == 0
                && (this.charger.getTarget() == null || !this.charger.getTarget().isAlive())
                && this.charger.getState() == Charger.State.SIT;
    }
}
