/*
 * Panic movement for flying mobs. Flee points are picked from air spots around the mob's view
 * direction, with a fallback search for a nearby block matching FluidTags.f_13131_.
 */
package net.fendarix.wab.entity.goals.common;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.util.AirAndWaterRandomPos;
import net.minecraft.world.entity.ai.util.HoverRandomPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.phys.Vec3;

public class FlyPanicGoal extends PanicGoal {
    public FlyPanicGoal(PathfinderMob pMob, double pSpeedModifier) {
        super(pMob, pSpeedModifier);
    }
    /**
     * Tries HoverRandomPos first, with range 32 and 8 inside a quarter-turn cone around the view
     * vector's x and z, then tries AirAndWaterRandomPos. When both return null it returns false
     * and leaves the stored target unchanged.
     */
    @Override
    protected boolean m_25702_() {
        Vec3 viewVector = this.f_25684_.m_20252_(0f);
        Vec3 vec3 = HoverRandomPos.m_148465_(this.f_25684_, 32, 8, viewVector.f_82479_ , viewVector.f_82481_, (float)Math.PI / 2F, 3, 1);
        if (vec3 == null) {
            vec3 = AirAndWaterRandomPos.m_148357_(this.f_25684_, 32, 8, -2, viewVector.f_82479_, viewVector.f_82481_, (double)((float)Math.PI / 2F));
        }

        if (vec3 != null) {
            this.f_25686_ = vec3.f_82479_;
            this.f_25687_ = vec3.f_82480_;
            this.f_25688_ = vec3.f_82481_;
            return true;
        }

        return false;
    }

    @Override
    @Nullable
    protected BlockPos m_198172_(BlockGetter pLevel, Entity pEntity, int pRange) {
        BlockPos blockpos = pEntity.m_20183_();
        // Returns null unless m_83281_ holds for the block at the entity's position. Otherwise it
        // searches with pRange * 3 and 8 as bounds, so a range of 10 searches 30 across.
        return !pLevel.m_8055_(blockpos).m_60812_(pLevel, blockpos).m_83281_() ? null : BlockPos.m_121930_(pEntity.m_20183_(), pRange * 3, 8,
                (p_25689_) -> pLevel.m_6425_(p_25689_).m_205070_(FluidTags.f_13131_)).orElse((BlockPos)null);
    }
}
