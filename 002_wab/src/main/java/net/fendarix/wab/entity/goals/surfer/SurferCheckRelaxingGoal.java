/*
 * Wraps another goal so the surfer's relaxing state can gate it from outside. Only the two use
 * checks add the relax test; every other call, flags included, goes straight to the wrapped goal,
 * so it runs exactly as it would on its own.
 */
package net.fendarix.wab.entity.goals.surfer;

import java.util.EnumSet;

import javax.annotation.Nonnull;

import net.fendarix.wab.entity.Surfer;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Delegates everything to parent, but blocks starting and continuing while the surfer relaxes.
 */
public class SurferCheckRelaxingGoal extends Goal {
    private final Surfer surfer;
    private final Goal parent;

    public SurferCheckRelaxingGoal(Surfer surfer, Goal parent) {
        this.surfer = surfer;
        this.parent = parent;
    }

    @Override
    public boolean canUse() {
        // The relax test comes first, so while relaxing the parent's canUse is never called.
        return !this.surfer.isRelaxing() && this.parent.canUse();
    }

    @Override
    public boolean canContinueToUse() {
        // Once relaxing begins this returns false, and the goal selector stops the goal, which
        // reaches the parent through stop.
        return !this.surfer.isRelaxing() && this.parent.canContinueToUse();
    }

    @Override
    public boolean isInterruptable() {
        return this.parent.isInterruptable();
    }

    @Override
    public void start() {
        this.parent.start();
    }

    @Override
    public void stop() {
        this.parent.stop();
    }

    @Override
    public void tick() {
        this.parent.tick();
    }

    @Override
    public boolean requiresUpdateEveryTick() {
        return this.parent.requiresUpdateEveryTick();
    }

    @Override
    public void setFlags(@Nonnull EnumSet<Flag> flags) {
        // Flags live only on the parent, so the selector's control locks match the wrapped goal;
        // this wrapper's own flag set stays empty.
        this.parent.setFlags(flags);
    }

    @Nonnull
    @Override
    public EnumSet<Flag> getFlags() {
        return this.parent.getFlags();
    }
}
