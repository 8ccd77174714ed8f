/*
 * Puts a sitting Charger with no live target into the SCRATCH state at random, and keeps the goal
 * running while that state lasts.
 */
package net.fendarix.wab.entity.goals.charger;

import net.minecraft.world.entity.ai.goal.Goal;
import net.fendarix.wab.entity.Charger;

public class ChargerScratchGoal extends Goal {
    protected final Charger charger;
    protected int probability;

    public ChargerScratchGoal(Charger charger, int scratchProbability) {
        this.charger = charger;
        this.probability = scratchProbability;
    }

    @Override
    public void m_8056_() {
        this.charger.setState(Charger.State.SCRATCH);
    }

    @Override
    public boolean m_8045_() {
        // Only a state change made elsewhere ends this goal, because m_8056_ sets SCRATCH and
        // nothing here clears it.
        return this.charger.getState() == Charger.State.SCRATCH;
    }

    @Override
    public boolean m_8036_() {
        return charger.m_217043_().m_188503_(probability) == 0
                && (charger.m_5448_() == null || !charger.m_5448_().m_6084_())
                && charger.getState() == Charger.State.SIT;
    }
}
