/*
 * Registers the mod's custom tree placers in two deferred registers: two foliage placer types and
 * one trunk placer type. Each type wraps the codec of its placer class, so worldgen data can name
 * the placer and decode its settings. Nested classes initialize separately, so a register's calls
 * run the first time its nested class is touched, for example by reading FOLIAGE_PLACERS or
 * TRUNK_PLACERS.
 */
package net.fendarix.wab.init.world;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.fendarix.wab.tree.GiantGinkgoFoliagePlacer;
import net.fendarix.wab.tree.GiantGinkgoTrunkPlacer;
import net.fendarix.wab.tree.GinkgoFoliagePlacer;

public class WabPlacers {
    public static class Foliage {
        public static final DeferredRegister<FoliagePlacerType<?>> FOLIAGE_PLACERS = DeferredRegister.create(Registries.FOLIAGE_PLACER_TYPE, "wan_ancient_beasts");

        /**
         * The codec reads this placer's settings from a feature's configuration, and the registry
         * name is the type id that such configuration refers to.
         */
        public static final DeferredHolder<FoliagePlacerType<?>, FoliagePlacerType<GinkgoFoliagePlacer>> GINKGO =
                FOLIAGE_PLACERS.register("ginkgo_foliage_placer", () -> new FoliagePlacerType<>(GinkgoFoliagePlacer.CODEC));
        public static final DeferredHolder<FoliagePlacerType<?>, FoliagePlacerType<GiantGinkgoFoliagePlacer>> GIANT_GINKGO =
                FOLIAGE_PLACERS.register("giant_ginkgo_foliage_placer", () -> new FoliagePlacerType<>(GiantGinkgoFoliagePlacer.CODEC));
    }

    public static class Trunk {
        public static final DeferredRegister<TrunkPlacerType<?>> TRUNK_PLACERS = DeferredRegister.create(Registries.TRUNK_PLACER_TYPE, "wan_ancient_beasts");

        /**
         * Shares its field name with Foliage.GIANT_GINKGO but sits in the trunk placer registry,
         * so the two ids do not collide.
         */
        public static final DeferredHolder<TrunkPlacerType<?>, TrunkPlacerType<GiantGinkgoTrunkPlacer>> GIANT_GINKGO =
                TRUNK_PLACERS.register("giant_ginkgo_trunk_placer", () -> new TrunkPlacerType<>(GiantGinkgoTrunkPlacer.CODEC));
    }
}
