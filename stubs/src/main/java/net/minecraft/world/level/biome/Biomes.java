// Stand-in for Minecraft's Biomes: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Only five biome keys are declared here, while Minecraft's Biomes declares a key for every
 * vanilla biome.
 */
public abstract class Biomes {
	public static final ResourceKey<Biome> PLAINS = register("plains");
	public static final ResourceKey<Biome> ICE_SPIKES = register("ice_spikes");
	public static final ResourceKey<Biome> OLD_GROWTH_PINE_TAIGA = register("old_growth_pine_taiga");
	public static final ResourceKey<Biome> OLD_GROWTH_SPRUCE_TAIGA = register("old_growth_spruce_taiga");
	public static final ResourceKey<Biome> WARM_OCEAN = register("warm_ocean");

	private static ResourceKey<Biome> register(String path) {
		return ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace(path));
	}
}
