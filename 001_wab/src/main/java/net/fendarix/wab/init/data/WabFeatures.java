/*
 * Declares resource keys for six configured features in the mod's namespace, so that other code
 * and data can refer to those features by key.
 */
package net.fendarix.wab.init.data;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.fendarix.wab.WanAncientBeasts;

public class WabFeatures
{
    public static final ResourceKey<ConfiguredFeature<?, ?>> OLDEN_MOSS_VEGETATION = registerKey("olden_moss_vegetation");
    public static final ResourceKey<ConfiguredFeature<?, ?>> OLDEN_MOSS_PATCH_BONEMEAL = registerKey("olden_moss_patch_bonemeal");
    public static final ResourceKey<ConfiguredFeature<?, ?>> AMBER_GINKGO = registerKey("amber_ginkgo");
    public static final ResourceKey<ConfiguredFeature<?, ?>> VERDANT_GINKGO = registerKey("verdant_ginkgo");
    public static final ResourceKey<ConfiguredFeature<?, ?>> MEGA_AMBER_GINKGO = registerKey("mega_amber_ginkgo");
    public static final ResourceKey<ConfiguredFeature<?, ?>> MEGA_VERDANT_GINKGO = registerKey("mega_verdant_ginkgo");

    /**
     * Combines the Registries.f_256911_ registry key with the mod-namespaced location from
     * WanAncientBeasts.resource, so a name like amber_ginkgo becomes a key in the mod's namespace.
     */
    private static ResourceKey<ConfiguredFeature<?, ?>> registerKey(String name)
    {
        return ResourceKey.m_135785_(Registries.f_256911_, WanAncientBeasts.resource(name));
    }
}
