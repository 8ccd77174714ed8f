// Stand-in for Minecraft's BiomeTags: a plain replacement holding only the members this mod calls.
package net.minecraft.tags;

import net.minecraft.world.level.biome.Biome;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public final class BiomeTags {
	public static final TagKey<Biome> IS_BADLANDS = create("is_badlands");
	public static final TagKey<Biome> IS_JUNGLE = create("is_jungle");
	public static final TagKey<Biome> IS_SAVANNA = create("is_savanna");
	public static final TagKey<Biome> IS_TAIGA = create("is_taiga");

	private static TagKey<Biome> create(String name) {
		return TagKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace(name));
	}
}
