/*
 * Gives a Crusher an occasional 80-tick idle pose. While it lasts, the Crusher's navigation speed
 * is zeroed and the idle flag is set. The goal holds only while there is no living target, no
 * attack state, and the attack counter has fallen to -20 or below.
 */
package net.fendarix.wab.entity.goals.crusher;

import java.util.Random;

import net.minecraft.world.entity.ai.goal.Goal;
import net.fendarix.wab.entity.Crusher;

public class CrusherIdleGoal extends Goal {
    private final Crusher crusher;
    /**
     * This is a private java.util.Random, separate from the entity's own random source.
     */
    private final Random random = new Random();
    private int ticksLeft = 0;

    public CrusherIdleGoal(Crusher crusher) {
        this.crusher = crusher;
    }

    public void tick() {
        // The countdown is clamped at zero, so extra ticks cannot push it negative.
        this.ticksLeft = Math.max(--this.ticksLeft, 0);
    }

    public void stop() {
        this.crusher.setIdle2(false);
        this.ticksLeft = 0;
        // Restoring the speed modifier to 1.0 undoes the freeze applied in start.
        this.crusher.getNavigation().setSpeedModifier(1.0);
    }

    public void start() {
        this.crusher.setIdle2(true);
        this.ticksLeft = 80;
        // A speed modifier of 0 stops movement without cancelling the path.
        this.crusher.getNavigation().setSpeedModifier(0.0);
    }

    public boolean canContinueToUse() {
        return this.ticksLeft > 0
                && (this.crusher.getTarget() == null || !this.crusher.getTarget().isAlive())
                && this.crusher.getStateAttack() == Crusher.StateAttack.NONE
                && this.crusher.attackTicksLeft <= -20;
    }

    public boolean canUse() {
        // The 1-in-500 roll is the cheapest check and runs first. The remaining conditions match
        // canContinueToUse, plus a check that no idle countdown is still running.
        return this.random.nextInt(500) == 0
                && (this.crusher.getTarget() == null || !this.crusher.getTarget().isAlive())
                && this.crusher.getStateAttack() == Crusher.StateAttack.NONE
                && this.ticksLeft <= 0
                && this.crusher.attackTicksLeft <= -20;
    }
}
