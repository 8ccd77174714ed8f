/*
 * Groups archaeology loot table keys into triples of a base table plus junk and treasure tables.
 * The triples cover two vanilla ocean ruin sites and the mod's own structures and dig sites. Each
 * triple is derived from one id by fixed suffixes, so the three table files must sit at matching
 * paths.
 */
package net.fendarix.wab.init.data;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootTable;
import net.fendarix.wab.WanAncientBeasts;

public class WabLootTables {
    public static final Archaeology OCEAN_RUIN_COLD_ARCHAEOLOGY = Archaeology.vanilla(BuiltInLootTables.OCEAN_RUIN_COLD_ARCHAEOLOGY);
    public static final Archaeology OCEAN_RUIN_WARM_ARCHAEOLOGY = Archaeology.vanilla(BuiltInLootTables.OCEAN_RUIN_WARM_ARCHAEOLOGY);

    public static final Archaeology MESA_TEMPLE = Archaeology.wan("badlands_temple");
    public static final Archaeology ICE_SPIKE_CASTLE = Archaeology.wan("ice_castle");
    public static final Archaeology DESERT_RUINS = Archaeology.wan("desert_temple");
    public static final Archaeology ANCIENT_NEST = Archaeology.wan("ancient_nest");
    public static final Archaeology ABANDONED_VILLAGE = Archaeology.wan("abandoned_village");
    public static final Archaeology DEAD_CORAL = Archaeology.wan("dead_coral");
    public static final Archaeology RUINED_CASTLE = Archaeology.wan("ruined_castle");
    public static final Archaeology TRAINING_OUTPOST = Archaeology.wan("training_outpost");
    public static final Archaeology PRIMAL_LOG = Archaeology.wan("primal_log");

    public static final Archaeology DIGSITE_BADLANDS = Archaeology.wan("digsite_badlands");
    public static final Archaeology DIGSITE_DESERT = Archaeology.wan("digsite_desert");
    public static final Archaeology DIGSITE_SAVANNA = Archaeology.wan("digsite_savanna");
    public static final Archaeology DIGSITE_JUNGLE = Archaeology.wan("digsite_jungle");
    public static final Archaeology DIGSITE_PLAINS = Archaeology.wan("digsite_plains");
    public static final Archaeology DIGSITE_TAIGA = Archaeology.wan("digsite_taiga");
    public static final Archaeology DIGSITE_OLDGROWTHTAIGA = Archaeology.wan("digsite_oldgrowthtaiga");
    public static final Archaeology DIGSITE_PEAKS = Archaeology.wan("digsite_peaks");
    public static final Archaeology DIGSITE_ICESPIKES = Archaeology.wan("digsite_icespikes");

    /**
     * Holds keys only; building a triple never checks that any of the three tables exists.
     */
    public record Archaeology(ResourceKey<LootTable> base, ResourceKey<LootTable> junk, ResourceKey<LootTable> treasure) {
        /**
         * Prefixes the name with archaeology/ under the mod's namespace. For example,
         * wan("primal_log") gives a base of archaeology/primal_log, a junk table of
         * archaeology/primal_log/junk and a treasure table of archaeology/primal_log/treasure.
         */
        public static Archaeology wan(String name){
            return fromResource(WanAncientBeasts.resource("archaeology/"+name));
        }

        public static Archaeology fromResource(ResourceLocation location){
            return new Archaeology(ResourceKey.create(Registries.LOOT_TABLE, location), ResourceKey.create(Registries.LOOT_TABLE, location.withSuffix("/junk")), ResourceKey.create(Registries.LOOT_TABLE, location.withSuffix("/treasure")));
        }

        /**
         * Keeps the given vanilla key as the base and derives the other two keys from its location
         * in the same namespace. The cold ocean ruin table at archaeology/ocean_ruin_cold
         * therefore pairs with archaeology/ocean_ruin_cold/junk and
         * archaeology/ocean_ruin_cold/treasure.
         */
        public static Archaeology vanilla(ResourceKey<LootTable> base){
            return new Archaeology(base, ResourceKey.create(Registries.LOOT_TABLE, base.location().withSuffix("/junk")), ResourceKey.create(Registries.LOOT_TABLE, base.location().withSuffix("/treasure")));
        }
    }
}
