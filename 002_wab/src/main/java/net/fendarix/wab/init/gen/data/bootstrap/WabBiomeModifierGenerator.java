/*
 * Registers two biome modifiers that add Toxlacanth spawn entries: one for the biomes in the mod's
 * spawn tag and one for every biome in the Overworld tag. Both get their biome tags from a lookup
 * taken from the bootstrap context.
 */
package net.fendarix.wab.init.gen.data.bootstrap;

import java.util.List;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.BiomeModifiers;
import net.fendarix.wab.init.data.WabBiomeModifiers;
import net.fendarix.wab.init.data.WabTags;
import net.fendarix.wab.init.world.WabEntities;

public class WabBiomeModifierGenerator {
	public static void bootstrap(BootstrapContext<BiomeModifier> context) {
		HolderGetter<Biome> biomes = context.lookup(Registries.BIOME);

		// SpawnerData takes the weight, then the minimum and maximum group size, so this is weight
		// 10 with groups of one or two.
		context.register(WabBiomeModifiers.Spawn.SPAWN_TOXLACANTH, new BiomeModifiers.AddSpawnsBiomeModifier(biomes.getOrThrow(WabTags.Biomes.TOXLACANTH_SPAWN), List.of(
				new MobSpawnSettings.SpawnerData(WabEntities.TOXLACANTH.get(), 10, 1, 2)
		)));

		// Weight 2 is low next to the tagged entry's 10. A biome in both tags receives both
		// entries.
		context.register(WabBiomeModifiers.Spawn.SPAWN_TOXLACANTH_UNDERGROUND, new BiomeModifiers.AddSpawnsBiomeModifier(biomes.getOrThrow(Tags.Biomes.IS_OVERWORLD), List.of(
				new MobSpawnSettings.SpawnerData(WabEntities.TOXLACANTH.get(), 2, 1, 2)
		)));
	}
}
