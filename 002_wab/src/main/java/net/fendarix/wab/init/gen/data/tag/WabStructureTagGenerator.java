/*
 * Groups the mod's structure keys into mod structure tags under the "wan_ancient_beasts"
 * namespace. Entries are resource keys added by reference, so the generated files name the
 * structures without loading them, and the structures are looked up when the tags load. Size
 * variants such as the mesa temple and its small form share one tag, single structures each get a
 * tag of their own, and every digsite variant is pooled into one tag.
 */
package net.fendarix.wab.init.gen.data.tag;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.StructureTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.fendarix.wab.init.data.WabStructures;
import net.fendarix.wab.init.data.WabTags;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WabStructureTagGenerator extends StructureTagsProvider {
    public WabStructureTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "wan_ancient_beasts", existingFileHelper);
    }

    @Override
    protected void addTags(@NotNull HolderLookup.Provider provider) {
        // The full and small temple keys share one tag, so anything matching the tag matches
        // either size; the desert ruins pair below works the same way.
        tag(WabTags.Structures.MESA_TEMPLE).add(WabStructures.MESA_TEMPLE, WabStructures.MESA_TEMPLE_SMALL);
        tag(WabTags.Structures.DESERT_RUINS).add(WabStructures.DESERT_RUINS, WabStructures.DESERT_RUINS_SMALL);

        tag(WabTags.Structures.ICE_SPIKE_CASTLE).add(WabStructures.ICE_SPIKE_CASTLE);
        tag(WabTags.Structures.ABANDONED_VILLAGE).add(WabStructures.ABANDONED_VILLAGE);
        tag(WabTags.Structures.ANCIENT_NEST).add(WabStructures.ANCIENT_NEST);
        tag(WabTags.Structures.DEAD_CORAL).add(WabStructures.DEAD_CORAL);
        tag(WabTags.Structures.RUINED_CASTLE).add(WabStructures.RUINED_CASTLE);
        tag(WabTags.Structures.TRAINING_OUTPOST).add(WabStructures.TRAINING_OUTPOST);

        tag(WabTags.Structures.PRIMAL_LOG).add(WabStructures.PRIMAL_LOG);

        // Holds 27 keys: nine biomes (badlands, desert, savanna, jungle, plains, taiga, old-growth
        // taiga, peaks, ice spikes), each in small, normal and large sizes, with one row per
        // biome. A digsite variant is in the tag only if it is listed here.
        tag(WabTags.Structures.DIGSITE).add(
                WabStructures.DIGSITE_SMALL_BADLANDS, WabStructures.DIGSITE_BADLANDS, WabStructures.DIGSITE_LARGE_BADLANDS,
                WabStructures.DIGSITE_SMALL_DESERT, WabStructures.DIGSITE_DESERT, WabStructures.DIGSITE_LARGE_DESERT,
                WabStructures.DIGSITE_SMALL_SAVANNA, WabStructures.DIGSITE_SAVANNA, WabStructures.DIGSITE_LARGE_SAVANNA,
                WabStructures.DIGSITE_SMALL_JUNGLE, WabStructures.DIGSITE_JUNGLE, WabStructures.DIGSITE_LARGE_JUNGLE,
                WabStructures.DIGSITE_SMALL_PLAINS, WabStructures.DIGSITE_PLAINS, WabStructures.DIGSITE_LARGE_PLAINS,
                WabStructures.DIGSITE_SMALL_TAIGA, WabStructures.DIGSITE_TAIGA, WabStructures.DIGSITE_LARGE_TAIGA,
                WabStructures.DIGSITE_SMALL_OLDGROWTHTAIGA, WabStructures.DIGSITE_OLDGROWTHTAIGA, WabStructures.DIGSITE_LARGE_OLDGROWTHTAIGA,
                WabStructures.DIGSITE_SMALL_PEAKS, WabStructures.DIGSITE_PEAKS, WabStructures.DIGSITE_LARGE_PEAKS,
                WabStructures.DIGSITE_SMALL_ICESPIKES, WabStructures.DIGSITE_ICESPIKES, WabStructures.DIGSITE_LARGE_ICESPIKES);
    }
}
