package net.fendarix.wab.entity.goals.common;

import java.util.EnumSet;

import javax.annotation.Nonnull;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Delegates everything to parent, but blocks starting and continuing while m_5803_ is true.
 */
public class SleepingCheckGoal extends Goal {
    private final LivingEntity entity;
    private final Goal parent;

    public SleepingCheckGoal(LivingEntity entity, Goal parent) {
        this.entity = entity;
        this.parent = parent;
    }

    @Override
    public boolean m_8045_() {
        return !entity.m_5803_() && parent.m_8045_();
    }

    @Override
    public boolean m_6767_() {
        return parent.m_6767_();
    }

    @Override
    public void m_8056_() {
        parent.m_8056_();
    }

    @Override
    public void m_8041_() {
        parent.m_8041_();
    }

    @Override
    public void m_8037_() {
        parent.m_8037_();
    }

    @Override
    public void m_7021_(@Nonnull EnumSet<Flag> flags) {
        // Flags are stored on parent and read back from it, so this wrapper holds none of its own.
        parent.m_7021_(flags);
    }

    @Nonnull
    @Override
    public EnumSet<Flag> m_7684_() {
        return parent.m_7684_();
    }

    @Override
    public boolean m_8036_() {
        return !entity.m_5803_() && parent.m_8036_();
    }
}
