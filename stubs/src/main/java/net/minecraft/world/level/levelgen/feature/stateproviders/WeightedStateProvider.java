// Stand-in for Minecraft's WeightedStateProvider: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.world.level.block.state.BlockState;

public class WeightedStateProvider extends BlockStateProvider {
	private final SimpleWeightedRandomList<BlockState> weightedList;

	public WeightedStateProvider(SimpleWeightedRandomList<BlockState> weightedList) {
		this.weightedList = weightedList;
	}

	/**
	 * Takes a builder of any element type, unlike Minecraft's BlockState-only one; a wrong entry
	 * fails only when it is drawn.
	 */
	@SuppressWarnings("unchecked")
	public WeightedStateProvider(SimpleWeightedRandomList.Builder<?> builder) {
		this((SimpleWeightedRandomList<BlockState>) builder.build());
	}

	@Override
	public BlockState getState(RandomSource random, BlockPos pos) {
		return weightedList.getRandomValue(random).orElseThrow(IllegalStateException::new);
	}
}
