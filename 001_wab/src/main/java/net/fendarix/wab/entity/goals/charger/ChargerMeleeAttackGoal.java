/*
 * Melee goal for a Charger that widens the inherited reach by a quarter and calls setAttacking
 * whenever the enemy is within that reach. It also keeps the Charger's running flag on from
 * m_8056_ until m_8041_.
 */
package net.fendarix.wab.entity.goals.charger;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.fendarix.wab.entity.Charger;

import org.jetbrains.annotations.NotNull;

public class ChargerMeleeAttackGoal extends MeleeAttackGoal {

    public ChargerMeleeAttackGoal(Charger pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
    }

    /**
     * Compares m_20280_ against the widened reach from m_6639_. With a reach of 5.0, a value of
     * 4.8 triggers setAttacking and then m_25563_, while 5.2 does nothing.
     */
    protected void m_6739_(@NotNull LivingEntity pEnemy) {
        double pDistToEnemySqr = this.f_25540_.m_20280_(pEnemy);
        double d0 = this.m_6639_(pEnemy);

        if (pDistToEnemySqr <= d0) {
            this.getCharger().setAttacking();
            this.m_25563_();
        }
    }

    protected double m_6639_(@NotNull LivingEntity pAttackTarget) {
        // Scales the base squared reach (the mob's width doubled and squared, plus the target's
        // width) by 1.25. For example, a base value of 4.0 becomes 5.0.
        return (double)(this.f_25540_.m_20205_() * 2.0F * this.f_25540_.m_20205_() * 2.0F + pAttackTarget.m_20205_()) * 1.25;
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
        // Running is set here and cleared in m_8041_, so the two must be changed together.
        this.getCharger().m_30665_(false);
        this.getCharger().setRunning(true);
    }

    @Override
    public void m_8041_() {
        super.m_8041_();
        this.getCharger().setRunning(false);
    }

    public Charger getCharger() {
        return (Charger) this.f_25540_;
    }
}
