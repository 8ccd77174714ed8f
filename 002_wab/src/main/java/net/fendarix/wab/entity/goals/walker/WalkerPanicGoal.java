package net.fendarix.wab.entity.goals.walker;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class WalkerPanicGoal extends PanicGoal {

    public WalkerPanicGoal(PathfinderMob mob, double speedModifier) {
        super(mob, speedModifier);
    }


    @Override
    protected boolean m_25702_() {
        // If no position is found, this returns false and leaves f_25686_ to f_25688_ unchanged.
        Vec3 vec3 = DefaultRandomPos.m_148403_(this.f_25684_, 15, 6);
        if (vec3 == null) {
            return false;
        } else {
            this.f_25686_ = vec3.f_82479_;
            this.f_25687_ = vec3.f_82480_;
            this.f_25688_ = vec3.f_82481_;
            return true;
        }
    }

    @Nullable
    protected BlockPos m_198172_(BlockGetter pLevel, Entity pEntity, int pRange) {
        return null;
    }
}
