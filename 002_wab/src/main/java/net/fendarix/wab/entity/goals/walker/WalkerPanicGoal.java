/*
 * A panic goal that flees toward a random spot chosen by DefaultRandomPos within 15 blocks
 * horizontally and 6 vertically. Its lookForWater gives no position for any input.
 */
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
    protected boolean findRandomPosition() {
        // If no position is found, this returns false and leaves posX to posZ unchanged.
        Vec3 vec3 = DefaultRandomPos.getPos(this.mob, 15, 6);
        if (vec3 == null) {
            return false;
        } else {
            // All three coordinates are written together, so posX, posY and posZ always come from
            // one found position.
            this.posX = vec3.x;
            this.posY = vec3.y;
            this.posZ = vec3.z;
            return true;
        }
    }

    @Nullable
    protected BlockPos lookForWater(BlockGetter pLevel, Entity pEntity, int pRange) {
        // Null is returned whatever level, entity or range is passed.
        return null;
    }
}
