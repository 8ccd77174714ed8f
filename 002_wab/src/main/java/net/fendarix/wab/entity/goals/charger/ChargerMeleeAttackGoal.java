/*
 * Adapts melee combat to a Charger. The attack timing comes from the Charger's own attackTickLeft
 * counter rather than the inherited cooldown. The goal also drives its standing and running flags
 * while it is active.
 */
package net.fendarix.wab.entity.goals.charger;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.fendarix.wab.entity.Charger;

import org.jetbrains.annotations.NotNull;

public class ChargerMeleeAttackGoal extends MeleeAttackGoal {

    public ChargerMeleeAttackGoal(Charger mob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        super(mob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
    }

    protected void checkAndPerformAttack(@NotNull LivingEntity pEnemy) {
        // A hit only starts the Charger's attack via setAttacking; the damage itself is not dealt
        // here.
        if (this.canPerformAttack(pEnemy)) {
            this.getCharger().setAttacking();
            this.resetAttackCooldown();
        }
    }

    @Override
    protected boolean isTimeToAttack() {
        // The goal is ready to strike once attackTickLeft reaches zero or drops below it.
        return this.getCharger().attackTickLeft <= 0;
    }

    protected int getTicksUntilNextAttack() {
        return this.getCharger().attackTickLeft;
    }

    @Override
    public void start() {
        super.start();
        // Standing is cleared before running is set, so the charge starts from a normal pose.
        this.getCharger().setStanding(false);
        this.getCharger().setRunning(true);
    }

    @Override
    public void stop() {
        super.stop();
        this.getCharger().setRunning(false);
    }

    public Charger getCharger() {
        return (Charger) this.mob;
    }
}
