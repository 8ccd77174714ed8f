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
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabItems;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class BellflowerCrop extends CropBlock
{
    public static final IntegerProperty AGE = BlockStateProperties.f_61406_;

    /**
     * One box per age that stays a BellflowerCrop: ages 0, 1 and 2. Age 3 is never stored here,
     * because m_52289_ swaps it for BELLFLOWER, so no fourth box is needed.
     */
    private static final VoxelShape[] SHAPE_BY_AGE = new VoxelShape[]
    {
            Block.m_49796_(6.0D, 0.0D, 6.0D, 10.0D, 3.0D, 10.0D),
            Block.m_49796_(5.0D, 0.0D, 5.0D, 11.0D, 7.0D, 11.0D),
            Block.m_49796_(5.0D, 0.0D, 5.0D, 11.0D, 12.0D, 11.0D)
    };

    public BellflowerCrop(Properties properties)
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
        // The box is shifted by the offset the state reports for this position, so it moves by the
        // same per-position offset.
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
        return 3;
    }

    @Override
    protected ItemLike m_6404_()
    {
        return WabItems.BELLFLOWER_SEEDS.get();
    }

    @Override
    public BlockState m_52289_(final int age)
    {
        // At age 3 the crop turns into a different block. Lower ages keep this block and go
        // through super.
        return age == this.m_7419_() ? WabBlocks.BELLFLOWER.get().m_49966_() : super.m_52289_(age);
    }

    @Override
    protected int m_7125_(Level pLevel)
    {
        // A random amount from 1 to 2, drawn from the level's random.
        return Mth.m_216271_(pLevel.f_46441_, 1, 2);
    }
}
