/*
 * Rafflesia crop that keeps ages 0 to 2 in AGE_2 while getMaxAge reports 3. When growth reaches 3,
 * getStateForAge returns the default RAFFLESIA state, so the crop is replaced by that block. Bone
 * meal adds 1 or 2 ages at random, and seeds come from WabItems.RAFFLESIA_SEEDS. The outline box
 * widens and rises with the stored age and sits at the block's own corner.
 */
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
    public static final IntegerProperty AGE = BlockStateProperties.AGE_2;

    /**
     * Ages 0 to 2 only. At age 3 getStateForAge returns RAFFLESIA, so no fourth box is needed. Unlike
     * the bellflower and sundew crops, these boxes are not shifted by an offset.
     */
    private static final VoxelShape[] SHAPE_BY_AGE = new VoxelShape[]
    {
            Block.box(6.0D, 0.0D, 6.0D, 10.0D, 6.0D, 10.0D),
            Block.box(5.0D, 0.0D, 5.0D, 11.0D, 9.0D, 11.0D),
            Block.box(3.0D, 0.0D, 3.0D, 13.0D, 9.0D, 13.0D)
    };

    public RafflesiaCrop(Properties properties)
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
        // getAge reads AGE_2, which stays within 0 to 2 and so matches the three boxes.
        return SHAPE_BY_AGE[this.getAge(state)];
    }

    @Override
    protected IntegerProperty getAgeProperty()
    {
        return AGE;
    }

    @Override
    public int getMaxAge()
    {
        // This is one above AGE_2's top value, so the final step is always the swap to RAFFLESIA
        // rather than a stored age.
        return 3;
    }

    @Override
    protected ItemLike getBaseSeedId()
    {
        return WabItems.RAFFLESIA_SEEDS.get();
    }

    @Override
    public BlockState getStateForAge(final int age)
    {
        // The replacement is RAFFLESIA's default state, so the crop's age is not carried over.
        return age == this.getMaxAge() ? WabBlocks.RAFFLESIA.get().defaultBlockState() : super.getStateForAge(age);
    }

    @Override
    protected int getBonemealAgeIncrease(Level pLevel)
    {
        // Both bounds are included. For example, age 2 plus 1 or 2 always reaches the max of 3,
        // while age 0 plus 2 gives 2 and the block stays a crop.
        return Mth.nextInt(pLevel.random, 1, 2);
    }
}
