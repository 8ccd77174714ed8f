// Stand-in for Minecraft's StraightTrunkPlacer: a plain replacement holding only the members this mod calls.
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
 * Matches Minecraft's straight trunk layout; its dirt and free-space behaviour comes from this
 * stub's narrower TrunkPlacer helpers.
 */
public class StraightTrunkPlacer extends TrunkPlacer {
	public static final MapCodec<StraightTrunkPlacer> CODEC = RecordCodecBuilder.mapCodec(instance -> trunkPlacerParts(instance).apply(instance, StraightTrunkPlacer::new));
	public static final TrunkPlacerType<StraightTrunkPlacer> TYPE = new TrunkPlacerType<>(CODEC);

	public StraightTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
		super(baseHeight, heightRandA, heightRandB);
	}

	@Override
	protected TrunkPlacerType<?> type() {
		return TYPE;
	}

	@Override
	public List<FoliagePlacer.FoliageAttachment> placeTrunk(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int freeTreeHeight, BlockPos pos, TreeConfiguration config) {
		setDirtAt(level, blockSetter, random, pos.below(), config);
		for (int i = 0; i < freeTreeHeight; i++) placeLog(level, blockSetter, random, pos.above(i), config);
		return List.of(new FoliagePlacer.FoliageAttachment(pos.above(freeTreeHeight), 0, false));
	}
}
