/*
 * Names the tags the mod's code checks against, grouped by the registry each tag belongs to:
 * items, blocks, entity types, biomes, structures, enchantments, damage types and banner patterns.
 * Every constant is only a TagKey built from a registry and an id from WanAncientBeasts.resource.
 * Which entries a tag holds comes from data loaded with the world, so a tag with no data has no
 * members and membership checks on it answer false. The nested classes keep same-named keys apart,
 * such as ANCIENT_EGGS for items and for blocks.
 */
package net.fendarix.wab.init.data;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BannerPattern;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.fendarix.wab.WanAncientBeasts;

public class WabTags {

    /**
     * Item tags. ItemTags.create builds the same key as TagKey.create with the item registry,
     * which is how the other groups below are written.
     */
    public static class Items {
        public static final TagKey<Item> HANG_GLIDERS = ItemTags.create(WanAncientBeasts.resource("hang_gliders"));
        public static final TagKey<Item> CHARGER_ARMORS = ItemTags.create(WanAncientBeasts.resource("charger_armors"));

        public static final TagKey<Item> ANCIENT_EGGS = ItemTags.create(WanAncientBeasts.resource("ancient_eggs"));
        public static final TagKey<Item> ANCIENT_SKULL = ItemTags.create(WanAncientBeasts.resource("ancient_skull"));
        public static final TagKey<Item> SNATCHER_STEALS = ItemTags.create(WanAncientBeasts.resource("snatcher_steals"));
        public static final TagKey<Item> RAIDER_HORNS = ItemTags.create(WanAncientBeasts.resource("raider_horns"));

        public static final TagKey<Item> GINKGO_LOGS = ItemTags.create(WanAncientBeasts.resource("ginkgo_logs"));
        public static final TagKey<Item> PETRIFIED_LOGS = ItemTags.create(WanAncientBeasts.resource("petrified_logs"));


        /**
         * The enchantable/ folder in these paths mirrors the layout vanilla uses for item tags
         * that decide which items an enchantment may go on. Enchantment data can therefore refer
         * to brusher or ancient club items through these tags.
         */
        public static final TagKey<Item> BRUSHER_ENCHANTABLE = ItemTags.create(WanAncientBeasts.resource("enchantable/brusher"));
        public static final TagKey<Item> ANCIENT_CLUB_ENCHANTABLE = ItemTags.create(WanAncientBeasts.resource("enchantable/ancient_club"));
    }

    /**
     * Block tags reuse ids from the item tags, such as ancient_eggs and ginkgo_logs. Block and
     * item tags belong to separate registries, so each needs its own data even when the path is
     * the same.
     */
    public static class Blocks {
        public static final TagKey<Block> ANCIENT_EGGS = TagKey.create(Registries.BLOCK, WanAncientBeasts.resource("ancient_eggs"));
        public static final TagKey<Block> ANCIENT_SKULL = TagKey.create(Registries.BLOCK, WanAncientBeasts.resource("ancient_skull"));
        public static final TagKey<Block> QUICK_SAND = TagKey.create(Registries.BLOCK, WanAncientBeasts.resource("quick_sand"));
        public static final TagKey<Block> BEAST_DESTROY = TagKey.create(Registries.BLOCK, WanAncientBeasts.resource("beast_destroy"));

        public static final TagKey<Block> GINKGO_LOGS = TagKey.create(Registries.BLOCK, WanAncientBeasts.resource("ginkgo_logs"));
        public static final TagKey<Block> PETRIFIED_LOGS = TagKey.create(Registries.BLOCK, WanAncientBeasts.resource("petrified_logs"));
    }

    /**
     * Entity type tags use the wildcard EntityType<?> because one tag can hold types of any entity
     * class.
     */
    public static class Entities {
        public static final TagKey<EntityType<?>> ANCIENT_MOBS = TagKey.create(Registries.ENTITY_TYPE, WanAncientBeasts.resource("ancient_mobs"));

        public static final TagKey<EntityType<?>> NO_PREDATOR_FEAR = TagKey.create(Registries.ENTITY_TYPE, WanAncientBeasts.resource("no_predator_fear"));
        public static final TagKey<EntityType<?>> EATER_IGNORE = TagKey.create(Registries.ENTITY_TYPE, WanAncientBeasts.resource("eater_ignore"));

        public static final TagKey<EntityType<?>> RAIDER_IGNORE = TagKey.create(Registries.ENTITY_TYPE, WanAncientBeasts.resource("raider_ignore"));
        public static final TagKey<EntityType<?>> SPECTRAL_TARGET = TagKey.create(Registries.ENTITY_TYPE, WanAncientBeasts.resource("spectral_target"));

    }

    /**
     * Every biome tag here except TOXLACANTH_SPAWN builds its path through hasStructure, so it
     * lands under has_structure/. That is the folder vanilla also uses for biome tags that say
     * where a structure may generate.
     */
    public static class Biomes {
        public static final TagKey<Biome> TOXLACANTH_SPAWN = TagKey.create(Registries.BIOME, WanAncientBeasts.resource("toxlacanth_spawn"));

        public static final TagKey<Biome> HAS_ABANDONED_VILLAGE = TagKey.create(Registries.BIOME, hasStructure("abandoned_village"));
        public static final TagKey<Biome> HAS_ANCIENT_NEST = TagKey.create(Registries.BIOME, hasStructure("ancient_nest"));

        public static final TagKey<Biome> HAS_MESA_TEMPLE = TagKey.create(Registries.BIOME, hasStructure("mesa_temple"));
        public static final TagKey<Biome> HAS_DESERT_RUINS = TagKey.create(Registries.BIOME, hasStructure("desert_ruins"));
        public static final TagKey<Biome> HAS_ICE_SPIKE_CASTLE = TagKey.create(Registries.BIOME, hasStructure("ice_spike_castle"));

