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
    public static final VoxelShape SHAPE = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 4.0D, 16.0D);

    public Rafflesia(final Properties properties)
    {
        super(properties);
    }

    public boolean m_7898_(final BlockState state, final LevelReader level, final BlockPos pos)
    {
        // Needs m_49863_ on the block below facing UP, and m_46801_ false at pos itself.
        return m_49863_(level, pos.m_7495_(), Direction.UP) && !level.m_46801_(pos);
    }

    @Override
    public BlockState m_7417_(final BlockState state, final Direction direction, final BlockState adjacentState, final LevelAccessor level, final BlockPos pos, final BlockPos adjacentPos)
    {
        // Only an update from below re-checks placement; when it fails, the block becomes the
        // default state of Blocks.f_50016_. Changes on other sides never remove it.
        return direction == Direction.DOWN && !this.m_7898_(state, level, pos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, direction, adjacentState, level, pos, adjacentPos);
    }

    @Override
    public VoxelShape m_5940_(final BlockState state, final BlockGetter pLevel, final BlockPos pPos, final CollisionContext pContext)
    {
        return SHAPE;
    }
}
