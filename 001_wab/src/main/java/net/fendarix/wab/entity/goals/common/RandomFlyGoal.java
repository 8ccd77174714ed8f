/*
 * Random wandering for flying mobs that picks air spots near the view direction, and stays idle
 * while a Glider is partying.
 */
package net.fendarix.wab.entity.goals.common;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.util.AirAndWaterRandomPos;
import net.minecraft.world.entity.ai.util.HoverRandomPos;
import net.minecraft.world.phys.Vec3;
import net.fendarix.wab.entity.Glider;

public class RandomFlyGoal extends WaterAvoidingRandomFlyingGoal {
    public RandomFlyGoal(PathfinderMob glider, double speedModifier) {
        super(glider, speedModifier);
    }

    @Override
    public boolean m_8036_() {
        // Other mobs, and a Glider that is not partying, fall through to the inherited check.
        if (this.f_25725_ instanceof Glider glider && glider.isPartying()) return false;
        return super.m_8036_();
    }

    @Nullable
    protected Vec3 m_7037_() {
        // Same search order as the panic goal but with range 24 instead of 32. When both searches
        // fail it returns null.
        Vec3 viewVector = this.f_25725_.m_20252_(0F);
        Vec3 vec3 = HoverRandomPos.m_148465_(this.f_25725_, 24, 8, viewVector.f_82479_, viewVector.f_82481_, ((float)Math.PI / 2F), 3, 1);
        return vec3 != null ? vec3 : AirAndWaterRandomPos.m_148357_(this.f_25725_, 24, 8, -2, viewVector.f_82479_, viewVector.f_82481_, ((float)Math.PI / 2F));
    }
}