        public static final TagKey<Biome> HAS_DEAD_CORAL = TagKey.create(Registries.BIOME, hasStructure("dead_coral"));
        public static final TagKey<Biome> HAS_RUINED_CASTLE = TagKey.create(Registries.BIOME, hasStructure("ruined_castle"));
        public static final TagKey<Biome> HAS_TRAINING_OUTPOST = TagKey.create(Registries.BIOME, hasStructure("training_outpost"));

        public static final TagKey<Biome> HAS_PRIMAL_LOG = TagKey.create(Registries.BIOME, hasStructure("primal_log"));

        /**
         * Dig sites get one biome tag per biome, named after the middle-size key in WabStructures,
         * with no separate tags for the small and large keys.
         */
        public static final TagKey<Biome> HAS_DIGSITE_BADLANDS = TagKey.create(Registries.BIOME, hasStructure("digsite_badlands"));
        public static final TagKey<Biome> HAS_DIGSITE_DESERT = TagKey.create(Registries.BIOME, hasStructure("digsite_desert"));
        public static final TagKey<Biome> HAS_DIGSITE_SAVANNA = TagKey.create(Registries.BIOME, hasStructure("digsite_savanna"));

        public static final TagKey<Biome> HAS_DIGSITE_JUNGLE = TagKey.create(Registries.BIOME, hasStructure("digsite_jungle"));
        public static final TagKey<Biome> HAS_DIGSITE_PLAINS = TagKey.create(Registries.BIOME, hasStructure("digsite_plains"));

        public static final TagKey<Biome> HAS_DIGSITE_TAIGA = TagKey.create(Registries.BIOME, hasStructure("digsite_taiga"));
        public static final TagKey<Biome> HAS_DIGSITE_OLDGROWTHTAIGA = TagKey.create(Registries.BIOME, hasStructure("digsite_oldgrowthtaiga"));

        public static final TagKey<Biome> HAS_DIGSITE_PEAKS = TagKey.create(Registries.BIOME, hasStructure("digsite_peaks"));
        public static final TagKey<Biome> HAS_DIGSITE_ICESPIKES = TagKey.create(Registries.BIOME, hasStructure("digsite_icespikes"));

        /**
         * Prefixes the given name with has_structure/ before building the id; for example,
         * "digsite_peaks" becomes resource("has_structure/digsite_peaks"). It is private, so only
         * the constants above use it.
         */
        private static ResourceLocation hasStructure(String structure) {
            return WanAncientBeasts.resource("has_structure/" + structure);
        }
    }

    /**
     * Structure tags share paths with the ResourceKey constants in WabStructures, but a tag key
     * and a structure key are separate lookups. A tag can hold several structures, while a
     * ResourceKey names exactly one.
     */
    public static class Structures {
        public static final TagKey<Structure> MESA_TEMPLE = TagKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("mesa_temple"));
        public static final TagKey<Structure> DESERT_RUINS = TagKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("desert_ruins"));
        public static final TagKey<Structure> ICE_SPIKE_CASTLE = TagKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("ice_spike_castle"));

        public static final TagKey<Structure> ABANDONED_VILLAGE = TagKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("abandoned_village"));
        public static final TagKey<Structure> ANCIENT_NEST = TagKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("ancient_nest"));
        public static final TagKey<Structure> DEAD_CORAL = TagKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("dead_coral"));
        public static final TagKey<Structure> RUINED_CASTLE = TagKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("ruined_castle"));
        public static final TagKey<Structure> TRAINING_OUTPOST = TagKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("training_outpost"));

        public static final TagKey<Structure> PRIMAL_LOG = TagKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("primal_log"));

        /**
         * One tag for dig sites, as opposed to the twenty-seven separate dig site keys in
         * WabStructures. Whether it holds each of them depends on the tag data.
         */
        public static final TagKey<Structure> DIGSITE = TagKey.create(Registries.STRUCTURE, WanAncientBeasts.resource("digsite"));
    }

    /**
     * Paths under exclusive_set/ follow the vanilla folder for groups of enchantments that cannot
     * be combined on one item.
     */
    public static class Enchantments {
        public static final TagKey<Enchantment> ANCIENT_CLUB_EXCLUSIVE = TagKey.create(Registries.ENCHANTMENT, WanAncientBeasts.resource("exclusive_set/ancient_club"));
        public static final TagKey<Enchantment> BRUSHER_LOOT_EXCLUSIVE = TagKey.create(Registries.ENCHANTMENT, WanAncientBeasts.resource("exclusive_set/brusher_loot"));
    }

    /**
     * A damage type tag that code can test a DamageSource against. Which damage types count is set
     * by the tag data, not by this key.
     */
    public static class DamageTypes {
        public static final TagKey<DamageType> SPIKE_TRIGGER = TagKey.create(Registries.DAMAGE_TYPE, WanAncientBeasts.resource("spike_trigger"));
    }

    /**
     * Paths under pattern_item/ match the vanilla folder for banner pattern tags that a banner
     * pattern item unlocks in the loom.
     */
    public static class BannerPatterns {
        public static final TagKey<BannerPattern> PATTERN_ITEM_BONES = TagKey.create(Registries.BANNER_PATTERN, WanAncientBeasts.resource("pattern_item/bones"));
        public static final TagKey<BannerPattern> PATTERN_ITEM_DINO = TagKey.create(Registries.BANNER_PATTERN, WanAncientBeasts.resource("pattern_item/dino"));
    }

}
