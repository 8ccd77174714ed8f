// Stand-in for Minecraft's CropBlock: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Crops here never check light to survive; Minecraft also needs raw brightness 8 or open sky.
 */
public class CropBlock extends BushBlock implements BonemealableBlock {
	public static final MapCodec<CropBlock> CODEC = simpleCodec(CropBlock::new);
	public static final int MAX_AGE = 7;
	public static final IntegerProperty AGE = BlockStateProperties.AGE_7;

	public CropBlock(Properties properties) {
		super(properties);
		this.registerDefaultState(this.stateDefinition.any().setValue(this.getAgeProperty(), 0));
	}

	@Override
	public MapCodec<? extends CropBlock> codec() {
		return CODEC;
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return Block.box(0.0, 0.0, 0.0, 16.0, 2.0 + 2.0 * getAge(state), 16.0);
	}

	@Override
	protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
		return state.is(Blocks.FARMLAND);
	}

	protected static float getGrowthSpeed(BlockState state, BlockGetter level, BlockPos pos) {
		Block block = state.getBlock();
		float speed = 1.0F;
		BlockPos below = pos.below();
		for (int x = -1; x <= 1; x++) {
			for (int z = -1; z <= 1; z++) {
				// Any farmland adds 1 here, moist or dry; Minecraft adds 3 for moist farmland.
				float part = level.getBlockState(below.offset(x, 0, z)).is(Blocks.FARMLAND) ? 1.0F : 0.0F;
				if (x != 0 || z != 0) part /= 4.0F;
				speed += part;
			}
		}
		boolean alongX = level.getBlockState(pos.west()).is(block) || level.getBlockState(pos.east()).is(block);
		boolean alongZ = level.getBlockState(pos.north()).is(block) || level.getBlockState(pos.south()).is(block);
		boolean diagonal = level.getBlockState(pos.west().north()).is(block) || level.getBlockState(pos.east().north()).is(block) || level.getBlockState(pos.east().south()).is(block) || level.getBlockState(pos.west().south()).is(block);
		if (alongX && alongZ || diagonal) speed /= 2.0F;
		return speed;
	}

	protected IntegerProperty getAgeProperty() {
		return AGE;
	}

	public int getMaxAge() {
		return MAX_AGE;
	}

	public int getAge(BlockState state) {
		return state.getValue(this.getAgeProperty());
	}

	public BlockState getStateForAge(int age) {
		return this.defaultBlockState().setValue(this.getAgeProperty(), age);
	}

	public final boolean isMaxAge(BlockState state) {
		return this.getAge(state) >= this.getMaxAge();
	}

	@Override
	protected boolean isRandomlyTicking(BlockState state) {
		return !this.isMaxAge(state);
	}

	@Override
	protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		int age = this.getAge(state);
		// A fixed 1-in-5 chance here ignores light and getGrowthSpeed; Minecraft needs light 9 and
		// uses 1 in (int)(25 / speed) + 1.
		if (age < this.getMaxAge() && random.nextInt(5) == 0) level.setBlock(pos, this.getStateForAge(age + 1), 2);
	}

	public void growCrops(Level level, BlockPos pos, BlockState state) {
		int age = Math.min(this.getAge(state) + this.getBonemealAgeIncrease(level), this.getMaxAge());
		level.setBlock(pos, this.getStateForAge(age), 2);
	}

	protected int getBonemealAgeIncrease(Level level) {
		return 2 + level.random.nextInt(4);
	}

	protected ItemLike getBaseSeedId() {
		return Items.WHEAT_SEEDS;
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(AGE);
	}

	@Override
	public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) {
		return !this.isMaxAge(state);
	}

	@Override
	public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) {
		return true;
	}

	@Override
	public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
		this.growCrops(level, pos, state);
	}
}
