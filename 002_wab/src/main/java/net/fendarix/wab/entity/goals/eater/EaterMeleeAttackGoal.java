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
    protected void m_6739_(@Nonnull LivingEntity enemy) {
        if (this.m_295195_(enemy)) {
            // The state is set before m_25563_; m_25564_ stays false until the state leaves BITE.
            getEater().setState(Eater.State.BITE);
            this.m_25563_();
        }
    }

    @Override
    protected boolean m_25564_() {
        return this.getEater().getState() != Eater.State.BITE;
    }

    @Override
    protected int m_25565_() {
        // Returns attackTick unchanged; m_25563_ sets it to 40.
        return getEater().attackTick;
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
        // Paired with setRunning(false) in m_8041_, so the flag is cleared whenever the goal
        // stops.
        getEater().setRunning(true);
    }

    @Override
    public void m_8041_() {
        super.m_8041_();
        getEater().setRunning(false);
    }

    @Override
    protected void m_25563_() {
        getEater().attackTick = 40;
    }

    public Eater getEater() {
        return (Eater) this.f_25540_;
    }
}
