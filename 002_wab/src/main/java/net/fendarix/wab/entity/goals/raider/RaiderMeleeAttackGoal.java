package net.fendarix.wab.entity.goals.raider;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.fendarix.wab.entity.Raider;

import org.jetbrains.annotations.NotNull;

/**
 * Melee goal for a Raider that picks a HEADBUTT or BITE attack state each time an attack lands
 * within the scaled reach.
 */
public class RaiderMeleeAttackGoal extends MeleeAttackGoal {
    public RaiderMeleeAttackGoal(Raider mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        super(mob, speedModifier, followingTargetEvenIfNotSeen);
    }

    protected void m_6739_(@NotNull LivingEntity enemy, double distanceToEnemySqr) {
        double attackReach = m_6639_(enemy);
        if (distanceToEnemySqr <= attackReach) {
            // The attack state is set before m_25563_ runs, and only when the squared distance is
            // within the scaled reach.
            this.getRaider().setAttackState(this.getAttack());
            m_25563_();
        }
    }

    @Override
    protected double m_6639_(@NotNull LivingEntity entity) {
        // The parent value is scaled by 1.25 and compared directly with the squared distance, so a
        // base of 4.0 becomes 5.0.
        return super.m_6639_(entity) * 1.25D;
    }

    public Raider.AttackState getAttack() {
        // A roll of 0 from m_188503_(3) picks HEADBUTT; any other roll picks BITE.
        if (this.getRaider().m_217043_().m_188503_(3) == 0) return Raider.AttackState.HEADBUTT;
        return Raider.AttackState.BITE;
    }

    public Raider getRaider() {
        return (Raider) this.f_25540_;
    }
}
