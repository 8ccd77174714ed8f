package net.fendarix.wab.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabItems;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class SundewCrop extends CropBlock
{
    public static final IntegerProperty AGE = BlockStateProperties.f_61405_;

    /**
     * Boxes for ages 0 and 1. m_7419_ is 2 and age 2 becomes SUNDEW, so a third box is never
     * needed.
     */
    private static final VoxelShape[] SHAPE_BY_AGE = new VoxelShape[]
    {
            Block.m_49796_(5.0D, 0.0D, 5.0D, 11.0D, 5.0D, 11.0D),
            Block.m_49796_(5.0D, 0.0D, 5.0D, 11.0D, 11.0D, 11.0D)
    };

    public SundewCrop(Properties properties)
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
        Vec3 offset = state.m_60824_(level, pos);
        // Shifted by the state's offset, as Sundew's shape is.
        return SHAPE_BY_AGE[this.m_52305_(state)].m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
    }

    @Override
    protected IntegerProperty m_7959_()
    {
        return AGE;
    }

    @Override
    public int m_7419_()
    {
        return 2;
    }

    @Override
    protected ItemLike m_6404_()
    {
        return WabItems.SUNDEW_SEEDS.get();
    }

    @Override
    public BlockState m_52289_(final int age)
    {
        return age == this.m_7419_() ? WabBlocks.SUNDEW.get().m_49966_() : super.m_52289_(age);
    }

    @Override
    protected int m_7125_(Level pLevel)
    {
        // Fixed at 1, as in GinkgoCrop, unlike the random 1 to 2 of the three-stage crops.
        return 1;
    }
}
