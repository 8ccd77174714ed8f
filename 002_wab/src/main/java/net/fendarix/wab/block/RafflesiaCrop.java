package net.fendarix.wab.block;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabItems;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class RafflesiaCrop extends CropBlock
{
    public static final IntegerProperty AGE = BlockStateProperties.f_61406_;

    /**
     * Ages 0 to 2 only. At age 3 m_52289_ returns RAFFLESIA, so no fourth box is needed. Unlike
     * the bellflower and sundew crops, these boxes are not shifted by an offset.
     */
    private static final VoxelShape[] SHAPE_BY_AGE = new VoxelShape[]
    {
            Block.m_49796_(6.0D, 0.0D, 6.0D, 10.0D, 6.0D, 10.0D),
            Block.m_49796_(5.0D, 0.0D, 5.0D, 11.0D, 9.0D, 11.0D),
            Block.m_49796_(3.0D, 0.0D, 3.0D, 13.0D, 9.0D, 13.0D)
    };

    public RafflesiaCrop(Properties properties)
    {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        builder.m_61104_(AGE);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return SHAPE_BY_AGE[this.m_52305_(state)];
    }

    @Override
    protected IntegerProperty m_7959_()
    {
        return AGE;
    }

    @Override
    public int m_7419_()
    {
        return 3;
    }

    @Override
    protected ItemLike m_6404_()
    {
        return WabItems.RAFFLESIA_SEEDS.get();
    }

    @Override
    public BlockState m_52289_(final int age)
    {
        // Age 3 swaps to another block; lower ages stay a RafflesiaCrop.
        return age == this.m_7419_() ? WabBlocks.RAFFLESIA.get().m_49966_() : super.m_52289_(age);
    }

    @Override
    protected int m_7125_(Level pLevel)
    {
        // A random amount from 1 to 2, drawn from the level's random.
        return Mth.m_216271_(pLevel.f_46441_, 1, 2);
    }
}
