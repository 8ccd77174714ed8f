/*
 * Builds the biome tags that say where the mod's mob spawns and structures may appear, written
 * under the wan_ancient_beasts namespace at data-generation time. Each entry either names biomes
 * directly with add or points to an existing vanilla or NeoForge convention tag with addTag.
 */
package net.fendarix.wab.init.gen.data.tag;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.BiomeTagsProvider;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biomes;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.fendarix.wab.init.data.WabTags;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WabBiomeTagGenerator extends BiomeTagsProvider {
    public WabBiomeTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "wan_ancient_beasts", existingFileHelper);
    }

    @Override
    protected void addTags(@NotNull HolderLookup.Provider provider) {
        // addTag stores a reference rather than a copy, so the set is resolved when tags load. Any
        // biome another pack adds to the swamp convention tag also counts, plus warm ocean, which
        // is listed by key.
        this.tag(WabTags.Biomes.TOXLACANTH_SPAWN).addTag(Tags.Biomes.IS_SWAMP).add(Biomes.WARM_OCEAN);
        this.tag(WabTags.Biomes.HAS_MESA_TEMPLE).addTag(BiomeTags.IS_BADLANDS);
        this.tag(WabTags.Biomes.HAS_ICE_SPIKE_CASTLE).add(Biomes.ICE_SPIKES);
        this.tag(WabTags.Biomes.HAS_DESERT_RUINS).addTag(Tags.Biomes.IS_DESERT);
        this.tag(WabTags.Biomes.HAS_ABANDONED_VILLAGE).addTag(BiomeTags.IS_JUNGLE);
        // Peaks and slopes together. HAS_DIGSITE_PEAKS below uses the same two references, so keep
        // them in step if both should cover the same biomes.
        this.tag(WabTags.Biomes.HAS_ANCIENT_NEST).addTag(Tags.Biomes.IS_MOUNTAIN_PEAK).addTag(Tags.Biomes.IS_MOUNTAIN_SLOPE);
        this.tag(WabTags.Biomes.HAS_DEAD_CORAL).addTag(Tags.Biomes.IS_STONY_SHORES);
        // HAS_RUINED_CASTLE and HAS_TRAINING_OUTPOST both resolve to plains alone, unlike
        // HAS_DIGSITE_PLAINS, which follows the whole plains convention tag.
        this.tag(WabTags.Biomes.HAS_RUINED_CASTLE).add(Biomes.PLAINS);
        this.tag(WabTags.Biomes.HAS_TRAINING_OUTPOST).add(Biomes.PLAINS);
        this.tag(WabTags.Biomes.HAS_PRIMAL_LOG).addTag(Tags.Biomes.IS_OLD_GROWTH);
        this.tag(WabTags.Biomes.HAS_DIGSITE_BADLANDS).addTag(BiomeTags.IS_BADLANDS);
        this.tag(WabTags.Biomes.HAS_DIGSITE_DESERT).addTag(Tags.Biomes.IS_DESERT);
        this.tag(WabTags.Biomes.HAS_DIGSITE_SAVANNA).addTag(BiomeTags.IS_SAVANNA);
        this.tag(WabTags.Biomes.HAS_DIGSITE_JUNGLE).addTag(BiomeTags.IS_JUNGLE);
        this.tag(WabTags.Biomes.HAS_DIGSITE_PLAINS).addTag(Tags.Biomes.IS_PLAINS);
        this.tag(WabTags.Biomes.HAS_DIGSITE_TAIGA).addTag(BiomeTags.IS_TAIGA);
        // Only the two old-growth taiga biomes are named here, whereas HAS_PRIMAL_LOG takes every
        // biome in the broader old-growth convention tag.
        this.tag(WabTags.Biomes.HAS_DIGSITE_OLDGROWTHTAIGA).add(Biomes.OLD_GROWTH_PINE_TAIGA, Biomes.OLD_GROWTH_SPRUCE_TAIGA);
        this.tag(WabTags.Biomes.HAS_DIGSITE_PEAKS).addTag(Tags.Biomes.IS_MOUNTAIN_PEAK).addTag(Tags.Biomes.IS_MOUNTAIN_SLOPE);
        this.tag(WabTags.Biomes.HAS_DIGSITE_ICESPIKES).add(Biomes.ICE_SPIKES);
    }
}
