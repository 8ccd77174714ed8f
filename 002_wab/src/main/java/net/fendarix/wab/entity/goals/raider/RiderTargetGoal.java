package net.fendarix.wab.entity.goals.raider;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;

public class RiderTargetGoal extends TargetGoal {
    protected Mob controller;
    public RiderTargetGoal(Mob mob, boolean mustSee) {
        super(mob, mustSee);
    }

    @Override
    public boolean canUse() {
        // This goal starts only while getControllingPassenger is a Mob that passes isAlive and has
        // a non-null getTarget. That Mob is kept as the controller.
        if (this.mob.getControllingPassenger() instanceof Mob mobController && mobController.isAlive() && mobController.getTarget() != null) {
            controller = mobController;
            return true;
        }
        return false;
    }

    @Override
    public boolean canContinueToUse() {
        // Once the controller's getTarget differs from targetMob, this goal ends.
        return controller.isAlive() && controller.getTarget() == targetMob && super.canContinueToUse();
    }

    @Override
    public void start() {
        // targetMob is copied from the controller before super.start runs.
        targetMob = controller.getTarget();
        this.mob.setTarget(targetMob);
        super.start();
    }

    @Override
    public void stop() {
        super.stop();
        // The controller is cleared after the parent stops. canUse sets it again before any later
        // start.
        controller = null;
    }
}
