/*
 * Wires up the mod's data generation. On the gather-data event it adds server-side data providers
 * (datapack registries, tags, recipes, loot tables, advancements) and client-side asset providers
 * (sounds, block states, item models, language). The datapack provider is built first, and its
 * registry lookup replaces the event's, so every later provider that takes a lookup sees the
 * entries it adds. The block tag provider's contents are handed to the item tag provider so item
 * tags can build on block tags.
 */
package net.fendarix.wab.init.gen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.fendarix.wab.init.gen.assets.WabBlockStateGenerator;
import net.fendarix.wab.init.gen.assets.WabItemGenerator;
import net.fendarix.wab.init.gen.assets.WabLanguageGenerator;
import net.fendarix.wab.init.gen.assets.WabSoundsGenerator;
import net.fendarix.wab.init.gen.data.WabAdvancementGenerator;
import net.fendarix.wab.init.gen.data.WabDatapackGenerator;
import net.fendarix.wab.init.gen.data.WabLootTableGenerator;
import net.fendarix.wab.init.gen.data.WabRecipeGenerator;
import net.fendarix.wab.init.gen.data.tag.WabBannerPatternTagsGenerator;
import net.fendarix.wab.init.gen.data.tag.WabBiomeTagGenerator;
import net.fendarix.wab.init.gen.data.tag.WabBlockTagGenerator;
import net.fendarix.wab.init.gen.data.tag.WabDamageTagGenerator;
import net.fendarix.wab.init.gen.data.tag.WabEnchantmentTagGenerator;
import net.fendarix.wab.init.gen.data.tag.WabEntityTagGenerator;
import net.fendarix.wab.init.gen.data.tag.WabItemTagGenerator;
import net.fendarix.wab.init.gen.data.tag.WabPoiTypeTagGenerator;
import net.fendarix.wab.init.gen.data.tag.WabStructureTagGenerator;

/**
 * Subscribed on the mod bus, which is where the gather-data event is posted; the modid here ties
 * the subscription to this mod.
 */
@EventBusSubscriber(modid = "wan_ancient_beasts", bus = EventBusSubscriber.Bus.MOD)
public class WabGenerators {
	@SubscribeEvent
	public static void gatherData(GatherDataEvent event) {
		DataGenerator generator = event.getGenerator();
		PackOutput packOutput = generator.getPackOutput();
		ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
		CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

		WabDatapackGenerator datapackProvider = new WabDatapackGenerator(packOutput, lookupProvider);
		// It is gated on includeServer like the other data providers, but its lookup is taken
		// below either way.
		generator.addProvider(event.includeServer(), datapackProvider);
		// This reassignment must stay after the datapack provider is created and before any
		// provider below is built. A provider given the event's original lookup would not see the
		// datapack entries.
		lookupProvider = datapackProvider.getRegistryProvider();

		// DATA
		// Tag
		WabBlockTagGenerator blockTagGenerator = generator.addProvider(event.includeServer(), new WabBlockTagGenerator(packOutput, lookupProvider, existingFileHelper));
		// Uses the block tag provider's contents getter, so that provider has to be created first,
		// as it is just above.
		generator.addProvider(event.includeServer(), new WabItemTagGenerator(packOutput, lookupProvider, blockTagGenerator.contentsGetter(), existingFileHelper));
		generator.addProvider(event.includeServer(), new WabEntityTagGenerator(packOutput, lookupProvider, existingFileHelper));
		generator.addProvider(event.includeServer(), new WabBiomeTagGenerator(packOutput, lookupProvider, existingFileHelper));
		generator.addProvider(event.includeServer(), new WabBannerPatternTagsGenerator(packOutput, lookupProvider, existingFileHelper));
		generator.addProvider(event.includeServer(), new WabStructureTagGenerator(packOutput, lookupProvider, existingFileHelper));
		generator.addProvider(event.includeServer(), new WabDamageTagGenerator(packOutput, lookupProvider, existingFileHelper));
		generator.addProvider(event.includeServer(), new WabPoiTypeTagGenerator(packOutput, lookupProvider, existingFileHelper));
		generator.addProvider(event.includeServer(), new WabEnchantmentTagGenerator(packOutput, lookupProvider, existingFileHelper));
		// Misc
		generator.addProvider(event.includeServer(), new WabRecipeGenerator(packOutput, lookupProvider));
		generator.addProvider(event.includeServer(), WabLootTableGenerator.create(packOutput, lookupProvider));
		generator.addProvider(event.includeServer(), new WabAdvancementGenerator(packOutput, lookupProvider, existingFileHelper));

		// ASSETS
		generator.addProvider(event.includeClient(), new WabSoundsGenerator(packOutput, existingFileHelper));
		// The asset providers are gated on includeClient and, unlike the data providers, receive
		// no registry lookup.
		generator.addProvider(event.includeClient(), new WabBlockStateGenerator(packOutput, existingFileHelper));
		generator.addProvider(event.includeClient(), new WabItemGenerator(packOutput, existingFileHelper));
		generator.addProvider(event.includeClient(), new WabLanguageGenerator(packOutput));
	}
}
