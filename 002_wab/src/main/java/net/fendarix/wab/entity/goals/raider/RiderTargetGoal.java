package net.fendarix.wab.entity.goals.raider;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;

public class RiderTargetGoal extends TargetGoal {
    protected Mob controller;
    public RiderTargetGoal(Mob mob, boolean mustSee) {
        super(mob, mustSee);
    }

    @Override
    public boolean m_8036_() {
        // This goal starts only while m_6688_ is a Mob that passes m_6084_ and has a non-null
        // m_5448_. That Mob is kept as the controller.
        if (this.f_26135_.m_6688_() instanceof Mob mobController && mobController.m_6084_() && mobController.m_5448_() != null) {
            controller = mobController;
            return true;
        }
        return false;
    }

    @Override
    public boolean m_8045_() {
        // Once the controller's m_5448_ differs from f_26137_, this goal ends.
        return controller.m_6084_() && controller.m_5448_() == f_26137_ && super.m_8045_();
    }

    @Override
    public void m_8056_() {
        // f_26137_ is copied from the controller before super.m_8056_ runs.
        f_26137_ = controller.m_5448_();
        super.m_8056_();
    }

    @Override
    public void m_8041_() {
        super.m_8041_();
        // The controller is cleared after the parent stops. m_8036_ sets it again before any later
        // start.
        controller = null;
    }
}
