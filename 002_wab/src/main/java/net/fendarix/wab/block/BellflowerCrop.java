/*
 * Bellflower crop whose state keeps ages 0 to 2 in AGE_2, while getMaxAge reports 3. The CropBlock
 * growth paths call getStateForAge, and when they ask for age 3 the default BELLFLOWER state is
 * returned, so the crop block is replaced by that block. Seeds come from
 * WabItems.BELLFLOWER_SEEDS. The outline box grows with the stored age and is moved by the state's
 * position offset.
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
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabItems;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class BellflowerCrop extends CropBlock
{
    public static final IntegerProperty AGE = BlockStateProperties.AGE_2;

    /**
     * One box per age that stays a BellflowerCrop: ages 0, 1 and 2. Age 3 is never stored here,
     * because getStateForAge swaps it for BELLFLOWER, so no fourth box is needed.
     */
    private static final VoxelShape[] SHAPE_BY_AGE = new VoxelShape[]
    {
            Block.box(6.0D, 0.0D, 6.0D, 10.0D, 3.0D, 10.0D),
            Block.box(5.0D, 0.0D, 5.0D, 11.0D, 7.0D, 11.0D),
            Block.box(5.0D, 0.0D, 5.0D, 11.0D, 12.0D, 11.0D)
    };

    public BellflowerCrop(Properties properties)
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
        // The box is moved by the same per-position offset the state reports, so the outline
        // follows the shifted plant rather than the block's corner.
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
        // This is one above AGE_2's top value of 2. The last growth step therefore always goes
        // through the swap in getStateForAge and never tries to store 3 in AGE.
        return 3;
    }

    @Override
    protected ItemLike getBaseSeedId()
    {
        return WabItems.BELLFLOWER_SEEDS.get();
    }

    @Override
    public BlockState getStateForAge(final int age)
    {
        // The replacement is BELLFLOWER's default state, so no age or other property is carried
        // over from the crop.
        return age == this.getMaxAge() ? WabBlocks.BELLFLOWER.get().defaultBlockState() : super.getStateForAge(age);
    }

    @Override
    protected int getBonemealAgeIncrease(Level pLevel)
    {
        // Mth.nextInt includes both bounds, so the increase is 1 or 2. For example, age 1 plus 2
        // gives 3 and the crop turns into BELLFLOWER, while age 1 plus 1 gives 2 and the crop
        // stays.
        return Mth.nextInt(pLevel.random, 1, 2);
    }
}
