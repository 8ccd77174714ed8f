package net.fendarix.wab.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.ForgeHooks;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabItems;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class EquisetumCrop extends CropBlock
{
    public static final IntegerProperty AGE = BlockStateProperties.f_61406_;

    /**
     * Ages 0 to 2 only. At age 3 m_52289_ returns the EQUISETUM lower half instead, so a fourth
     * box is never needed.
     */
    private static final VoxelShape[] SHAPE_BY_AGE = new VoxelShape[]
    {
            Block.m_49796_(5.0D, 0.0D, 5.0D, 11.0D, 4.0D, 11.0D),
            Block.m_49796_(5.0D, 0.0D, 5.0D, 11.0D, 9.0D, 11.0D),
            Block.m_49796_(6.0D, 0.0D, 6.0D, 12.0D, 15.0D, 12.0D)
    };

    public EquisetumCrop(Properties properties)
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
        return WabItems.EQUISETUM_SEEDS.get();
    }

    @Override
    public BlockState m_52289_(final int age)
    {
        // Only the LOWER half is set here. Any caller that reaches age 3 must place the UPPER half
        // at pos.m_7494_() itself, as m_52263_ and m_213898_ do.
        return age == this.m_7419_() ? WabBlocks.EQUISETUM.get().m_49966_().m_61124_(DoublePlantBlock.f_52858_, DoubleBlockHalf.LOWER) : super.m_52289_(age);
    }

    @Override
    public void m_52263_(Level level, BlockPos pos, BlockState state)  {
        int i = this.m_52305_(state) + this.m_7125_(level);
        int max = this.m_7419_();
        // Clamp before m_52289_. For example, age 2 plus 2 gives 4, which is stored as 3 and so
        // also places the upper half.
        if (i > max) i = max;
        level.m_7731_(pos, this.m_52289_(i), 2);
        // Fully grown: the upper half of the plant goes above
        if (i == max)
        {
            level.m_7731_(pos.m_7494_(), WabBlocks.EQUISETUM.get().m_49966_().m_61124_(DoublePlantBlock.f_52858_, DoubleBlockHalf.UPPER), 2);
        }
    }

    @Override
    public void m_213898_(final BlockState state, final ServerLevel level, final BlockPos pos, final RandomSource random)
    {
        if (!level.isAreaLoaded(pos, 1)) return;
        // Growth is only tried when m_45524_ at this position is at least 9.
        if (level.m_45524_(pos, 0) >= 9)
        {
            int age = this.m_52305_(state);
            if (age < this.m_7419_())
            {
                float growthSpeed = m_52272_(this, level, pos);
                // The bound is (int)(25.0F / growthSpeed) + 1: growthSpeed 5 gives 6, and 2 gives
                // 13. The +1 keeps the bound at least 1 when growthSpeed exceeds 25. Forge
                // listeners may override the roll.
                if (ForgeHooks.onCropsGrowPre(level, pos, state, random.m_188503_((int)(25.0F / growthSpeed) + 1) == 0))
                {
                    // Natural growth steps by exactly 1. m_52263_ steps by 1 or 2.
                    ++age;
                    level.m_7731_(pos, this.m_52289_(age), 2);
                    if (age == this.m_7419_())
                    {
                        // Same upper-half placement as in m_52263_; keep the two in step.
                        level.m_7731_(pos.m_7494_(), WabBlocks.EQUISETUM.get().m_49966_().m_61124_(DoublePlantBlock.f_52858_, DoubleBlockHalf.UPPER), 2);
                    }
                    // Receives the state from before this growth step.
                    ForgeHooks.onCropsGrowPost(level, pos, state);
                }
            }
        }
    }

    @Override
    protected int m_7125_(final Level level)
    {
        return Mth.m_216271_(level.f_46441_, 1, 2);
    }
}
