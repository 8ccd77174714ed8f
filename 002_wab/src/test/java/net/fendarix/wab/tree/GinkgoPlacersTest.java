/*
 * Runs the ginkgo foliage placers and the giant ginkgo trunk placer against an in-memory World and
 * checks the shapes they build through block positions relative to ORIGIN: whole layers, how low
 * the foliage reaches, quarter-turn symmetry, branch log axes and cells that branches skip. World
 * serves as both the reader and the setter that the placers are given, so whatever a placer writes
 * is what it later reads.
 */
package net.fendarix.wab.tree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.init.world.WabBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

class GinkgoPlacersTest {
	/**
	 * Every position reported by World is taken relative to this point, so y values are heights
	 * above it.
	 */
	private static final BlockPos ORIGIN = new BlockPos(0, 64, 0);

	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	/** A plain world of blocks that the placers read and write. */
	private static final class World implements LevelSimulatedReader, FoliagePlacer.FoliageSetter {
		final Map<BlockPos, BlockState> blocks = new HashMap<>();

		@Override
		public boolean isStateAtPosition(BlockPos pos, Predicate<BlockState> predicate) {
			// Positions missing from the map read as air.
			return predicate.test(blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()));
		}

		@Override
		public boolean isFluidAtPosition(BlockPos pos, Predicate<FluidState> predicate) {
			// Every position reports an empty fluid, so no water is ever seen.
			return predicate.test(Fluids.EMPTY.defaultFluidState());
		}

		@Override
		public void set(BlockPos pos, BlockState state) {
			// Placers may pass a mutable position that they move later, so it is copied with
			// immutable() before being used as a key.
			blocks.put(pos.immutable(), state);
		}

		@Override
		public boolean isSet(BlockPos pos) {
			return blocks.containsKey(pos);
		}

		Set<BlockPos> positions(Predicate<BlockState> which) {
			return blocks.entrySet().stream().filter(e -> which.test(e.getValue())).map(e -> e.getKey().subtract(ORIGIN)).collect(Collectors.toSet());
		}

