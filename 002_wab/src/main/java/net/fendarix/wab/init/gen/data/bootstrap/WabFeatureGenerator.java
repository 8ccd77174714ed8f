package net.fendarix.wab.init.gen.data.worldgen;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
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
	public static void bootstrap(BootstapContext<ConfiguredFeature<?, ?>> context) {
		HolderGetter<ConfiguredFeature<?,?>> holderGetter = context.m_255420_(Registries.f_256911_);

		// The weights 25, 50 and 10 add up to 85. That gives the moss carpet about 29%, the
		// f_50034_ state about 59% and the f_50359_ state about 12%.
		register(context, WabFeatures.OLDEN_MOSS_VEGETATION, Feature.f_65741_, new SimpleBlockConfiguration(new WeightedStateProvider(SimpleWeightedRandomList.m_146263_()
				.m_146271_(WabBlocks.OLDEN_MOSS_CARPET.get().m_49966_(), 25)
				.m_146271_(Blocks.f_50034_.m_49966_(), 50)
				.m_146271_(Blocks.f_50359_.m_49966_(), 10))));

		// The patch looks up the vegetation feature by key through holderGetter, so
		// OLDEN_MOSS_VEGETATION must stay registered in this bootstrap. The settings are depth 1,
		// no extra bottom blocks, vertical range 5, a 60% vegetation chance, a radius of 1 to 2
		// and a 75% chance for edge columns.
		register(context, WabFeatures.OLDEN_MOSS_PATCH_BONEMEAL, Feature.f_159734_, new VegetationPatchConfiguration(
				BlockTags.f_144276_,
				BlockStateProvider.m_191382_(WabBlocks.OLDEN_MOSS.get()),
				PlacementUtils.m_206506_(holderGetter.m_255043_(WabFeatures.OLDEN_MOSS_VEGETATION)),
				CaveSurface.FLOOR,
				ConstantInt.m_146483_(1),
				0f,
				5,
				0.6f,
				UniformInt.m_146622_(1, 2),
				0.75f));

		// The amber and verdant variants share the log, trunk and foliage setup and differ only in
		// their leaves.
		register(context, WabFeatures.AMBER_GINKGO, Feature.f_65760_, ginkgoConfiguration(WabBlocks.AMBER_GINKGO_LEAVES.get()));
		register(context, WabFeatures.VERDANT_GINKGO, Feature.f_65760_, ginkgoConfiguration(WabBlocks.VERDANT_GINKGO_LEAVES.get()));
		register(context, WabFeatures.MEGA_AMBER_GINKGO, Feature.f_65760_, megaGinkgoConfiguration(WabBlocks.AMBER_GINKGO_LEAVES.get()));
		register(context, WabFeatures.MEGA_VERDANT_GINKGO, Feature.f_65760_, megaGinkgoConfiguration(WabBlocks.VERDANT_GINKGO_LEAVES.get()));
	}

	private static TreeConfiguration ginkgoConfiguration(Block leaves) {
		return (new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.m_191382_(WabBlocks.GINKGO_LOG.get()),
				new StraightTrunkPlacer(9, 2, 1),
				BlockStateProvider.m_191382_(leaves),
				new GinkgoFoliagePlacer(ConstantInt.m_146483_(1), UniformInt.m_146622_(7, 8)),
				new TwoLayersFeatureSize(1, 0, 2))).m_68251_();
	}

	private static TreeConfiguration megaGinkgoConfiguration(Block leaves) {
		return (new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.m_191382_(WabBlocks.GINKGO_LOG.get()),
				new GiantGinkgoTrunkPlacer(17, 2, 1),
				BlockStateProvider.m_191382_(leaves),
				new GiantGinkgoFoliagePlacer(ConstantInt.m_146483_(1), ConstantInt.m_146483_(13)),
				new TwoLayersFeatureSize(1, 0, 2))).m_68251_();
	}

	/**
	 * The generic bounds tie the configuration type to the feature type, so a mismatched feature
	 * and configuration pair will not compile.
	 */
	private static <FC extends FeatureConfiguration, F extends Feature<FC>> void register(BootstapContext<ConfiguredFeature<?, ?>> context,
																				 ResourceKey<ConfiguredFeature<?, ?>> key,
																				 F feature, FC configuration) {
		context.m_255272_(key, new ConfiguredFeature<>(feature, configuration));
	}
}
