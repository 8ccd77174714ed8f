/*
 * Crop block built from two suppliers that the constructor stores without calling get(), so each
 * is read only inside the method that uses it. seeds is returned by m_6404_. sapling supplies its
 * m_49966_() state whenever m_52289_ is given a value equal to m_7419_(), which is 2; any other
 * value is handled by the superclass. The IntegerProperty AGE is both added in m_7926_ and
 * returned by m_7959_.
 */
package net.fendarix.wab.block;

import java.util.function.Supplier;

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
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class GinkgoCrop extends CropBlock
{
    public static final IntegerProperty AGE = BlockStateProperties.f_61405_;

    /**
     * There are two entries, indexed by m_52305_(state), so that call must give 0 or 1 for every
     * state of this block or m_5940_ throws.
     */
    private static final VoxelShape[] SHAPE_BY_AGE = new VoxelShape[]
    {
            Block.m_49796_(6.0D, 0.0D, 6.0D, 10.0D, 7.0D, 10.0D),
            Block.m_49796_(4.0D, 0.0D, 4.0D, 12.0D, 14.0D, 12.0D)
    };

    protected final Supplier<? extends ItemLike> seeds;
    protected final Supplier<? extends Block> sapling;

    public GinkgoCrop(Supplier<? extends ItemLike> seeds, Supplier<? extends Block> sapling, Properties properties)
    {
        super(properties);
        this.seeds = seeds;
        this.sapling = sapling;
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
        return 2;
    }

    @Override
    protected ItemLike m_6404_()
    {
        return seeds.get();
    }

    @Override
    public BlockState m_52289_(final int age)
    {
        // Worked case: an argument of 2 equals m_7419_() and selects the sapling's state, while 0
        // or 1 goes to super.m_52289_.
        return age == this.m_7419_() ? sapling.get().m_49966_() : super.m_52289_(age);
    }

    @Override
    protected int m_7125_(Level pLevel)
    {
        // A constant 1, so this path never varies with the level's random.
        return 1;
    }
}
