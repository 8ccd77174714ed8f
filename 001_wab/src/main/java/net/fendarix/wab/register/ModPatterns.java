/*
 * Builds five pottery pattern keys in the mod namespace, each from a public name constant, for
 * ClientSetup to pair with sherd items.
 */
package net.fendarix.wab.register;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ModPatterns {
    public static final String JAW_NAME = "jaw_pottery_pattern";
    public static final ResourceKey<String> JAW = create(JAW_NAME);

    public static final String SPIKE_NAME = "spike_pottery_pattern";
    public static final ResourceKey<String> SPIKE = create(SPIKE_NAME);

    public static final String STROLL_NAME = "stroll_pottery_pattern";
    public static final ResourceKey<String> STROLL = create(STROLL_NAME);

    public static final String BEAK_NAME = "beak_pottery_pattern";
    public static final ResourceKey<String> BEAK = create(BEAK_NAME);

    public static final String FALL_NAME = "fall_pottery_pattern";
    public static final ResourceKey<String> FALL = create(FALL_NAME);

    /**
     * Wraps the name in a ResourceLocation under wan_ancient_beasts and keys it to the
     * Registries.f_271200_ registry, so for example JAW becomes
     * wan_ancient_beasts:jaw_pottery_pattern; the key's String type matches the value type of the
     * map in ClientSetup.
     */
    private static ResourceKey<String> create(String name) {
        return ResourceKey.m_135785_(Registries.f_271200_, new ResourceLocation("wan_ancient_beasts", name));
    }
}
