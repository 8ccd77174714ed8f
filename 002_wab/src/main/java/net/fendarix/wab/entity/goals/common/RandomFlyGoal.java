/*
 * Wandering flight for flying mobs. It is suppressed while a Glider is partying, and it picks
 * targets the same way as the panic flight, over a shorter 24-block range.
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
    public boolean canUse() {
        // A partying Glider never starts wandering. Any other mob falls through to the inherited
        // water-avoiding check.
        return this.mob instanceof Glider glider && glider.isPartying() ? false : super.canUse();
    }

    @Nullable
    protected Vec3 getPosition() {
        Vec3 vec3 = this.mob.getViewVector(0.0F);
        Vec3 vec32 = HoverRandomPos.getPos(this.mob, 24, 8, vec3.x, vec3.z, 1.5707964F, 3, 1);
        // The air-or-water position is tried only when the hover search returns null, and it may
        // still yield null, which leaves no position.
        return vec32 != null ? vec32 : AirAndWaterRandomPos.getPos(this.mob, 24, 8, -2, vec3.x, vec3.z, 1.5707963705062866);
    }
}
