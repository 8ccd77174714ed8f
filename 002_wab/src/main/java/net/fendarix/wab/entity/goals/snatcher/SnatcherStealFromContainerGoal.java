package net.fendarix.wab.entity.goals.snatcher;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraftforge.common.Tags;
import net.fendarix.wab.entity.Snatcher;
import net.fendarix.wab.mixin.accessor.MoveToBlockGoalAccessor;

import org.jetbrains.annotations.NotNull;

public class SnatcherStealFromContainerGoal extends MoveToBlockGoal {
    private final Snatcher snatcher;
    private Direction dir;
    private boolean finished = false;

    public SnatcherStealFromContainerGoal(Snatcher mob, double pSpeedModifier) {
        // 8 and 5 go to the parent; m_25626_ reads the ranges back through the accessor.
        super(mob, pSpeedModifier, 8, 5);
        this.snatcher = mob;
    }

    @NotNull
    protected BlockPos m_6669_() {
        return this.f_25602_;
    }

    @Override
    public boolean m_8036_() {
        return this.snatcher.canGoStealing() && this.m_25626_();
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
        this.finished = false;
    }

    @Override
    public boolean m_8045_() {
        // m_6465_ always returns true here, so continuing depends only on finished.
        return !this.finished && this.m_6465_(this.f_25598_.m_9236_(), this.f_25602_);
    }

    // Searches outward for a chest and targets a random free block next to it
    protected boolean m_25626_() {
        BlockPos origin = this.f_25598_.m_20183_();
        BlockPos.MutableBlockPos searchPos = new BlockPos.MutableBlockPos();
        MoveToBlockGoalAccessor accessor = (MoveToBlockGoalAccessor)this;
        // Starting from 0, the offsets run 0, 1, -1, 2, -2 and so on, so nearer layers are tried
        // first. x follows the same pattern.
        for(int yOffset = this.f_25603_; yOffset <= accessor.getVerticalSearchRange(); yOffset = yOffset > 0 ? -yOffset : 1 - yOffset) {
            for(int radius = 0; radius < accessor.getSearchRange(); radius++) {
                for(int x = 0; x <= radius; x = x > 0 ? -x : 1 - x) {
                    // z starts at radius unless x is on the ring's edge, so earlier rings are not
                    // revisited. For example, with radius 2 and x 0, only z 2 and -2 are tried.
                    for(int z = x < radius && x > -radius ? radius : 0; z <= radius; z = z > 0 ? -z : 1 - z) {
                        searchPos.m_122154_(origin, x, yOffset - 1, z);
                        if (this.f_25598_.m_21444_(searchPos)) {
                            Level level = this.f_25598_.m_9236_();
                            BlockState state = level.m_8055_(searchPos);
                            if (state.m_204336_(Tags.Blocks.CHESTS)) {
                                Direction[] values = new Direction[]{ Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST };
                                // Only one random side is tried per chest. If that block fails
                                // m_46859_, the chest is skipped.
                                Direction dir = values[this.f_25598_.m_217043_().m_188503_(values.length)];
                                BlockPos targetPos = searchPos.m_121945_(dir);
                                if (level.m_46859_(targetPos)) {
                                    this.f_25602_ = targetPos;
                                    // m_8037_ applies this stored direction to the target to find
                                    // the block it looks at and steals from.
                                    this.dir = dir.m_122424_();
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    protected void m_25624_() {
        // The path goes to f_25602_ itself, the free block beside the chest, with argument 0.
        Path path = this.f_25598_.m_21573_().m_7864_(this.f_25602_, 0);
        this.f_25598_.m_21573_().m_26536_(path, this.f_25599_);
    }

    @Override
    public void m_8037_() {
        BlockPos target = this.m_6669_();
        MoveToBlockGoalAccessor accessor = (MoveToBlockGoalAccessor)this;
        // Reach is measured from 0.5 above the mob's position against m_8052_.
        if (!target.m_203195_(this.f_25598_.m_20182_().m_82520_(0, 0.5, 0), this.m_8052_())) {
            accessor.setReachedTarget(false);
            ++this.f_25601_;
            // m_8064_ is true when f_25601_ % 20 == 0, so the path is renewed every 20th counted
            // tick.
            if (this.m_8064_()) {
                this.m_25624_();
            }
        } else {
            accessor.setReachedTarget(true);
            BlockPos pos = target.m_121945_(dir);
            this.snatcher.m_21563_().m_24946_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D);
            this.snatcher.steal(pos, dir.m_122424_());
            // Setting finished makes m_8045_ fail, so steal runs once per start.
            this.finished = true;
            --this.f_25601_;
        }
    }

    protected boolean m_6465_(LevelReader pLevel, BlockPos pPos) {
        return true;
    }

    public boolean m_8064_() {
        return this.f_25601_ % 20 == 0;
    }
}
