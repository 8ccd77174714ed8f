// Stand-in for Minecraft's VegetationPatchConfiguration: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.core.Holder;
import net.minecraft.tags.TagKey;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.placement.CaveSurface;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * Holds the values without the codec that Minecraft's class has; this stub's vegetation patch
 * feature never reads them.
 */
public class VegetationPatchConfiguration implements FeatureConfiguration {
	public final TagKey<Block> replaceable;
	public final BlockStateProvider groundState;
	public final Holder<PlacedFeature> vegetationFeature;
	public final CaveSurface surface;
	public final IntProvider depth;
	public final float extraBottomBlockChance;
	public final int verticalRange;
	public final float vegetationChance;
	public final IntProvider xzRadius;
	public final float extraEdgeColumnChance;

	public VegetationPatchConfiguration(TagKey<Block> replaceable, BlockStateProvider groundState, Holder<PlacedFeature> vegetationFeature, CaveSurface surface, IntProvider depth, float extraBottomBlockChance, int verticalRange, float vegetationChance, IntProvider xzRadius, float extraEdgeColumnChance) {
		this.replaceable = replaceable;
		this.groundState = groundState;
		this.vegetationFeature = vegetationFeature;
		this.surface = surface;
		this.depth = depth;
		this.extraBottomBlockChance = extraBottomBlockChance;
		this.verticalRange = verticalRange;
		this.vegetationChance = vegetationChance;
		this.xzRadius = xzRadius;
		this.extraEdgeColumnChance = extraEdgeColumnChance;
	}
}