		Set<BlockPos> layer(int y) {
			// Takes every stored block, whatever its state, and keeps those at the relative height
			// y.
			return positions(state -> true).stream().filter(pos -> pos.getY() == y).collect(Collectors.toSet());
		}
	}

	private static TreeConfiguration config(FoliagePlacer foliage) {
		// Gives the placers ginkgo logs, amber ginkgo leaves and the same giant trunk placer that
		// the third test uses.
		return new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.simple(WabBlocks.GINKGO_LOG.get()), new GiantGinkgoTrunkPlacer(17, 2, 1),
				BlockStateProvider.simple(WabBlocks.AMBER_GINKGO_LEAVES.get()), foliage, new TwoLayersFeatureSize(1, 0, 2)).build();
	}

	private static Set<BlockPos> rotated(Set<BlockPos> positions, UnaryOperator<BlockPos> rotation) {
		// Maps every position, so comparing the result with the input tests whether the shape is
		// symmetric under the given turn.
		return positions.stream().map(rotation).collect(Collectors.toSet());
	}

	@Test
	void ginkgoFoliageIsASquareCrownWithACapAndFourFoldBranches() {
		World world = new World();
		GinkgoFoliagePlacer placer = new GinkgoFoliagePlacer(ConstantInt.of(1), ConstantInt.of(2));
		// Maximum free tree height 20, an attachment at ORIGIN with radius offset 0 and no double
		// trunk, foliage height 12 and radius 1.
		placer.createFoliage(world, world, RandomSource.create(1), config(placer), 20, new FoliagePlacer.FoliageAttachment(ORIGIN, 0, false), 12, 1);

		// Layers -2 to 2 must each hold the full 3 by 3 square around the trunk column; contains
		// allows further blocks beyond it.
		for (int y = -2; y <= 2; y++)
			for (int x = -1; x <= 1; x++)
				for (int z = -1; z <= 1; z++)
					assertTrue(world.layer(y).contains(new BlockPos(x, y, z)), x + " " + y + " " + z);
		// Layer 3 is a plus shape and layer 4 a single block on top.
		assertEquals(Set.of(new BlockPos(0, 3, 0), new BlockPos(0, 3, -1), new BlockPos(1, 3, 0), new BlockPos(0, 3, 1), new BlockPos(-1, 3, 0)), world.layer(3));
		assertEquals(Set.of(new BlockPos(0, 4, 0)), world.layer(4));
		// The lowest block is 7 below the attachment.
		assertEquals(-7, world.positions(state -> true).stream().mapToInt(BlockPos::getY).min().orElseThrow());
		Set<BlockPos> leaves = world.positions(state -> true);
		// (x, z) to (-z, x) is a quarter turn about the column at x = z = 0, so equality means the
		// shape is the same from all four sides.
		assertEquals(leaves, rotated(leaves, pos -> new BlockPos(-pos.getZ(), pos.getY(), pos.getX())));
	}

	@Test
	void giantFoliageTapersToTheTrunkAndIsSymmetricAroundIt() {
		World world = new World();
		GiantGinkgoFoliagePlacer placer = new GiantGinkgoFoliagePlacer(ConstantInt.of(1), ConstantInt.of(13));
		// The attachment is marked as a double trunk, which occupies the cells with x and z from 0
		// to 1.
		placer.createFoliage(world, world, RandomSource.create(1), config(placer), 30, new FoliagePlacer.FoliageAttachment(ORIGIN, 0, true), 19, 1);

		assertEquals(Set.of(new BlockPos(0, 3, 0), new BlockPos(1, 3, 0), new BlockPos(0, 3, 1), new BlockPos(1, 3, 1)), world.layer(3));
		// Layer 2 holds exactly 12 blocks.
		assertEquals(12, world.layer(2).size());
		assertEquals(-15, world.positions(state -> true).stream().mapToInt(BlockPos::getY).min().orElseThrow());
		Set<BlockPos> leaves = world.positions(state -> true);
		// (x, z) to (1 - z, x) turns about the centre of the 2 by 2 trunk: (0, 0) goes to (1, 0)
		// and (1, 0) to (1, 1).
		assertEquals(leaves, rotated(leaves, pos -> new BlockPos(1 - pos.getZ(), pos.getY(), pos.getX())));
	}

	@Test
	void giantTrunkGrowsFourTiersOfBranchesAlongTheirAxisAndSkipsBlockedCells() {
		World world = new World();
		GiantGinkgoTrunkPlacer placer = new GiantGinkgoTrunkPlacer(17, 2, 1);
		TreeConfiguration config = config(new GiantGinkgoFoliagePlacer(ConstantInt.of(1), ConstantInt.of(13)));
		List<FoliagePlacer.FoliageAttachment> attachments = placer.placeTrunk(world, world::set, RandomSource.create(1), 20, ORIGIN, config);
		assertEquals(1, attachments.size());
		// With height 20 the trunk gives one attachment, 20 blocks above ORIGIN.
		assertEquals(ORIGIN.above(20), attachments.getFirst().pos());

		// Branches are the logs lying outside the 2 by 2 trunk columns.
		Set<BlockPos> branches = world.positions(state -> state.is(WabBlocks.GINKGO_LOG.get())).stream()
				.filter(pos -> pos.getX() < 0 || pos.getX() > 1 || pos.getZ() < 0 || pos.getZ() > 1).collect(Collectors.toSet());
		// 8 * 13 = 104 branch logs in all.
		assertEquals(8 * 13, branches.size());
		assertEquals(branches, rotated(branches, pos -> new BlockPos(1 - pos.getZ(), pos.getY(), pos.getX())));
		for (BlockPos pos : branches) {
			// A log beside the trunk on x must lie along X, and a log beside it on z must lie
			// along Z.
			Direction.Axis axis = pos.getX() < 0 || pos.getX() > 1 ? Direction.Axis.X : Direction.Axis.Z;
			assertEquals(axis, world.blocks.get(pos.offset(ORIGIN)).getValue(RotatedPillarBlock.AXIS), pos::toString);
		}
		// Branch logs appear only at these six heights.
		assertEquals(Set.of(17, 14, 13, 10, 9, 6), branches.stream().map(BlockPos::getY).collect(Collectors.toSet()));

		World blocked = new World();
		// The stone sits at relative (0, 10, -1), just north of the trunk at a branch height.
		BlockPos stone = ORIGIN.offset(0, 10, -1);
		blocked.blocks.put(stone, Blocks.STONE.defaultBlockState());
		placer.placeTrunk(blocked, blocked::set, RandomSource.create(1), 20, ORIGIN, config);
		// The stone is left in place, yet the log below it and the three cells further north are
		// still placed, so a branch goes on past a blocked cell.
		assertTrue(blocked.blocks.get(stone).is(Blocks.STONE));
		for (BlockPos after : List.of(stone.below(), stone.north(), stone.north(2), stone.north(3)))
			assertTrue(blocked.blocks.get(after).is(WabBlocks.GINKGO_LOG.get()), after::toString);
	}
}
