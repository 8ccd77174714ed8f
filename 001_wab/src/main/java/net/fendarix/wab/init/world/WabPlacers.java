/*
 * Registers the mod's custom tree placer types, two for foliage and one for trunks. Each type
 * wraps its placer's codec, so worldgen data can name the placer by id and be decoded into it.
 * Foliage and Trunk each own a DeferredRegister, and both registers have to be attached to the mod
 * event bus for their RegistryObjects to resolve.
 */
package net.fendarix.wab.init.world;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import net.fendarix.wab.tree.GiantGinkgoFoliagePlacer;
import net.fendarix.wab.tree.GiantGinkgoTrunkPlacer;
import net.fendarix.wab.tree.GinkgoFoliagePlacer;

public class WabPlacers {

    public static class Foliage {
        public static final DeferredRegister<FoliagePlacerType<?>> FOLIAGE_PLACERS = DeferredRegister.create(Registries.f_256905_, "wan_ancient_beasts");
        /**
         * Plain ginkgo has only a foliage placer; the giant ginkgo is the only tree that also gets
         * its own trunk placer.
         */
        public static final RegistryObject<FoliagePlacerType<GinkgoFoliagePlacer>> GINKGO = FOLIAGE_PLACERS.register("ginkgo_foliage_placer", () -> new FoliagePlacerType<>(GinkgoFoliagePlacer.CODEC));
        public static final RegistryObject<FoliagePlacerType<GiantGinkgoFoliagePlacer>> GIANT_GINKGO = FOLIAGE_PLACERS.register("giant_ginkgo_foliage_placer", () -> new FoliagePlacerType<>(GiantGinkgoFoliagePlacer.CODEC));
    }

    public static class Trunk {
        public static final DeferredRegister<TrunkPlacerType<?>> TRUNK_PLACERS = DeferredRegister.create(Registries.f_256963_, "wan_ancient_beasts");
        public static final RegistryObject<TrunkPlacerType<GiantGinkgoTrunkPlacer>> GIANT_GINKGO = TRUNK_PLACERS.register("giant_ginkgo_trunk_placer", () -> new TrunkPlacerType<>(GiantGinkgoTrunkPlacer.CODEC));
    }

}
