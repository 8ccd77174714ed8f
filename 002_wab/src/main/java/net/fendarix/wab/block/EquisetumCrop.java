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
import net.neoforged.neoforge.common.CommonHooks;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabItems;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class EquisetumCrop extends CropBlock
{
    public static final IntegerProperty AGE = BlockStateProperties.AGE_2;

    /**
     * Ages 0 to 2 only. At age 3 getStateForAge returns the EQUISETUM lower half instead, so a fourth
     * box is never needed.
     */
    private static final VoxelShape[] SHAPE_BY_AGE = new VoxelShape[]
    {
            Block.box(5.0D, 0.0D, 5.0D, 11.0D, 4.0D, 11.0D),
            Block.box(5.0D, 0.0D, 5.0D, 11.0D, 9.0D, 11.0D),
            Block.box(6.0D, 0.0D, 6.0D, 12.0D, 15.0D, 12.0D)
    };

    public EquisetumCrop(Properties properties)
    {
        super(properties);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder)
    {
        builder.add(AGE);
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        Vec3 offset = state.getOffset(level, pos);
        return SHAPE_BY_AGE[this.getAge(state)].move(offset.x, offset.y, offset.z);
    }

    @Override
    protected IntegerProperty getAgeProperty()
    {
        return AGE;
    }

    @Override
    public int getMaxAge()
    {
        return 3;
    }

    @Override
    protected ItemLike getBaseSeedId()
    {
        return WabItems.EQUISETUM_SEEDS.get();
    }

    @Override
    public BlockState getStateForAge(final int age)
    {
        // Only the LOWER half is set here. Any caller that reaches age 3 must place the UPPER half
        // at pos.above() itself, as growCrops and randomTick do.
        return age == this.getMaxAge() ? WabBlocks.EQUISETUM.get().defaultBlockState().setValue(DoublePlantBlock.HALF, DoubleBlockHalf.LOWER) : super.getStateForAge(age);
    }

    @Override
    public void growCrops(Level level, BlockPos pos, BlockState state)  {
        int i = this.getAge(state) + this.getBonemealAgeIncrease(level);
        int max = this.getMaxAge();
        // Clamp before getStateForAge. For example, age 2 plus 2 gives 4, which is stored as 3 and so
        // also places the upper half.
        if (i > max) i = max;
        if (i == max && !level.isEmptyBlock(pos.above())) i = max - 1;
        level.setBlock(pos, this.getStateForAge(i), 2);
        // Fully grown: the upper half of the plant goes above
        if (i == max)
        {
            level.setBlock(pos.above(), WabBlocks.EQUISETUM.get().defaultBlockState().setValue(DoublePlantBlock.HALF, DoubleBlockHalf.UPPER), 2);
        }
    }

    @Override
    public void randomTick(final BlockState state, final ServerLevel level, final BlockPos pos, final RandomSource random)
    {
        if (!level.isAreaLoaded(pos, 1)) return;
        // Growth is only tried when getRawBrightness at this position is at least 9.
        if (level.getRawBrightness(pos, 0) >= 9)
        {
            int age = this.getAge(state);
            if (age < this.getMaxAge() && (age + 1 < this.getMaxAge() || level.isEmptyBlock(pos.above())))
            {
                float growthSpeed = getGrowthSpeed(state, level, pos);
                // The bound is (int)(25.0F / growthSpeed) + 1: growthSpeed 5 gives 6, and 2 gives
                // 13. The +1 keeps the bound at least 1 when growthSpeed exceeds 25. NeoForge
                // listeners may override the roll.
                if (CommonHooks.canCropGrow(level, pos, state, random.nextInt((int)(25.0F / growthSpeed) + 1) == 0))
                {
                    // Natural growth steps by exactly 1. growCrops steps by 1 or 2.
                    ++age;
                    level.setBlock(pos, this.getStateForAge(age), 2);
                    if (age == this.getMaxAge())
                    {
                        // Same upper-half placement as in growCrops; keep the two in step.
                        level.setBlock(pos.above(), WabBlocks.EQUISETUM.get().defaultBlockState().setValue(DoublePlantBlock.HALF, DoubleBlockHalf.UPPER), 2);
                    }
                    // Receives the state from before this growth step.
                    CommonHooks.fireCropGrowPost(level, pos, state);
                }
            }
        }
    }

    @Override
    protected int getBonemealAgeIncrease(final Level level)
    {
        return Mth.nextInt(level.random, 1, 2);
    }
}
