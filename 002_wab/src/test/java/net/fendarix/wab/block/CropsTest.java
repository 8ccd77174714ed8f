/*
 * Grows the mod's crops directly with growCrops in a fresh level and checks what they become.
 * Grown crops must turn into their plant block, the equisetum crop must make a two-block plant
 * only when the space above is free, and the ginkgo crop must pass one age step before turning
 * into its sapling.
 */
package net.fendarix.wab.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.function.Supplier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.BeastWorld;
import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.init.world.WabBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

class CropsTest {
	private static final BlockPos POS = new BlockPos(0, 64, 0);

	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void grownCropsTurnIntoTheirPlant() {
		// Each crop maps to the plant block it must end as; every pair gets its own level, so the
		// unordered Map.of pairs can't affect each other.
		Map<Supplier<? extends CropBlock>, Supplier<? extends Block>> crops = Map.of(
				WabBlocks.RAFFLESIA_CROP, WabBlocks.RAFFLESIA, WabBlocks.SUNDEW_CROP, WabBlocks.SUNDEW,
				WabBlocks.BELLFLOWER_CROP, WabBlocks.BELLFLOWER, WabBlocks.EQUISETUM_CROP, WabBlocks.EQUISETUM);
		crops.forEach((crop, plant) -> {
			var level = BeastWorld.level();
			level.setBlock(POS, crop.get().defaultBlockState(), 3);
			// At most four growth steps run, stopping once the block is no longer a CropBlock, so
			// a crop that never converts ends the loop and fails the assertion.
			for (int i = 0; i < 4 && level.getBlockState(POS).getBlock() instanceof CropBlock grower; i++)
				grower.growCrops(level, POS, level.getBlockState(POS));
			assertTrue(level.getBlockState(POS).is(plant.get()), level.getBlockState(POS).toString());
		});
	}

	@Test
	void equisetumGrowsTwoBlocksTall() {
		var level = BeastWorld.level();
		// From age 2 a single growCrops must already produce the two-block plant.
		level.setBlock(POS, WabBlocks.EQUISETUM_CROP.get().getStateForAge(2), 3);
		WabBlocks.EQUISETUM_CROP.get().growCrops(level, POS, level.getBlockState(POS));
		assertEquals(DoubleBlockHalf.LOWER, level.getBlockState(POS).getValue(DoublePlantBlock.HALF));
		assertTrue(level.getBlockState(POS.above()).is(WabBlocks.EQUISETUM.get()));
		assertEquals(DoubleBlockHalf.UPPER, level.getBlockState(POS.above()).getValue(DoublePlantBlock.HALF));

		level.setBlock(POS, WabBlocks.EQUISETUM_CROP.get().getStateForAge(2), 3);
		// Stone above takes the upper half's place, and growing must leave it there.
		level.setBlock(POS.above(), Blocks.STONE.defaultBlockState(), 3);
		WabBlocks.EQUISETUM_CROP.get().growCrops(level, POS, level.getBlockState(POS));
		assertTrue(level.getBlockState(POS.above()).is(Blocks.STONE), "a block above stays");
	}

	@Test
	void ginkgoSeedsSproutOnceThenBecomeTheirSapling() {
		var level = BeastWorld.level();
		level.setBlock(POS, WabBlocks.AMBER_GINKGO_CROP.get().defaultBlockState(), 3);
		WabBlocks.AMBER_GINKGO_CROP.get().growCrops(level, POS, level.getBlockState(POS));
		// A fresh crop reaches age 1 on the first growth and becomes the sapling on the second.
		assertEquals(1, WabBlocks.AMBER_GINKGO_CROP.get().getAge(level.getBlockState(POS)));
		WabBlocks.AMBER_GINKGO_CROP.get().growCrops(level, POS, level.getBlockState(POS));
		assertTrue(level.getBlockState(POS).is(WabBlocks.AMBER_GINKGO_SAPLING.get()));
	}
}
