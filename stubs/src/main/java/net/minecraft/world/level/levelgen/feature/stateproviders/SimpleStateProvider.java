// Stand-in for Minecraft's SimpleStateProvider: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public class SimpleStateProvider extends BlockStateProvider {
	private final BlockState state;

	protected SimpleStateProvider(BlockState state) {
		this.state = state;
	}

	@Override
	public BlockState getState(RandomSource random, BlockPos pos) {
		return state;
	}
}
