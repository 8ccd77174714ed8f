/*
 * Registers configured features for the datapack's world generation: a weighted mix of moss carpet
 * and grass, a moss patch that places that mix on olden moss, and four ginkgo trees. bootstrap is
 * the only entry point. It builds each configuration through the helper methods and stores it with
 * register under a WabFeatures key. The patch refers to the vegetation feature through the
 * context's lookup by key rather than holding it directly.
 */
package net.fendarix.wab.init.gen.data.bootstrap;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.VegetationPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.stateproviders.WeightedStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.StraightTrunkPlacer;
import net.minecraft.world.level.levelgen.placement.CaveSurface;
import net.fendarix.wab.init.data.WabFeatures;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.tree.GiantGinkgoFoliagePlacer;
import net.fendarix.wab.tree.GiantGinkgoTrunkPlacer;
import net.fendarix.wab.tree.GinkgoFoliagePlacer;

public class WabFeatureGenerator {
	public static void bootstrap(BootstrapContext<ConfiguredFeature<?, ?>> context) {
		// getOrThrow on this getter throws if a key cannot be resolved, and that failure stops the
		// whole bootstrap.
		HolderGetter<ConfiguredFeature<?,?>> holderGetter = context.lookup(Registries.CONFIGURED_FEATURE);

		// The weights 25, 50 and 10 add up to 85. That gives the moss carpet about 29%, the
		// SHORT_GRASS state about 59% and the TALL_GRASS state about 12%.
		register(context, WabFeatures.OLDEN_MOSS_VEGETATION, Feature.SIMPLE_BLOCK, new SimpleBlockConfiguration(new WeightedStateProvider(SimpleWeightedRandomList.<BlockState>builder()
				.add(WabBlocks.OLDEN_MOSS_CARPET.get().defaultBlockState(), 25)
				.add(Blocks.SHORT_GRASS.defaultBlockState(), 50)
				.add(Blocks.TALL_GRASS.defaultBlockState(), 10))));

		// Replaces blocks tagged MOSS_REPLACEABLE on floors with olden moss one block deep
		// (ConstantInt 1) and adds no extra bottom blocks (0f). It searches a vertical range of 5,
		// places vegetation on 60% of spots, uses a radius of 1 or 2, and keeps edge columns with
		// chance 0.75.
		register(context, WabFeatures.OLDEN_MOSS_PATCH_BONEMEAL, Feature.VEGETATION_PATCH, new VegetationPatchConfiguration(
				BlockTags.MOSS_REPLACEABLE,
				BlockStateProvider.simple(WabBlocks.OLDEN_MOSS.get()),
				PlacementUtils.inlinePlaced(holderGetter.getOrThrow(WabFeatures.OLDEN_MOSS_VEGETATION)),
				CaveSurface.FLOOR,
				ConstantInt.of(1),
				0f,
				5,
				0.6f,
				UniformInt.of(1, 2),
				0.75f));

		// Normal and mega trees share GINKGO_LOG and differ in their leaves, so the four keys
		// cover both leaf colours at both sizes.
		register(context, WabFeatures.AMBER_GINKGO, Feature.TREE, ginkgoConfiguration(WabBlocks.AMBER_GINKGO_LEAVES.get()));
		register(context, WabFeatures.VERDANT_GINKGO, Feature.TREE, ginkgoConfiguration(WabBlocks.VERDANT_GINKGO_LEAVES.get()));
		register(context, WabFeatures.MEGA_AMBER_GINKGO, Feature.TREE, megaGinkgoConfiguration(WabBlocks.AMBER_GINKGO_LEAVES.get()));
		register(context, WabFeatures.MEGA_VERDANT_GINKGO, Feature.TREE, megaGinkgoConfiguration(WabBlocks.VERDANT_GINKGO_LEAVES.get()));
	}

	private static TreeConfiguration ginkgoConfiguration(Block leaves) {
		// StraightTrunkPlacer(9, 2, 1) adds up to 2 and up to 1 random blocks to a base of 9,
		// which gives trunks 9 to 12 high.
		return (new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.simple(WabBlocks.GINKGO_LOG.get()),
				new StraightTrunkPlacer(9, 2, 1),
				BlockStateProvider.simple(leaves),
				new GinkgoFoliagePlacer(ConstantInt.of(1), UniformInt.of(7, 8)),
				new TwoLayersFeatureSize(1, 0, 2))).build();
	}

	private static TreeConfiguration megaGinkgoConfiguration(Block leaves) {
		// Uses the same builder as ginkgoConfiguration, but with the giant placers, a base of 17,
		// and a fixed 13 in place of the 7 to 8 range.
		return (new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.simple(WabBlocks.GINKGO_LOG.get()),
				new GiantGinkgoTrunkPlacer(17, 2, 1),
				BlockStateProvider.simple(leaves),
				new GiantGinkgoFoliagePlacer(ConstantInt.of(1), ConstantInt.of(13)),
				new TwoLayersFeatureSize(1, 0, 2))).build();
	}

	/**
	 * The type parameters tie the configuration to the feature's own configuration type, so a
	 * mismatched pair fails to compile.
	 */
	private static <FC extends FeatureConfiguration, F extends Feature<FC>> void register(BootstrapContext<ConfiguredFeature<?, ?>> context,
																				 ResourceKey<ConfiguredFeature<?, ?>> key,
																				 F feature, FC configuration) {
		context.register(key, new ConfiguredFeature<>(feature, configuration));
	}
}
