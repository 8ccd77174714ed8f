// Stand-in for Minecraft's BlockStateProvider: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockStateProvider {
	public static SimpleStateProvider simple(BlockState state) {
		return new SimpleStateProvider(state);
	}

	public static SimpleStateProvider simple(Block block) {
		return simple(block.defaultBlockState());
	}

	public abstract BlockState getState(RandomSource random, BlockPos pos);
}
