/*
 * Checks the per-dye item sets CHARGER_ARMOR and COLORED_HANG_GLIDER. Each set has one item per
 * DyeColor, with ids of the form <dye>_charger_armor or <dye>_hang_glider, and each armor stores
 * its dye in the color field. rainbow() must return the holders in a fixed display order.
 */
package net.fendarix.wab.init.deferred;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.init.world.WabItems;
import net.fendarix.wab.item.ChargerArmor;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.DyeColor;

class DeferredColoredTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void eachDyeGetsItsOwnItemNamedAfterTheDye() {
		// Equal sizes plus the per-dye lookups in the loop mean exactly one entry per dye, sixteen
		// in all.
		assertEquals(DyeColor.values().length, WabItems.CHARGER_ARMOR.values().size());
		for (DyeColor dye : DyeColor.values()) {
			ChargerArmor armor = WabItems.CHARGER_ARMOR.get(dye);
			assertEquals("wan_ancient_beasts:" + dye.getName() + "_charger_armor", BuiltInRegistries.ITEM.getKey(armor).toString());
			assertSame(dye, armor.color);
			assertEquals("wan_ancient_beasts:" + dye.getName() + "_hang_glider",
					BuiltInRegistries.ITEM.getKey(WabItems.COLORED_HANG_GLIDER.get(dye)).toString());
		}
	}

	@Test
	void rainbowListsEveryColourInDisplayOrder() {
		// Neutral shades come first, then the hues. This differs from DyeColor's declaration order
		// (white, orange, magenta, ...), so rainbow() cannot simply walk the enum.
		List<DyeColor> order = List.of(DyeColor.WHITE, DyeColor.LIGHT_GRAY, DyeColor.GRAY, DyeColor.BLACK, DyeColor.BROWN, DyeColor.RED,
				DyeColor.ORANGE, DyeColor.YELLOW, DyeColor.LIME, DyeColor.GREEN, DyeColor.LIGHT_BLUE, DyeColor.CYAN, DyeColor.BLUE,
				DyeColor.PURPLE, DyeColor.MAGENTA, DyeColor.PINK);
		assertEquals(order, WabItems.CHARGER_ARMOR.rainbow().stream().map(holder -> holder.get().color).toList());
		// For the gliders only the id path is compared, e.g. red gives red_hang_glider.
		assertEquals(order.stream().map(dye -> dye.getName() + "_hang_glider").toList(),
				WabItems.COLORED_HANG_GLIDER.rainbow().stream().map(holder -> holder.getId().getPath()).toList());
	}
}
