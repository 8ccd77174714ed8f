// Stand-in for Minecraft's GiantTrunkPlacer: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import java.util.function.BiConsumer;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;

/**
 * Lays out the two-by-two trunk as Minecraft's giant trunk placer does; it differs only through
 * the narrower free-space and dirt tests it inherits from this stub's TrunkPlacer.
 */
public class GiantTrunkPlacer extends TrunkPlacer {
	public static final MapCodec<GiantTrunkPlacer> CODEC = RecordCodecBuilder.mapCodec(instance -> trunkPlacerParts(instance).apply(instance, GiantTrunkPlacer::new));
	public static final TrunkPlacerType<GiantTrunkPlacer> TYPE = new TrunkPlacerType<>(CODEC);

	public GiantTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
		super(baseHeight, heightRandA, heightRandB);
	}

	@Override
	protected TrunkPlacerType<?> type() {
		return TYPE;
	}

	@Override
	public List<FoliagePlacer.FoliageAttachment> placeTrunk(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int freeTreeHeight, BlockPos pos, TreeConfiguration config) {
		BlockPos below = pos.below();
		setDirtAt(level, blockSetter, random, below, config);
		setDirtAt(level, blockSetter, random, below.east(), config);
		setDirtAt(level, blockSetter, random, below.south(), config);
		setDirtAt(level, blockSetter, random, below.south().east(), config);
		BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
		for (int i = 0; i < freeTreeHeight; i++) {
			placeLogIfFreeWithOffset(level, blockSetter, random, cursor, config, pos, 0, i, 0);
			if (i < freeTreeHeight - 1) {
				placeLogIfFreeWithOffset(level, blockSetter, random, cursor, config, pos, 1, i, 0);
				placeLogIfFreeWithOffset(level, blockSetter, random, cursor, config, pos, 1, i, 1);
				placeLogIfFreeWithOffset(level, blockSetter, random, cursor, config, pos, 0, i, 1);
			}
		}
		return List.of(new FoliagePlacer.FoliageAttachment(pos.above(freeTreeHeight), 0, true));
	}

	private void placeLogIfFreeWithOffset(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, BlockPos.MutableBlockPos cursor, TreeConfiguration config, BlockPos pos, int x, int y, int z) {
		cursor.setWithOffset(pos, x, y, z);
		placeLogIfFree(level, blockSetter, random, cursor, config);
	}
}
