/*
 * Names configured features for moss vegetation, a bonemeal moss patch, and normal and mega ginkgo
 * trees in two colours, as registry keys under the mod's namespace.
 */
package net.fendarix.wab.init.data;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.fendarix.wab.WanAncientBeasts;

public class WabFeatures {
    public static final ResourceKey<ConfiguredFeature<?, ?>> OLDEN_MOSS_VEGETATION = registerKey("olden_moss_vegetation");
    public static final ResourceKey<ConfiguredFeature<?, ?>> OLDEN_MOSS_PATCH_BONEMEAL = registerKey("olden_moss_patch_bonemeal");
    public static final ResourceKey<ConfiguredFeature<?, ?>> AMBER_GINKGO = registerKey("amber_ginkgo");
    public static final ResourceKey<ConfiguredFeature<?, ?>> VERDANT_GINKGO = registerKey("verdant_ginkgo");
    public static final ResourceKey<ConfiguredFeature<?, ?>> MEGA_AMBER_GINKGO = registerKey("mega_amber_ginkgo");
    public static final ResourceKey<ConfiguredFeature<?, ?>> MEGA_VERDANT_GINKGO = registerKey("mega_verdant_ginkgo");

    /**
     * Despite its name, this creates a key only. The feature itself must exist in the configured
     * feature registry under that id for lookups by this key to succeed.
     */
    private static ResourceKey<ConfiguredFeature<?, ?>> registerKey(String name) {
        return ResourceKey.create(Registries.CONFIGURED_FEATURE, WanAncientBeasts.resource(name));
    }
}
