/*
 * A directional spike block that damages entities with the mod's crusher-spike damage source.
 * Placement sets the facing property from the placement context. Both the placement check and
 * neighbor updates go through isValidPlaceableBlock, so a spike that loses its support is removed.
 * Its shape comes from a six-entry table indexed by facing, and contact damage tests the entity's
 * box against the state's shape.
 */
package net.fendarix.wab.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.fendarix.wab.init.data.WabDamageType;

public class CrusherSpike extends DirectionalBlock {
    public static final MapCodec<CrusherSpike> CODEC = m_306223_(CrusherSpike::new);
    /**
     * Each box is 6 by 10 by 6 units on the 16-unit grid, and each touches a different face of the
     * cell. Because m_5940_ indexes this array by the facing's m_122411_() value, the entry order
     * must follow that index.
     */
    protected static final VoxelShape[] AABB = {
            Block.m_49796_(5, 6, 5, 11, 16, 11),
            Block.m_49796_(5, 0, 5, 11, 10, 11),
            Block.m_49796_(5, 5, 6, 11, 11, 16),
            Block.m_49796_(5, 5, 0, 11, 11, 10),
            Block.m_49796_(6, 5, 5, 16, 11, 11),
            Block.m_49796_(0, 5, 5, 10, 11, 11)
    };

    public CrusherSpike(BlockBehaviour.Properties properties) {
        super(properties);

        // Every spike starts facing DOWN until placement sets the facing from the context.
        this.m_49959_(
                this.f_49792_.m_61090_().m_61124_(f_52588_, Direction.DOWN)
        );
    }

    @Override
    protected MapCodec<? extends DirectionalBlock> m_304657_() {
        return CODEC;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext placeContext) {
        return this.m_49966_().m_61124_(f_52588_, placeContext.m_43719_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> blockStateBuilder) {
        blockStateBuilder.m_61104_(f_52588_);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        Direction direction = state.m_61143_(f_52588_);

        return isValidPlaceableBlock(level, pos, direction);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos currentPos, BlockPos neighborPos) {
        // Every neighbor change re-runs the placement check. If the check fails, the method calls
        // level.m_46961_(currentPos, true) and returns Blocks.f_50016_'s default state in place of
        // the spike.
        if (m_7898_(state, level, currentPos)) {
            return state;
        }

        level.m_46961_(currentPos, true);

        return Blocks.f_50016_.m_49966_();
    }

    /** Landing on an upward-facing spike deals heavier fall damage as spike damage.
     */
    @Override
    public void m_142072_(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
        // Only an UP facing changes the fall. The distance gets 2 added and 2f is passed as the
        // second argument, so a 3-block fall is handed on as 5 with the crusher-spike source.
        // Other facings keep the parent's handling.
        if (state.m_61143_(f_52588_) == Direction.UP) {
            entity.m_142535_(fallDistance + 2f, 2f, WabDamageType.damageSource(level, WabDamageType.CRUSHER_SPIKE));
        } else {
            super.m_142072_(level, state, pos, entity, fallDistance);
        }
    }

    /** Pricks any entity whose bounding box touches the spike's shape.
     */
    @Override
    public void m_7892_(BlockState blockState, Level level, BlockPos pos, Entity entity) {
        super.m_7892_(blockState, level, pos, entity);

        VoxelShape shape = blockState.m_60808_(level, pos);
        // The 0.001 margin on the entity's box lets boxes that only share a face with the spike
        // still register as touching.
        AABB box = entity.m_20191_().m_82400_(0.001);

        // The shape's boxes are local to the block, so each is offset by pos's coordinates before
        // the intersection test. Any single overlap deals 3 damage for this call.
        if (shape.m_83299_().stream().map(aabb -> aabb.m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_())).anyMatch(box::m_82381_)) {
            entity.m_6469_(WabDamageType.damageSource(level, WabDamageType.CRUSHER_SPIKE), 3f);
        }
    }

    /**
     * Checks whether the given direction is a valid direction to place in.
     *
     * @param level     the level
     * @param pos       the block position where the spike will be placed
     * @param direction the direction of spike
     * @return whether this is a valid direction to place in that direction.
     */
    public static boolean isValidPlaceableBlock(LevelReader level, BlockPos pos, Direction direction) {
        // Looks at the block one step from pos toward direction.m_122424_(). It then passes
        // direction to that block state's m_60783_ check, so the result depends on both the
        // neighbor and the spike's facing.
        BlockPos blockpos = pos.m_121945_(direction.m_122424_());

        return level.m_8055_(blockpos).m_60783_(level, blockpos, direction);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return AABB[state.m_61143_(f_52588_).m_122411_()];
    }

    @Override
    public VoxelShape m_7952_(BlockState state, BlockGetter level, BlockPos pos) {
        return Shapes.m_83040_();
    }

    @Override
    public boolean m_180643_(BlockState state, BlockGetter level, BlockPos pos) {
        return false;
    }

    @Override
    public boolean m_7357_(BlockState state, BlockGetter getter, BlockPos pos, PathComputationType pathComputationType) {
        return false;
    }
}
