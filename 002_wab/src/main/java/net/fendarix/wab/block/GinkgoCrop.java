/*
 * Two-stage crop that replaces itself with a sapling block when it reaches its final age, instead
 * of keeping a mature crop state. The seed item and sapling block come from suppliers that are
 * resolved only when they are needed. Only ages 0 and 1 are ever stored, and each maps to an entry
 * in the shape table.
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
public class GinkgoCrop extends CropBlock {
	/**
	 * AGE_1 allows only 0 and 1; age 2 is never stored, because reaching it swaps in the sapling.
	 */
	public static final IntegerProperty AGE = BlockStateProperties.AGE_1;
	private static final VoxelShape[] SHAPE_BY_AGE = new VoxelShape[]{Block.box(6, 0, 6, 10, 7, 10), Block.box(4, 0, 4, 12, 14, 12)};
	protected final Supplier<? extends ItemLike> seeds;
	protected final Supplier<? extends Block> sapling;
	
	public GinkgoCrop(Supplier<? extends ItemLike> seeds, Supplier<? extends Block> sapling, Properties properties) {
		super(properties);
		this.seeds = seeds;
		this.sapling = sapling;
	}
	
	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// Without a super call, AGE is the only property, which matches the two entries of
		// SHAPE_BY_AGE.
		builder.add(AGE);
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		// getAge reads the property returned by getAgeProperty, so the index is always 0 or 1.
		return SHAPE_BY_AGE[this.getAge(state)];
	}

	/**
	 * Overrides the crop's property hook so that growth and bonemeal logic read AGE_1.
	 */
	protected IntegerProperty getAgeProperty() {
		return AGE;
	}

	@Override
	public int getMaxAge() {
		return 2;
	}

	protected ItemLike getBaseSeedId() {
		return seeds.get();
	}

	// reaching the max age turns the crop into the sapling
	@Override
	public BlockState getStateForAge(int age) {
		// When a crop at age 1 grows, it asks for age 2 and becomes the sapling's default state;
		// ages 0 and 1 stay ordinary crop states.
		return age == this.getMaxAge() ? sapling.get().defaultBlockState() : super.getStateForAge(age);
	}

	protected int getBonemealAgeIncrease(Level pLevel) {
		// Each bonemeal use advances one stage, so one use at age 1 turns the crop into a sapling.
		return 1;
	}
}
