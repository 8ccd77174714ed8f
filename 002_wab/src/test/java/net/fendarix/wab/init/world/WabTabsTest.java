/*
 * Builds the contents of the main creative tab. It checks that every registered item appears
 * exactly once, that the list starts with the eater egg's item (also the tab icon), and that it
 * ends with the 32 coloured items in rainbow order, charger armors first, then hang gliders.
 */
package net.fendarix.wab.init.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.LoadedMod;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;

class WabTabsTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void tabListsEveryItemOnceEndingWithTheRainbowCollections() {
		CreativeModeTab tab = WabTabs.MAIN.get();
		// The contents are built with the default feature flags, without operator permissions, and
		// with a lookup made from every built-in registry.
		tab.buildContents(new CreativeModeTab.ItemDisplayParameters(FeatureFlags.DEFAULT_FLAGS, false,
				HolderLookup.Provider.create(BuiltInRegistries.REGISTRY.stream().map(Registry::asLookup))));
		List<Item> shown = tab.getDisplayItems().stream().map(ItemStack::getItem).toList();

		// This is a set comparison, so order and duplicates are checked separately below.
		assertEquals(new HashSet<>(WabItems.ITEMS.getEntries().stream().map(DeferredHolder::get).toList()), new HashSet<>(shown));
		// Equal sizes of the list and its set mean that no item appears twice.
		assertEquals(shown.size(), new HashSet<>(shown).size());
		assertSame(WabBlocks.EATER_EGG.get().asItem(), shown.getFirst());
		assertSame(WabBlocks.EATER_EGG.get().asItem(), tab.getIconItem().getItem());
		List<Item> rainbow = new ArrayList<>();
		WabItems.CHARGER_ARMOR.rainbow().forEach(holder -> rainbow.add(holder.get()));
		WabItems.COLORED_HANG_GLIDER.rainbow().forEach(holder -> rainbow.add(holder.get()));
		// 32 is 16 armors plus 16 gliders, so the last item is the pink hang glider and the 32nd
		// from the end is the white charger armor.
		assertEquals(rainbow, shown.subList(shown.size() - 32, shown.size()));
	}
}
