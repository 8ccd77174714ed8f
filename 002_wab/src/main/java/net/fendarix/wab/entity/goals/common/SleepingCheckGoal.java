/*
 * Adds a sleep gate to any goal. The wrapper answers the goal selector for the wrapped goal, so
 * its flags, interruptibility and tick rate are the wrapped goal's own.
 */
package net.fendarix.wab.entity.goals.common;

import java.util.EnumSet;

import javax.annotation.Nonnull;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Delegates everything to parent, but blocks starting and continuing while isSleeping is true.
 */
public class SleepingCheckGoal extends Goal {
    private final LivingEntity entity;
    private final Goal parent;

    public SleepingCheckGoal(LivingEntity entity, Goal parent) {
        this.entity = entity;
        this.parent = parent;
    }

    @Override
    public boolean canContinueToUse() {
        // Sleep is checked first, so the parent is not asked while the entity sleeps. Once the
        // entity wakes, the parent decides again.
        return !entity.isSleeping() && parent.canContinueToUse();
    }

    @Override
    public boolean isInterruptable() {
        return parent.isInterruptable();
    }

    @Override
    public void start() {
        parent.start();
    }

    @Override
    public void stop() {
        parent.stop();
    }

    @Override
    public void tick() {
        parent.tick();
    }

    @Override
    public boolean requiresUpdateEveryTick() {
        return parent.requiresUpdateEveryTick();
    }

    @Override
    public void setFlags(@Nonnull EnumSet<Flag> flags) {
        // Flags are both set and read on the parent, so the wrapper's own flag set stays empty and
        // the selector sees only the parent's claims.
        parent.setFlags(flags);
    }

    @Nonnull
    @Override
    public EnumSet<Flag> getFlags() {
        return parent.getFlags();
    }

    @Override
    public boolean canUse() {
        return !entity.isSleeping() && parent.canUse();
    }
}
