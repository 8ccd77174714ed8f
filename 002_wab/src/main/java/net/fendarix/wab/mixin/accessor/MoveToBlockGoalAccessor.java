/*
 * Exposes MoveToBlockGoal's horizontal and vertical search ranges for reading and its
 * reachedTarget flag for writing, letting code outside the goal query the search area and mark
 * arrival.
 */
package net.fendarix.wab.mixin.accessor;

import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(MoveToBlockGoal.class)
public interface MoveToBlockGoalAccessor {
    @Accessor("verticalSearchRange")
    int getVerticalSearchRange();

    @Accessor("searchRange")
    int getSearchRange();

    @Accessor("reachedTarget")
    void setReachedTarget(boolean reachedTarget);
}
