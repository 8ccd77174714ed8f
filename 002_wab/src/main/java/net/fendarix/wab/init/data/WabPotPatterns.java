/*
 * Declares ten resource keys in the registry Registries.f_271200_. Each key pairs a name constant
 * with a key built by create under the wan_ancient_beasts namespace. Other code can then refer to
 * a pattern either by its bare path string or by its full key.
 */
package net.fendarix.wab.init.data;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class WabPotPatterns {

	/**
	 * The name strings are compile-time constants, so each key's create call sees its name even
	 * though the keys and names share one static initializer.
	 */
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
	public static final String FOSSIL_NAME = "fossil_pottery_pattern";
	public static final ResourceKey<String> FOSSIL = create(FOSSIL_NAME);
	public static final String TIDE_NAME = "tide_pottery_pattern";
	public static final ResourceKey<String> TIDE = create(TIDE_NAME);
	public static final String HORNS_NAME = "horns_pottery_pattern";
	public static final ResourceKey<String> HORNS = create(HORNS_NAME);
	public static final String LOOT_NAME = "loot_pottery_pattern";
	public static final ResourceKey<String> LOOT = create(LOOT_NAME);
	public static final String STEAL_NAME = "steal_pottery_pattern";
	public static final ResourceKey<String> STEAL = create(STEAL_NAME);


	private static ResourceKey<String> create(String name) {
		// Uses a fixed namespace, so JAW, for example, becomes
		// wan_ancient_beasts:jaw_pottery_pattern.
		return ResourceKey.m_135785_(Registries.f_271200_, new ResourceLocation("wan_ancient_beasts", name));
	}
}
