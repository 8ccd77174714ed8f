// Stand-in for Minecraft's TreeConfiguration: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.featuresize.FeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;

/**
 * Lacks the decorators list that Minecraft's tree configuration carries.
 */
public class TreeConfiguration implements FeatureConfiguration {
	public final BlockStateProvider trunkProvider;
	public final BlockStateProvider dirtProvider;
	public final TrunkPlacer trunkPlacer;
	public final BlockStateProvider foliageProvider;
	public final FoliagePlacer foliagePlacer;
	public final FeatureSize minimumSize;
	public final boolean ignoreVines;
	public final boolean forceDirt;

	protected TreeConfiguration(BlockStateProvider trunkProvider, TrunkPlacer trunkPlacer, BlockStateProvider foliageProvider, FoliagePlacer foliagePlacer, BlockStateProvider dirtProvider, FeatureSize minimumSize, boolean ignoreVines, boolean forceDirt) {
		this.trunkProvider = trunkProvider;
		this.trunkPlacer = trunkPlacer;
		this.foliageProvider = foliageProvider;
		this.foliagePlacer = foliagePlacer;
		this.dirtProvider = dirtProvider;
		this.minimumSize = minimumSize;
		this.ignoreVines = ignoreVines;
		this.forceDirt = forceDirt;
	}

	/**
	 * Unlike Minecraft's builder, this one has no dirt, forceDirt, ignoreVines or decorators
	 * setters, so every build keeps plain dirt and both flags false.
	 */
	public static class TreeConfigurationBuilder {
		public final BlockStateProvider trunkProvider;
		private final TrunkPlacer trunkPlacer;
		public final BlockStateProvider foliageProvider;
		private final FoliagePlacer foliagePlacer;
		private BlockStateProvider dirtProvider;
		private final FeatureSize minimumSize;
		private boolean ignoreVines;
		private boolean forceDirt;

		public TreeConfigurationBuilder(BlockStateProvider trunkProvider, TrunkPlacer trunkPlacer, BlockStateProvider foliageProvider, FoliagePlacer foliagePlacer, FeatureSize minimumSize) {
			this.trunkProvider = trunkProvider;
			this.trunkPlacer = trunkPlacer;
			this.foliageProvider = foliageProvider;
			this.foliagePlacer = foliagePlacer;
			this.dirtProvider = BlockStateProvider.simple(Blocks.DIRT);
			this.minimumSize = minimumSize;
		}

		public TreeConfiguration build() {
			return new TreeConfiguration(trunkProvider, trunkPlacer, foliageProvider, foliagePlacer, dirtProvider, minimumSize, ignoreVines, forceDirt);
		}
	}
}
