/*
 * Exercises SurferVariantManager, which maps coral items to surfer variant ids read from JSON
 * files shaped {"item": ..., "variant": ...}. The first test feeds apply a hand-built file map
 * twice and reads lookups after each call. The second test checks the shared INSTANCE against
 * every coral fan in Surfer.ITEM_VARIANT_MAP.
 */
package net.fendarix.wab.init.data;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.Surfer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;

class SurferVariantManagerTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void reloadMapsKnownItemsSkipsUnknownOnesAndForgetsOldFiles() {
		SurferVariantManager manager = new SurferVariantManager();
		// LinkedHashMap keeps insertion order, so other:fire_again is applied after
		// wan_ancient_beasts:fire. The assertion on FIRE_CORAL_FAN shows the later file wins for
		// the same item.
		Map<ResourceLocation, JsonElement> files = new LinkedHashMap<>();
		files.put(ResourceLocation.parse("wan_ancient_beasts:tube"), json("minecraft:tube_coral_fan", "wan_ancient_beasts:tube"));
		// The ghost file names an item id that is not registered, and the manager must skip it.
		files.put(ResourceLocation.parse("wan_ancient_beasts:ghost"), json("wan_ancient_beasts:no_such_coral", "wan_ancient_beasts:ghost"));
		files.put(ResourceLocation.parse("wan_ancient_beasts:fire"), json("minecraft:fire_coral_fan", "wan_ancient_beasts:fire"));
		files.put(ResourceLocation.parse("other:fire_again"), json("minecraft:fire_coral_fan", "other:hot"));
		// The other two arguments are null, so apply must not use them for this input.
		manager.apply(files, null, null);

		assertEquals(Optional.of(ResourceLocation.parse("wan_ancient_beasts:tube")), manager.get(Items.TUBE_CORAL_FAN));
		assertEquals(Optional.of(ResourceLocation.parse("other:hot")), manager.get(Items.FIRE_CORAL_FAN));
		// The defaulted item registry returns air for unknown ids, so this shows the ghost entry
		// was not stored under air.
		assertEquals(Optional.empty(), manager.get(Items.AIR));

		// A second apply with only the fire file must replace the whole mapping: tube, present
		// after the first call, is gone after this one.
		manager.apply(Map.of(ResourceLocation.parse("wan_ancient_beasts:fire"), json("minecraft:fire_coral_fan", "wan_ancient_beasts:fire")), null, null);
		assertEquals(Optional.empty(), manager.get(Items.TUBE_CORAL_FAN));
		assertEquals(Optional.of(ResourceLocation.parse("wan_ancient_beasts:fire")), manager.get(Items.FIRE_CORAL_FAN));
	}

	@Test
	void theStartMapsEachCoralFanOfTheSurferToItsVariant() {
		// Each expected id is built by WanAncientBeasts.resource from the variant's serialized
		// name. INSTANCE must already hold these entries once the mod has loaded.
		Surfer.ITEM_VARIANT_MAP.forEach((coral, variant) ->
				assertEquals(Optional.of(WanAncientBeasts.resource(variant.getSerializedName())), SurferVariantManager.INSTANCE.get(coral)));
	}

	/**
	 * The JSON is built by string concatenation, so item and variant must not contain quotes or
	 * backslashes.
	 */
	private static JsonElement json(String item, String variant) {
		return JsonParser.parseString("{\"item\": \"" + item + "\", \"variant\": \"" + variant + "\"}");
	}
}
