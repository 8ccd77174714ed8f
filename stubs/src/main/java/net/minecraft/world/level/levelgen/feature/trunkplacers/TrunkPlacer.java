// Stand-in for Minecraft's TrunkPlacer: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;

public abstract class TrunkPlacer {
	protected final int baseHeight;
	protected final int heightRandA;
	protected final int heightRandB;

	public TrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
		this.baseHeight = baseHeight;
		this.heightRandA = heightRandA;
		this.heightRandB = heightRandB;
	}

	/**
	 * Plain Codec.INT takes any value, whereas Minecraft limits base_height to 0 to 32 and each
	 * random part to 0 to 24.
	 */
	protected static <P extends TrunkPlacer> Products.P3<RecordCodecBuilder.Mu<P>, Integer, Integer, Integer> trunkPlacerParts(RecordCodecBuilder.Instance<P> instance) {
		return instance.group(
				Codec.INT.fieldOf("base_height").forGetter(p -> p.baseHeight),
				Codec.INT.fieldOf("height_rand_a").forGetter(p -> p.heightRandA),
				Codec.INT.fieldOf("height_rand_b").forGetter(p -> p.heightRandB));
	}

	protected abstract TrunkPlacerType<?> type();

	public abstract List<FoliagePlacer.FoliageAttachment> placeTrunk(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int freeTreeHeight, BlockPos pos, TreeConfiguration config);

	public int getTreeHeight(RandomSource random) {
		return baseHeight + random.nextInt(heightRandA + 1) + random.nextInt(heightRandB + 1);
	}

	/**
	 * Any state in the dirt tag is kept, whereas Minecraft's test excludes grass and mycelium and
	 * turns them into dirt.
	 */
	protected static void setDirtAt(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, BlockPos pos, TreeConfiguration config) {
		if (config.forceDirt || !level.isStateAtPosition(pos, state -> state.is(BlockTags.DIRT))) {
			blockSetter.accept(pos, config.dirtProvider.getState(random, pos));
		}
	}

	protected boolean placeLog(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, BlockPos pos, TreeConfiguration config) {
		return placeLog(level, blockSetter, random, pos, config, Function.identity());
	}

	protected boolean placeLog(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, BlockPos pos, TreeConfiguration config, Function<BlockState, BlockState> propertySetter) {
		if (!isFree(level, pos)) return false;
		blockSetter.accept(pos, propertySetter.apply(config.trunkProvider.getState(random, pos)));
		return true;
	}

	protected void placeLogIfFree(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, BlockPos.MutableBlockPos pos, TreeConfiguration config) {
		if (isFree(level, pos)) placeLog(level, blockSetter, random, pos, config);
	}

	/**
	 * Only air or logs count as free, whereas Minecraft also accepts leaves and blocks that trees
	 * may replace.
	 */
	protected boolean isFree(LevelSimulatedReader level, BlockPos pos) {
		return level.isStateAtPosition(pos, state -> state.isAir() || state.is(BlockTags.LOGS));
	}
}
