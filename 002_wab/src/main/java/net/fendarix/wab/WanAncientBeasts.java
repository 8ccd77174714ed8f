/*
 * Bootstraps the mod when the loader constructs the annotated class. It records the running
 * version, attaches each deferred registry to the mod event bus, hooks a data-reload listener onto
 * the game event bus and registers a server config. Static helpers then serve the rest of the
 * code: a version lookup, a namespaced resource-location builder and a shared logger. The
 * registries are attached during construction so they are subscribed before the registration
 * events fire.
 */
package net.fendarix.wab;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.LoadingModList;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddReloadListenerEvent;
import net.fendarix.wab.config.WabWorldConfig;
import net.fendarix.wab.init.data.SurferVariantManager;
import net.fendarix.wab.init.world.WabAttachments;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabDataComponents;
import net.fendarix.wab.init.world.WabEffects;
import net.fendarix.wab.init.world.WabEnchantmentEffects;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.init.world.WabItems;
import net.fendarix.wab.init.world.WabMenus;
import net.fendarix.wab.init.world.WabParticles;
import net.fendarix.wab.init.world.WabPlacers;
import net.fendarix.wab.init.world.WabPotPatterns;
import net.fendarix.wab.init.world.WabRecipes;
import net.fendarix.wab.init.world.WabSounds;
import net.fendarix.wab.init.world.WabTabs;
import net.fendarix.wab.init.world.WabTriggers;
import net.fendarix.wab.init.world.WabVillagers;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.maven.artifact.versioning.ArtifactVersion;

@Mod(WanAncientBeasts.MOD_ID)
public class WanAncientBeasts {
	public static final String MOD_ID = "wan_ancient_beasts";

	/**
	 * Mutable: the constructor overwrites this literal with the version reported by the active mod
	 * container.
	 */
	public static String VERSION = "1.4.3";
	public static final String PROTOCOL_VERSION = "1.4.3";

	public WanAncientBeasts(IEventBus modBus, ModContainer container) {
		// During construction the active container is the one being built, so this reads the
		// version declared in the mod metadata.
		final ArtifactVersion containerVersion = ModLoadingContext.get().getActiveContainer().getModInfo().getVersion();
		VERSION = containerVersion.toString();
		LOGGER.info("Welcome to Wan Ancient Beasts Mod [{} for 1.21.1]", VERSION);

		// Each deferred register only queues entries; attaching it to the mod bus lets it add them
		// when the matching registry event fires.
		WabAttachments.ATTACHMENTS.register(modBus);
		WabBlocks.BLOCKS.register(modBus);
		WabBlocks.Entities.BLOCK_ENTITIES.register(modBus);
		WabDataComponents.COMPONENTS.register(modBus);
		WabEffects.EFFECTS.register(modBus);
		WabEnchantmentEffects.ENCHANTMENTS.register(modBus);
		WabEntities.ENTITIES.register(modBus);
		WabItems.ITEMS.register(modBus);
		WabMenus.MENU_TYPES.register(modBus);
		WabParticles.PARTICLES.register(modBus);
		WabPlacers.Foliage.FOLIAGE_PLACERS.register(modBus);
		WabPlacers.Trunk.TRUNK_PLACERS.register(modBus);
		WabPotPatterns.PATTERNS.register(modBus);
		WabRecipes.RECIPES.register(modBus);
		WabRecipes.RECIPE_SERIALIZERS.register(modBus);
		WabSounds.SOUNDS.register(modBus);
		WabTabs.TABS.register(modBus);
		WabTriggers.TRIGGERS.register(modBus);
		WabVillagers.VILLAGER_PROFESSIONS.register(modBus);
		WabVillagers.POI_TYPES.register(modBus);

		// The game bus is used rather than modBus because AddReloadListenerEvent is posted there
		// each time data packs are loaded.
		NeoForge.EVENT_BUS.addListener(WanAncientBeasts::onAddReloadListeners);

		// SERVER configs are loaded per world when a server starts.
		container.registerConfig(ModConfig.Type.SERVER, WabWorldConfig.CONFIG);
	}

	/**
	 * When VERSION is null, the version is read from ModList once the mod is loaded, or else from
	 * LoadingModList's file entry. LoadingModList is available earlier in loading. orElseThrow
	 * fails if no container is found.
	 */
	public static String getVersion() {
		if (VERSION == null) {
			if (!ModList.get().isLoaded(MOD_ID))
				return LoadingModList.get().getModFileById(MOD_ID).versionString();

			return ModList.get().getModContainerById(MOD_ID).orElseThrow().getModInfo().getVersion().toString();
		}

		return VERSION;
	}

	/**
	 * key is a String.format pattern, so resource("egg_%s", "surfer") yields
	 * wan_ancient_beasts:egg_surfer. fromNamespaceAndPath rejects paths with invalid characters
	 * such as uppercase letters.
	 */
	public static ResourceLocation resource(String key, Object... obj) {
		return ResourceLocation.fromNamespaceAndPath(MOD_ID, String.format(key, obj));
	}

	public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

	/**
	 * Adds the singleton variant manager so that it is rerun on every data pack reload.
	 */
	public static void onAddReloadListeners(AddReloadListenerEvent event) {
		event.addListener(SurferVariantManager.INSTANCE);
	}
}
