// Stand-in for Minecraft's SnifferEggBlock: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Placing here schedules no tick; Minecraft schedules one, sooner on moss.
 */
public class SnifferEggBlock extends Block {
	public static final MapCodec<SnifferEggBlock> CODEC = simpleCodec(SnifferEggBlock::new);
	public static final int MAX_HATCH_LEVEL = 2;
	public static final IntegerProperty HATCH = BlockStateProperties.HATCH;
	private static final VoxelShape SHAPE = Block.box(1.0, 0.0, 2.0, 15.0, 16.0, 14.0);

	public SnifferEggBlock(Properties properties) {
		super(properties);
		this.registerDefaultState(this.stateDefinition.any().setValue(HATCH, 0));
	}

	@Override
	public MapCodec<? extends SnifferEggBlock> codec() {
		return CODEC;
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(HATCH);
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return SHAPE;
	}

	public int getHatchLevel(BlockState state) {
		return state.getValue(HATCH);
	}

	@Override
	public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		// The final step only removes the egg here; Minecraft also spawns a baby sniffer and plays
		// sounds.
		if (getHatchLevel(state) < MAX_HATCH_LEVEL) level.setBlock(pos, state.setValue(HATCH, getHatchLevel(state) + 1), 2);
		else level.destroyBlock(pos, false);
	}
}
