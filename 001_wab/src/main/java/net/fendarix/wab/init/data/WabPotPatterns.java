/*
 * Declares seven pottery pattern identifiers in three forms: a name string, a ResourceKey made by
 * createKey against Registries.f_271200_, and a RegistryObject registered through PATTERNS that
 * supplies WanAncientBeasts.resourceAsString of the same name. Because the key and the registry
 * entry both come from one NAME constant, renaming the constant changes both. ITEM_TO_POT_TEXTURE
 * starts empty, and ClientSetup fills it during client setup by mapping each sherd item to one of
 * these keys.
 */
package net.fendarix.wab.init.data;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import net.fendarix.wab.WanAncientBeasts;

public class WabPotPatterns {
    public static final String JAW_NAME = "jaw_pottery_pattern";
    public static final ResourceKey<String> JAW_KEY = createKey(JAW_NAME);

    public static final String SPIKE_NAME = "spike_pottery_pattern";
    public static final ResourceKey<String> SPIKE_KEY = createKey(SPIKE_NAME);

    public static final String STROLL_NAME = "stroll_pottery_pattern";
    public static final ResourceKey<String> STROLL_KEY = createKey(STROLL_NAME);

    public static final String BEAK_NAME = "beak_pottery_pattern";
    public static final ResourceKey<String> BEAK_KEY = createKey(BEAK_NAME);

    public static final String FALL_NAME = "fall_pottery_pattern";
    public static final ResourceKey<String> FALL_KEY = createKey(FALL_NAME);

    public static final String TIDE_NAME = "tide_pottery_pattern";
    public static final ResourceKey<String> TIDE_KEY = createKey(TIDE_NAME);

    public static final String FOSSIL_NAME = "fossil_pottery_pattern";
    public static final ResourceKey<String> FOSSIL_KEY = createKey(FOSSIL_NAME);

    /**
     * Static fields initialize in textual order, so PATTERNS must stay above the RegistryObject
     * fields below. Moved under them, the register calls would run on null.
     */
    public static final DeferredRegister<String> PATTERNS = DeferredRegister.create(Registries.f_271200_, "wan_ancient_beasts");

    /**
     * Wraps the id with WanAncientBeasts.resource in the registry that PATTERNS targets, so each
     * key shares its registry and name with the entry registered below.
     */
    private static ResourceKey<String> createKey(String id) {
        return ResourceKey.m_135785_(Registries.f_271200_, WanAncientBeasts.resource(id));
    }

    public static final RegistryObject<String> JAW = PATTERNS.register(JAW_NAME, () -> WanAncientBeasts.resourceAsString(JAW_NAME));
    public static final RegistryObject<String> SPIKE = PATTERNS.register(SPIKE_NAME, () -> WanAncientBeasts.resourceAsString(SPIKE_NAME));
    public static final RegistryObject<String> STROLL = PATTERNS.register(STROLL_NAME, () -> WanAncientBeasts.resourceAsString(STROLL_NAME));
    public static final RegistryObject<String> BEAK = PATTERNS.register(BEAK_NAME, () -> WanAncientBeasts.resourceAsString(BEAK_NAME));
    public static final RegistryObject<String> FALL = PATTERNS.register(FALL_NAME, () -> WanAncientBeasts.resourceAsString(FALL_NAME));
    public static final RegistryObject<String> TIDE = PATTERNS.register(TIDE_NAME, () -> WanAncientBeasts.resourceAsString(TIDE_NAME));
    public static final RegistryObject<String> FOSSIL = PATTERNS.register(FOSSIL_NAME, () -> WanAncientBeasts.resourceAsString(FOSSIL_NAME));

    /**
     * Mutable and unsynchronized. ClientSetup.onClientSetup puts seven entries here, and a
     * repeated put for one item replaces the earlier key.
     */
    public static final Map<Item, ResourceKey<String>> ITEM_TO_POT_TEXTURE = new HashMap<>();
}
