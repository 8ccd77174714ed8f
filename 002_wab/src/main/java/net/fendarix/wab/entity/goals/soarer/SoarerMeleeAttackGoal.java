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
    protected void m_6739_(@Nonnull LivingEntity enemy) {
        if (this.m_295195_(enemy)) {
            // Only starts the cycle; unlike the Crusher and Eater goals, no attack state is stored
            // here.
            this.m_25563_();
        }
    }

    @Override
    protected boolean m_25564_() {
        // If attackTick counts down from 20, m_25565_ starts at 30 and reaches 0 at -10, the same
        // point where this turns true.
        return this.getSoarer().attackTick <= -10;
    }

    @Override
    protected int m_25565_() {
        return getSoarer().attackTick + 10;
    }

    @Override
    protected void m_25563_() {
        getSoarer().attackTick = 20;
        getSoarer().setAttacking(true);
    }

    public Soarer getSoarer() {
        return (Soarer) this.f_25540_;
    }
}
