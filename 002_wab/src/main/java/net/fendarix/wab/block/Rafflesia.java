package net.fendarix.wab.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class Rafflesia extends Block
{
    public static final VoxelShape SHAPE = Block.box(0.0D, 0.0D, 0.0D, 16.0D, 4.0D, 16.0D);

    public Rafflesia(final Properties properties)
    {
        super(properties);
    }

    public boolean canSurvive(final BlockState state, final LevelReader level, final BlockPos pos)
    {
        // Needs canSupportCenter on the block below facing UP, and isWaterAt false at pos itself.
        return canSupportCenter(level, pos.below(), Direction.UP) && !level.isWaterAt(pos);
    }

    @Override
    public BlockState updateShape(final BlockState state, final Direction direction, final BlockState adjacentState, final LevelAccessor level, final BlockPos pos, final BlockPos adjacentPos)
    {
        // Only an update from below re-checks placement; when it fails, the block becomes the
        // default state of Blocks.AIR. Changes on other sides never remove it.
        return direction == Direction.DOWN && !this.canSurvive(state, level, pos) ? Blocks.AIR.defaultBlockState() : super.updateShape(state, direction, adjacentState, level, pos, adjacentPos);
    }

    @Override
    public VoxelShape getShape(final BlockState state, final BlockGetter pLevel, final BlockPos pPos, final CollisionContext pContext)
    {
        return SHAPE;
    }
}
