package net.fendarix.wab.entity.goals.surfer;

import net.fendarix.wab.entity.Surfer;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;

/**
 * Strolls only while the surfer is not relaxing. Once the surfer has been awake long enough for
 * relaxedTime to reach its floor, MIN_RELAXING_TIME, and it is day without rain at its position,
 * it starts a relax of RELAX_TIME ticks instead of strolling.
 */
public class SurferRandomStrollGoal extends RandomStrollGoal {
    public static final int RELAX_TIME = 2400;
    private final Surfer surfer;

    public SurferRandomStrollGoal(Surfer surfer, double speedModifier, int interval) {
        super(surfer, speedModifier, interval);
        this.surfer = surfer;
    }

    @Override
    public boolean canUse() {
        if (this.surfer.isRelaxing()) {
            return false;
        }
        if (this.surfer.getRelaxingTime() <= Surfer.MIN_RELAXING_TIME && !this.surfer.isVehicle()
                && !this.surfer.level().isNight() && !this.surfer.level().isRainingAt(this.surfer.blockPosition())) {
            this.surfer.setRelaxingTime(RELAX_TIME);
            return false;
        }
        return super.canUse();
    }

    @Override
    public boolean canContinueToUse() {
        return !this.surfer.isRelaxing() && super.canContinueToUse();
    }
}
