/*
 * Panic goal for flying mobs. It picks a flee point in the air, preferring a hover spot ahead of
 * where the mob is looking and falling back to an air-or-water spot. It also searches for nearby
 * water only when the mob's own block is passable.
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
    public FlyPanicGoal(PathfinderMob mob, double speedModifier) {
        super(mob, speedModifier);
    }

    protected boolean findRandomPosition() {
        Vec3 vec3 = this.mob.getViewVector(0.0F);
        // The search reaches 32 blocks horizontally and 8 vertically, within about π/2 radians of
        // the view direction.
        Vec3 vec32 = HoverRandomPos.getPos(this.mob, 32, 8, vec3.x, vec3.z, 1.5707964F, 3, 1);
        if (vec32 == null) {
            // The fallback runs only when no hover spot was found; its -2 argument lets the point
            // sit somewhat below the mob.
            vec32 = AirAndWaterRandomPos.getPos(this.mob, 32, 8, -2, vec3.x, vec3.z, 1.5707963705062866D);
        }

        if (vec32 != null) {
            // The inherited panic logic reads posX/posY/posZ as the flee target, so these must be
            // set before true is returned.
            this.posX = vec32.x;
            this.posY = vec32.y;
            this.posZ = vec32.z;
            return true;
        } else {
            return false;
        }
    }

    @Nullable
    protected BlockPos lookForWater(BlockGetter level, Entity entity, int range) {
        BlockPos blockpos = entity.blockPosition();
        // If the mob's block has collision, the method returns null at once and no water search
        // happens.
        if (!level.getBlockState(blockpos).getCollisionShape(level, blockpos).isEmpty()) {
            return null;
        } else {
            // The search scales the horizontal range by three and fixes the vertical range at 8;
            // for example, range 5 gives a 15-block search.
            return BlockPos.findClosestMatch(entity.blockPosition(), range * 3, 8, (pos) -> {
                return level.getFluidState(pos).is(FluidTags.WATER);
            }).orElse(null);
        }
    }
}
