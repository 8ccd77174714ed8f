package net.fendarix.wab.entity.goals.snatcher;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Path;
import net.neoforged.neoforge.common.Tags;
import net.fendarix.wab.entity.Snatcher;
import net.fendarix.wab.mixin.accessor.MoveToBlockGoalAccessor;

import org.jetbrains.annotations.NotNull;

public class SnatcherStealFromContainerGoal extends MoveToBlockGoal {
    private final Snatcher snatcher;
    private Direction dir;
    private boolean finished = false;

    public SnatcherStealFromContainerGoal(Snatcher mob, double pSpeedModifier) {
        // 8 and 5 go to the parent; findNearestBlock reads the ranges back through the accessor.
        super(mob, pSpeedModifier, 8, 5);
        this.snatcher = mob;
    }

    @NotNull
    protected BlockPos getMoveToTarget() {
        return this.blockPos;
    }

    @Override
    public boolean canUse() {
        return this.snatcher.canGoStealing() && this.findNearestBlock();
    }

    @Override
    public void start() {
        super.start();
        this.finished = false;
    }

    @Override
    public boolean canContinueToUse() {
        // isValidTarget always returns true here, so continuing depends on finished and the parent's tick limits.
        return !this.finished && super.canContinueToUse();
    }

    // Searches outward for a chest and targets a random free block next to it
    protected boolean findNearestBlock() {
        BlockPos origin = this.mob.blockPosition();
        BlockPos.MutableBlockPos searchPos = new BlockPos.MutableBlockPos();
        MoveToBlockGoalAccessor accessor = (MoveToBlockGoalAccessor)this;
        // Starting from 0, the offsets run 0, 1, -1, 2, -2 and so on, so nearer layers are tried
        // first. x follows the same pattern.
        for(int yOffset = this.verticalSearchStart; yOffset <= accessor.getVerticalSearchRange(); yOffset = yOffset > 0 ? -yOffset : 1 - yOffset) {
            for(int radius = 0; radius < accessor.getSearchRange(); radius++) {
                for(int x = 0; x <= radius; x = x > 0 ? -x : 1 - x) {
                    // z starts at radius unless x is on the ring's edge, so earlier rings are not
                    // revisited. For example, with radius 2 and x 0, only z 2 and -2 are tried.
                    for(int z = x < radius && x > -radius ? radius : 0; z <= radius; z = z > 0 ? -z : 1 - z) {
                        searchPos.setWithOffset(origin, x, yOffset - 1, z);
                        if (this.mob.isWithinRestriction(searchPos)) {
                            Level level = this.mob.level();
                            BlockState state = level.getBlockState(searchPos);
                            if (state.is(Tags.Blocks.CHESTS)) {
                                Direction[] values = new Direction[]{ Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST };
                                // Only one random side is tried per chest. If that block fails
                                // isEmptyBlock, the chest is skipped.
                                Direction dir = values[this.mob.getRandom().nextInt(values.length)];
                                BlockPos targetPos = searchPos.relative(dir);
                                if (level.isEmptyBlock(targetPos)) {
                                    this.blockPos = targetPos;
                                    // tick applies this stored direction to the target to find
                                    // the block it looks at and steals from.
                                    this.dir = dir.getOpposite();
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

    protected void moveMobToBlock() {
        // The path goes to blockPos itself, the free block beside the chest, with argument 0.
        Path path = this.mob.getNavigation().createPath(this.blockPos, 0);
        this.mob.getNavigation().moveTo(path, this.speedModifier);
    }

    @Override
    public void tick() {
        BlockPos target = this.getMoveToTarget();
        MoveToBlockGoalAccessor accessor = (MoveToBlockGoalAccessor)this;
        // Reach is measured from 0.5 above the mob's position against acceptedDistance.
        if (!target.closerToCenterThan(this.mob.position().add(0, 0.5, 0), this.acceptedDistance())) {
            accessor.setReachedTarget(false);
            ++this.tryTicks;
            // shouldRecalculatePath is true when tryTicks % 20 == 0, so the path is renewed every
            // 20th counted tick.
            if (this.shouldRecalculatePath()) {
                this.moveMobToBlock();
            }
        } else {
            accessor.setReachedTarget(true);
            BlockPos pos = target.relative(dir);
            this.snatcher.getLookControl().setLookAt(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D);
            this.snatcher.steal(pos, dir.getOpposite());
            // Setting finished makes canContinueToUse fail, so steal runs once per start.
            this.finished = true;
            --this.tryTicks;
        }
    }

    protected boolean isValidTarget(LevelReader pLevel, BlockPos pPos) {
        return true;
    }

    public boolean shouldRecalculatePath() {
        return this.tryTicks % 20 == 0;
    }
}
