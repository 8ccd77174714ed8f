/*
 * Defines a two-stage crop whose block state holds only ages 0 and 1. Reaching age 2 replaces it
 * with the default SUNDEW block. CropBlock's growth logic relies on getAgeProperty, getMaxAge and
 * getStateForAge, so the three must agree: the property's range stops one below the max age, and
 * getStateForAge handles the max itself instead of passing it to super. Bonemeal advances one
 * stage, so a freshly planted crop becomes a Sundew after two uses.
 */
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
    /**
     * AGE_1 allows only 0 and 1, one value fewer than getMaxAge. The top value is never stored,
     * because that age is a different block.
     */
    public static final IntegerProperty AGE = BlockStateProperties.AGE_1;

    /**
     * Boxes for ages 0 and 1. getMaxAge is 2 and age 2 becomes SUNDEW, so a third box is never
     * needed.
     */
    private static final VoxelShape[] SHAPE_BY_AGE = new VoxelShape[]
    {
            Block.box(5.0D, 0.0D, 5.0D, 11.0D, 5.0D, 11.0D),
            Block.box(5.0D, 0.0D, 5.0D, 11.0D, 11.0D, 11.0D)
    };

    public SundewCrop(Properties properties)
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
        // Shifted by the state's offset, as Sundew's shape is.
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
        return 2;
    }

    @Override
    protected ItemLike getBaseSeedId()
    {
        return WabItems.SUNDEW_SEEDS.get();
    }

    @Override
    public BlockState getStateForAge(final int age)
    {
        // For example, age 1 plus one step gives 2, which equals getMaxAge and returns SUNDEW.
        // Ages 0 and 1 go to super, which sets AGE on this block.
        return age == this.getMaxAge() ? WabBlocks.SUNDEW.get().defaultBlockState() : super.getStateForAge(age);
    }

    @Override
    protected int getBonemealAgeIncrease(Level pLevel)
    {
        // Fixed at 1, as in GinkgoCrop, unlike the random 1 to 2 of the three-stage crops.
        return 1;
    }
}
