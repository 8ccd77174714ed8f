/*
 * Checks that loading the mod fills its registries and hooks up its listeners and config. Every
 * test relies on LoadedMod.load in the BeforeAll step, which does a data run in its own JVM once
 * and then starts the mod; after that the tests read registries, post events and inspect the mod
 * container.
 */
package net.fendarix.wab;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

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
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddReloadListenerEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

class WanAncientBeastsTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void theLoaderConstructsTheModAndFillsItsRegistries() {
		assertEquals("1.4.3", WanAncientBeasts.VERSION);
		// resource("%s", "chisel") gives wan_ancient_beasts:chisel, the key the item registry must
		// hold for CHISEL.
		assertEquals(WanAncientBeasts.resource("%s", "chisel"), BuiltInRegistries.ITEM.getKey(WabItems.CHISEL.get()));
	}

	@Test
	void everyDeferredRegisterIsJoinedToTheModBus() {
		// A register left out of this list goes unchecked, so a new one has to be added here.
		List<DeferredRegister<?>> registers = List.of(WabAttachments.ATTACHMENTS, WabBlocks.BLOCKS, WabBlocks.Entities.BLOCK_ENTITIES,
				WabDataComponents.COMPONENTS, WabEffects.EFFECTS, WabEnchantmentEffects.ENCHANTMENTS, WabEntities.ENTITIES, WabItems.ITEMS,
				WabMenus.MENU_TYPES, WabParticles.PARTICLES, WabPlacers.Foliage.FOLIAGE_PLACERS, WabPlacers.Trunk.TRUNK_PLACERS,
				WabPotPatterns.PATTERNS, WabRecipes.RECIPES, WabRecipes.RECIPE_SERIALIZERS, WabSounds.SOUNDS, WabTabs.TABS,
				WabTriggers.TRIGGERS, WabVillagers.VILLAGER_PROFESSIONS, WabVillagers.POI_TYPES);
		for (DeferredRegister<?> register : registers) {
			// An empty register fails too, not only one with unbound holders.
			assertTrue(!register.getEntries().isEmpty());
			for (DeferredHolder<?, ?> holder : register.getEntries())
				assertTrue(holder.isBound(), () -> holder.getId() + " was never registered");
		}
	}

	@Test
	void theModAddsItsReloadListenerAndServerConfig() {
		// Posting a fresh event collects the listeners the mod adds; SurferVariantManager.INSTANCE
		// must be among them.
		AddReloadListenerEvent reload = NeoForge.EVENT_BUS.post(new AddReloadListenerEvent());
		assertTrue(reload.getListeners().contains(SurferVariantManager.INSTANCE));

		ModContainer container = ModList.get().getModContainerById(WanAncientBeasts.MOD_ID).orElseThrow();
		// The config is found by identity of its spec; orElseThrow fails the test if no such
		// config was registered.
		ModConfig config = container.getConfigs().stream().filter(c -> c.getSpec() == WabWorldConfig.CONFIG).findFirst().orElseThrow();
		assertEquals(ModConfig.Type.SERVER, config.getType());
	}

	@Test
	void versionFallsBackToTheContainerAndResourceFormatsItsPath() {
		String version = WanAncientBeasts.VERSION;
		// With VERSION set to null, getVersion must still give 1.4.3; finally restores the field
		// even when the assertion fails, since other tests read it.
		try {
			WanAncientBeasts.VERSION = null;
			assertEquals("1.4.3", WanAncientBeasts.getVersion());
		} finally {
			WanAncientBeasts.VERSION = version;
		}
		// The name fills the %s, so "%s_egg" with walker gives the path walker_egg in the mod's
		// namespace.
		assertEquals("wan_ancient_beasts:walker_egg", WanAncientBeasts.resource("%s_egg", "walker").toString());
	}
}
