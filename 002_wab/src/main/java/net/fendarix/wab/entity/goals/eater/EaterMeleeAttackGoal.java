package net.fendarix.wab.entity.goals.eater;

import javax.annotation.Nonnull;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.fendarix.wab.entity.Eater;

public class EaterMeleeAttackGoal extends MeleeAttackGoal {
    public EaterMeleeAttackGoal(Eater pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
    }

    @Override
    protected void checkAndPerformAttack(@Nonnull LivingEntity enemy) {
        if (this.canPerformAttack(enemy)) {
            // The state is set before resetAttackCooldown; isTimeToAttack stays false until the
            // state leaves BITE.
            getEater().setState(Eater.State.BITE);
            this.resetAttackCooldown();
        }
    }

    @Override
    protected boolean isTimeToAttack() {
        return this.getEater().getState() != Eater.State.BITE;
    }

    @Override
    protected int getTicksUntilNextAttack() {
        // Returns attackTick unchanged; resetAttackCooldown sets it to 40.
        return getEater().attackTick;
    }

    @Override
    public void start() {
        super.start();
        // Paired with setRunning(false) in stop, so the flag is cleared whenever the goal
        // stops.
        getEater().setRunning(true);
    }

    @Override
    public void stop() {
        super.stop();
        getEater().setRunning(false);
    }

    @Override
    protected void resetAttackCooldown() {
        getEater().attackTick = 40;
    }

    public Eater getEater() {
        return (Eater) this.mob;
    }
}
