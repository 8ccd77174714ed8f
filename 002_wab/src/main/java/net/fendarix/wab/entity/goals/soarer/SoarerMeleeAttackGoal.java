/*
 * Overrides the melee timing of a Soarer so that the countdown lives in the Soarer's attackTick
 * field. An attack that passes canPerformAttack only resets the cooldown, which sets attackTick to
 * 20 and sets the attacking flag on the Soarer. No damage is dealt in this class.
 */
package net.fendarix.wab.entity.goals.soarer;

import javax.annotation.Nonnull;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.fendarix.wab.entity.Soarer;

public class SoarerMeleeAttackGoal extends MeleeAttackGoal {
    public SoarerMeleeAttackGoal(Soarer pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
    }

    @Override
    protected void checkAndPerformAttack(@Nonnull LivingEntity enemy) {
        // When the check fails, nothing changes and attackTick keeps its current value.
        if (this.canPerformAttack(enemy)) {
            this.resetAttackCooldown();
        }
    }

    @Override
    protected boolean isTimeToAttack() {
        // If attackTick counts down from 20, getTicksUntilNextAttack starts at 30 and reaches 0 at
        // -10, the same point where this turns true.
        return this.getSoarer().attackTick <= -10;
    }

    @Override
    protected int getTicksUntilNextAttack() {
        return getSoarer().attackTick + 10;
    }

    @Override
    protected void resetAttackCooldown() {
        getSoarer().attackTick = 20;
        getSoarer().setAttacking(true);
    }

    public Soarer getSoarer() {
        return (Soarer) this.mob;
    }
}
