// Stand-in for Minecraft's Feature: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.levelgen.feature;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.VegetationPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;

public abstract class Feature<FC extends FeatureConfiguration> {
	/**
	 * Unlike Minecraft's tree feature, this never measures free height against minimumSize, so the
	 * trunk always gets the full rolled height; it also runs no decorators and always returns
	 * true.
	 */
	public static final Feature<TreeConfiguration> TREE = register("tree", new Feature<>() {
		@Override
		public boolean place(FeaturePlaceContext<TreeConfiguration> context) {
			TreeConfiguration config = context.config();
			WorldGenLevel level = context.level();
			RandomSource random = context.random();
			Set<BlockPos> leaves = new HashSet<>();
			int height = config.trunkPlacer.getTreeHeight(random);
			int foliageHeight = config.foliagePlacer.foliageHeight(random, height, config);
			int foliageRadius = config.foliagePlacer.foliageRadius(random, height - foliageHeight);
			List<FoliagePlacer.FoliageAttachment> attachments = config.trunkPlacer.placeTrunk(level, (pos, state) -> level.setBlock(pos, state, 19), random, height, context.origin(), config);
			FoliagePlacer.FoliageSetter setter = new FoliagePlacer.FoliageSetter() {
				@Override
				public void set(BlockPos pos, BlockState state) {
					leaves.add(pos.immutable());
					level.setBlock(pos, state, 19);
				}

				@Override
				public boolean isSet(BlockPos pos) {
					return leaves.contains(pos);
				}
			};
			for (FoliagePlacer.FoliageAttachment attachment : attachments) {
				config.foliagePlacer.createFoliage(level, setter, random, config, height, attachment, foliageHeight, foliageRadius);
			}
			return true;
		}
	});
	/**
	 * scheduleTick is ignored and a tall plant is set only at the origin, whereas Minecraft's
	 * feature places both halves of a double plant and can schedule a tick.
	 */
	public static final Feature<SimpleBlockConfiguration> SIMPLE_BLOCK = register("simple_block", new Feature<>() {
		@Override
		public boolean place(FeaturePlaceContext<SimpleBlockConfiguration> context) {
			BlockState state = context.config().toPlace().getState(context.random(), context.origin());
			if (!state.canSurvive(context.level(), context.origin())) return false;
			context.level().setBlock(context.origin(), state, 2);
			return true;
		}
	});
	public static final Feature<VegetationPatchConfiguration> VEGETATION_PATCH = register("vegetation_patch", new Feature<>() {
		@Override
		public boolean place(FeaturePlaceContext<VegetationPatchConfiguration> context) {
			// patches follow the terrain's surface, which the stand-in's levels do not generate
			return false;
		}
	});

	private static <C extends FeatureConfiguration, F extends Feature<C>> F register(String name, F feature) {
		return Registry.register(BuiltInRegistries.FEATURE, ResourceLocation.withDefaultNamespace(name), feature);
	}

	public abstract boolean place(FeaturePlaceContext<FC> context);

	public boolean place(FC config, WorldGenLevel level, ChunkGenerator chunkGenerator, RandomSource random, BlockPos origin) {
		return place(new FeaturePlaceContext<>(level, chunkGenerator, random, origin, config));
	}
}
