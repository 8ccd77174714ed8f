// Stand-in for Minecraft's FoliagePlacer: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import com.mojang.datafixers.Products;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.material.Fluids;

public abstract class FoliagePlacer {
	protected final IntProvider radius;
	protected final IntProvider offset;

	public FoliagePlacer(IntProvider radius, IntProvider offset) {
		this.radius = radius;
		this.offset = offset;
	}

	protected static <P extends FoliagePlacer> Products.P2<RecordCodecBuilder.Mu<P>, IntProvider, IntProvider> foliagePlacerParts(RecordCodecBuilder.Instance<P> instance) {
		return instance.group(IntProvider.codec(0, 16).fieldOf("radius").forGetter(p -> p.radius), IntProvider.codec(0, 16).fieldOf("offset").forGetter(p -> p.offset));
	}

	protected abstract FoliagePlacerType<?> type();

	public void createFoliage(LevelSimulatedReader level, FoliagePlacer.FoliageSetter setter, RandomSource random, TreeConfiguration config, int maxFreeTreeHeight, FoliagePlacer.FoliageAttachment attachment, int foliageHeight, int foliageRadius) {
		createFoliage(level, setter, random, config, maxFreeTreeHeight, attachment, foliageHeight, foliageRadius, offset.sample(random));
	}

	protected abstract void createFoliage(LevelSimulatedReader level, FoliagePlacer.FoliageSetter setter, RandomSource random, TreeConfiguration config, int maxFreeTreeHeight, FoliagePlacer.FoliageAttachment attachment, int foliageHeight, int foliageRadius, int offset);

	public abstract int foliageHeight(RandomSource random, int height, TreeConfiguration config);

	public int foliageRadius(RandomSource random, int radius) {
		return this.radius.sample(random);
	}

	protected abstract boolean shouldSkipLocation(RandomSource random, int localX, int localY, int localZ, int range, boolean large);

	protected boolean shouldSkipLocationSigned(RandomSource random, int localX, int localY, int localZ, int range, boolean large) {
		int x;
		int z;
		if (large) {
			x = Math.min(Math.abs(localX), Math.abs(localX - 1));
			z = Math.min(Math.abs(localZ), Math.abs(localZ - 1));
		} else {
			x = Math.abs(localX);
			z = Math.abs(localZ);
		}
		return shouldSkipLocation(random, x, localY, z, range, large);
	}

	protected void placeLeavesRow(LevelSimulatedReader level, FoliagePlacer.FoliageSetter setter, RandomSource random, TreeConfiguration config, BlockPos pos, int range, int localY, boolean large) {
		int extra = large ? 1 : 0;
		BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
		for (int x = -range; x <= range + extra; x++) {
			for (int z = -range; z <= range + extra; z++) {
				if (!shouldSkipLocationSigned(random, x, localY, z, range, large)) {
					cursor.setWithOffset(pos, x, localY, z);
					tryPlaceLeaf(level, setter, random, config, cursor);
				}
			}
		}
	}

	/**
	 * Only air counts as free here, so existing leaves and plants are never replaced, whereas
	 * Minecraft also accepts leaves and blocks that trees may replace.
	 */
	protected static boolean tryPlaceLeaf(LevelSimulatedReader level, FoliagePlacer.FoliageSetter setter, RandomSource random, TreeConfiguration config, BlockPos pos) {
		if (!level.isStateAtPosition(pos, state -> state.isAir())) return false;
		BlockState state = config.foliageProvider.getState(random, pos);
		if (state.hasProperty(BlockStateProperties.WATERLOGGED)) {
			state = state.setValue(BlockStateProperties.WATERLOGGED, level.isFluidAtPosition(pos, fluid -> fluid.is(Fluids.WATER)));
		}
		setter.set(pos, state);
		return true;
	}

	public interface FoliageSetter {
		void set(BlockPos pos, BlockState state);

		boolean isSet(BlockPos pos);
	}

	public static final class FoliageAttachment {
		private final BlockPos pos;
		private final int radiusOffset;
		private final boolean doubleTrunk;

		public FoliageAttachment(BlockPos pos, int radiusOffset, boolean doubleTrunk) {
			this.pos = pos;
			this.radiusOffset = radiusOffset;
			this.doubleTrunk = doubleTrunk;
		}

		public BlockPos pos() {
			return pos;
		}

		public int radiusOffset() {
			return radiusOffset;
		}

		public boolean doubleTrunk() {
			return doubleTrunk;
		}
	}
}
