/*
 * Gives code a fixed handle for each structure the mod places in worlds. Every constant pairs the
 * structure registry with an id from WanAncientBeasts.resource, yielding a ResourceKey that is
 * used later to look the structure up. Creating a key registers nothing; the actual structure is
 * whatever entry carries the same id once the world's registries are loaded. The ids fall into
 * single temples, ruins and outposts, one lone log, and a grid of dig sites built from a size word
 * and a biome word.
 */
package net.fendarix.wab.init.data;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.fendarix.wab.WanAncientBeasts;

/**
 * Only static keys live here, so loading the class simply builds them, and no state is held or
 * changed afterwards.
 */
public class WabStructures {

    /**
     * Each id string must equal the structure's defined id exactly, since a key with no matching
     * entry finds nothing at lookup. The _small suffix marks a second, separate structure, not a
     * setting of the first.
     */
    public static final ResourceKey<Structure> MESA_TEMPLE = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("mesa_temple"));
    public static final ResourceKey<Structure> MESA_TEMPLE_SMALL = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("mesa_temple_small"));
    public static final ResourceKey<Structure> ICE_SPIKE_CASTLE = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("ice_spike_castle"));
    public static final ResourceKey<Structure> DESERT_RUINS = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("desert_ruins"));
    public static final ResourceKey<Structure> DESERT_RUINS_SMALL = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("desert_ruins_small"));

    /**
     * These structures have one size each. Each id is reused as the path of a structure tag in
     * WabTags.Structures, which is a different key type and a separate lookup.
     */
    public static final ResourceKey<Structure> ANCIENT_NEST = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("ancient_nest"));
    public static final ResourceKey<Structure> ABANDONED_VILLAGE = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("abandoned_village"));
    public static final ResourceKey<Structure> DEAD_CORAL = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("dead_coral"));
    public static final ResourceKey<Structure> RUINED_CASTLE = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("ruined_castle"));
    public static final ResourceKey<Structure> TRAINING_OUTPOST = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("training_outpost"));

    /**
     * Stands alone rather than in a size set, and shares its id tail with the biome tag
     * WabTags.Biomes.HAS_PRIMAL_LOG.
     */
    public static final ResourceKey<Structure> PRIMAL_LOG = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("primal_log"));

    /**
     * Dig sites follow the form digsite_[small_|large_]biome, with three keys per biome. For
     * example, DIGSITE_SMALL_BADLANDS gives "digsite_small_badlands", while DIGSITE_BADLANDS drops
     * the size word and gives "digsite_badlands". WabTags has only one HAS_DIGSITE biome tag per
     * biome, named after this middle key.
     */
    public static final ResourceKey<Structure> DIGSITE_SMALL_BADLANDS = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("digsite_small_badlands"));
    public static final ResourceKey<Structure> DIGSITE_BADLANDS = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("digsite_badlands"));
    public static final ResourceKey<Structure> DIGSITE_LARGE_BADLANDS = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("digsite_large_badlands"));

    public static final ResourceKey<Structure> DIGSITE_SMALL_DESERT = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("digsite_small_desert"));
    public static final ResourceKey<Structure> DIGSITE_DESERT = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("digsite_desert"));
    public static final ResourceKey<Structure> DIGSITE_LARGE_DESERT = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("digsite_large_desert"));

    public static final ResourceKey<Structure> DIGSITE_SMALL_SAVANNA = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("digsite_small_savanna"));
    public static final ResourceKey<Structure> DIGSITE_SAVANNA = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("digsite_savanna"));
    public static final ResourceKey<Structure> DIGSITE_LARGE_SAVANNA = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("digsite_large_savanna"));

    public static final ResourceKey<Structure> DIGSITE_SMALL_JUNGLE = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("digsite_small_jungle"));
    public static final ResourceKey<Structure> DIGSITE_JUNGLE = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("digsite_jungle"));
    public static final ResourceKey<Structure> DIGSITE_LARGE_JUNGLE = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("digsite_large_jungle"));

    public static final ResourceKey<Structure> DIGSITE_SMALL_PLAINS = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("digsite_small_plains"));
    public static final ResourceKey<Structure> DIGSITE_PLAINS = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("digsite_plains"));
    public static final ResourceKey<Structure> DIGSITE_LARGE_PLAINS = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("digsite_large_plains"));

    public static final ResourceKey<Structure> DIGSITE_SMALL_TAIGA = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("digsite_small_taiga"));
    public static final ResourceKey<Structure> DIGSITE_TAIGA = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("digsite_taiga"));
    public static final ResourceKey<Structure> DIGSITE_LARGE_TAIGA = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("digsite_large_taiga"));

    /**
     * Old growth taiga is written as one word, oldgrowthtaiga, in both the constant and the id,
     * the same spelling WabTags uses for HAS_DIGSITE_OLDGROWTHTAIGA.
     */
    public static final ResourceKey<Structure> DIGSITE_SMALL_OLDGROWTHTAIGA = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("digsite_small_oldgrowthtaiga"));
    public static final ResourceKey<Structure> DIGSITE_OLDGROWTHTAIGA = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("digsite_oldgrowthtaiga"));
    public static final ResourceKey<Structure> DIGSITE_LARGE_OLDGROWTHTAIGA = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("digsite_large_oldgrowthtaiga"));

    public static final ResourceKey<Structure> DIGSITE_SMALL_PEAKS = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("digsite_small_peaks"));
    public static final ResourceKey<Structure> DIGSITE_PEAKS = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("digsite_peaks"));
    public static final ResourceKey<Structure> DIGSITE_LARGE_PEAKS = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("digsite_large_peaks"));

    /**
     * Ice spikes use the same one-word spelling, icespikes. This is the last of nine biome sets,
     * giving twenty-seven dig site keys in all.
     */
    public static final ResourceKey<Structure> DIGSITE_SMALL_ICESPIKES = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("digsite_small_icespikes"));
    public static final ResourceKey<Structure> DIGSITE_ICESPIKES = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("digsite_icespikes"));
    public static final ResourceKey<Structure> DIGSITE_LARGE_ICESPIKES = ResourceKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("digsite_large_icespikes"));
}
