/*
 * Runs the mod's data generators once into a temporary folder, then parses the written JSON to
 * check datapack registries, tags, recipes, loot tables, advancements and client assets. Every
 * test reads the shared output of runData and regenerates nothing. Paths are relative to that
 * folder, in the data/<namespace>/... or assets/<namespace>/... layout. The json, strings and
 * files helpers turn a path into a parsed object, an array into a set of strings, and a folder
 * into its number of regular files.
 */
package net.fendarix.wab.init.gen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.entity.Surfer;
import net.fendarix.wab.init.world.WabBlocks;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.world.item.DyeColor;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.data.event.GatherDataEvent;

class WabGeneratorsTest {
	/**
	 * The field is static so JUnit creates one directory for the whole class, shared by runData
	 * and every test.
	 */
	@TempDir
	static Path out;

	/** Runs the mod's data generators the way the loader's data run does. */
	@BeforeAll
	static void runData() throws Exception {
		// Runs before gatherData so the providers are added after the mod is loaded.
		LoadedMod.load();
		// The lookup is handed over as an already completed future, so providers that wait on it
		// continue at once.
		CompletableFuture<HolderLookup.Provider> lookup = CompletableFuture.completedFuture(StandInLoader.dataLookup());
		DataGenerator generator = new DataGenerator(out);
		// Both boolean flags are true, and the tests below read both data/ and assets/ output.
		WabGenerators.gatherData(new GatherDataEvent(generator, new ExistingFileHelper(), lookup, true, true));
		// run() writes every registered provider's output under out before any test starts
		// reading.
		generator.run();
	}

	private static JsonObject json(String path) throws IOException {
		// Files.readString throws NoSuchFileException when the generator did not write the path,
		// so a missing file fails the test with the path in the error.
		return JsonParser.parseString(Files.readString(out.resolve(path))).getAsJsonObject();
	}

	private static Set<String> strings(JsonArray array) {
		// A set drops order and duplicates, so comparisons made with it check membership only.
		Set<String> values = new HashSet<>();
		array.forEach(e -> values.add(e.getAsString()));
		return values;
	}

	private static long files(String folder) throws IOException {
		// Only regular files directly inside the folder are counted, and nothing in subfolders.
		// The stream is closed to release the directory handle.
		try (Stream<Path> files = Files.list(out.resolve(folder))) {
			return files.filter(Files::isRegularFile).count();
		}
	}

	@Test
	void datapackRegistriesAreWrittenForTheModOnly() throws IOException {
		String data = "data/wan_ancient_beasts/";
		// The msgId is camelCase, while the file name is snake_case.
		assertEquals("crusherSpike", json(data + "damage_type/crusher_spike.json").get("msgId").getAsString());
		assertEquals("quickSand", json(data + "damage_type/quick_sand.json").get("msgId").getAsString());
		JsonObject tamer = json(data + "enchantment_provider/raid/tamer.json");
		JsonObject lateTamer = json(data + "enchantment_provider/raid/tamer_post_wave_5.json");
		assertEquals("wan_ancient_beasts:blood_thirst", tamer.get("enchantment").getAsString());
		assertEquals("wan_ancient_beasts:blood_thirst", lateTamer.get("enchantment").getAsString());
		// Both providers give the same enchantment: the early one at level 1 and the post_wave_5
		// one at level 2.
		assertEquals(1, tamer.getAsJsonObject("level").get("value").getAsInt());
		assertEquals(2, lateTamer.getAsJsonObject("level").get("value").getAsInt());
		JsonObject sniff = json(data + "trim_pattern/sniff.json");
		assertEquals("wan_ancient_beasts:sniff_armor_trim_smithing_template", sniff.get("templateItem").getAsString());
		assertEquals("trim_pattern.wan_ancient_beasts.sniff", sniff.getAsJsonObject("description").get("text").getAsString());
		// The biomes field is a tag reference, hence the leading #.
		assertEquals("#wan_ancient_beasts:toxlacanth_spawn", json(data + "neoforge/biome_modifier/toxlacanth.json").get("biomes").getAsString());
		assertEquals(2, json(data + "neoforge/biome_modifier/toxlacanth_underground.json").getAsJsonArray("spawners").get(0).getAsJsonObject().get("weight").getAsInt());
		// Exact counts of six catch both missing and extra entries. The last check shows that no
		// enchantment is written into the minecraft namespace.
		assertEquals(6, files(data + "enchantment"));
		assertEquals(6, files(data + "worldgen/configured_feature"));
		assertFalse(Files.exists(out.resolve("data/minecraft/enchantment")));
	}

	@Test
	void tagsJoinTheModsEntriesToTheGameTags() throws IOException {
		// Tag files in the minecraft namespace hold only the mod's additions, so these sets are
		// compared exactly.
		assertEquals(Set.of("wan_ancient_beasts:paleo"), strings(json("data/minecraft/tags/point_of_interest_type/acquirable_job_site.json").getAsJsonArray("values")));
		Set<String> gliders = strings(json("data/wan_ancient_beasts/tags/item/hang_gliders.json").getAsJsonArray("values"));
		// 17 is the plain hang_glider plus one glider for each of the sixteen dyes.
		assertEquals(17, gliders.size());
		assertTrue(gliders.contains("wan_ancient_beasts:hang_glider"));
		for (DyeColor dye : DyeColor.values())
			assertTrue(gliders.contains("wan_ancient_beasts:" + dye.getName() + "_hang_glider"));
		assertEquals(Set.of("#wan_ancient_beasts:ancient_skull"), strings(json("data/minecraft/tags/item/skulls.json").getAsJsonArray("values")));
		// The durability tag adds two mod tags by # reference and one item directly.
		assertEquals(Set.of("#wan_ancient_beasts:enchantable/brusher", "#wan_ancient_beasts:hang_gliders", "wan_ancient_beasts:reinforced_shield"),
				strings(json("data/minecraft/tags/item/enchantable/durability.json").getAsJsonArray("values")));
		assertTrue(strings(json("data/wan_ancient_beasts/tags/item/ancient_eggs.json").getAsJsonArray("values")).contains("minecraft:sniffer_egg"));
	}

	@Test
	void recipesCoverCrushingCookingAndEveryDye() throws IOException {
		String recipes = "data/wan_ancient_beasts/recipe/";
		JsonObject sword = json(recipes + "iron_sword_crushing.json");
		assertEquals("wan_ancient_beasts:crushing", sword.get("type").getAsString());
		assertEquals("minecraft:iron_ingot", sword.getAsJsonObject("result").get("id").getAsString());
		// Crushing an iron sword yields two iron ingots.
		assertEquals(2, sword.getAsJsonObject("result").get("count").getAsInt());
		assertEquals(Set.of("wan_ancient_beasts:chisel"), strings(json(recipes + "chisel_crushing.json").getAsJsonArray("ingredient")));

		assertEquals("minecraft:smelting", json(recipes + "cooked_ancient_meat.json").get("type").getAsString());
		// Smoking takes 100 ticks and campfire cooking takes 600.
		assertEquals(100, json(recipes + "cooked_toxlacanth_from_smoking.json").get("cookingtime").getAsInt());
		assertEquals(600, json(recipes + "cooked_ancient_meat_from_campfire_cooking.json").get("cookingtime").getAsInt());
		// Raw ancient meat comes only from thawing frozen meat on a campfire. The next line shows
		// there is no recipe file named raw_ancient_meat.
		assertEquals(Set.of("wan_ancient_beasts:frozen_ancient_meat"), strings(json(recipes + "raw_ancient_meat_from_campfire_cooking.json").getAsJsonArray("ingredient")));
		assertFalse(Files.exists(out.resolve(recipes + "raw_ancient_meat.json")));
		assertEquals(4, json(recipes + "arrow_glider.json").getAsJsonObject("result").get("count").getAsInt());

		// Sixteen dyes times two bases gives 32 recipe files, each named <dye>_<base>. Each must
		// produce that item and mention the matching vanilla dye somewhere in its ingredients.
		for (DyeColor dye : DyeColor.values())
			for (String base : List.of("charger_armor", "hang_glider")) {
				JsonObject recipe = json(recipes + dye.getName() + "_" + base + ".json");
				assertEquals("wan_ancient_beasts:" + dye.getName() + "_" + base, recipe.getAsJsonObject("result").get("id").getAsString());
				// recipe::toString is a message supplier, so the recipe is printed only when the
				// check fails.
				assertTrue(recipe.getAsJsonArray("ingredients").toString().contains("minecraft:" + dye.getName() + "_dye"), recipe::toString);
			}
	}

	@Test
	void lootTablesDropSeedsAndGuardEggsBehindTheBrushEnchantments() throws IOException {
		// There is one block loot table per block entry, including blocks without their own item.
		// For example, the wall sign's table drops the ginkgo_sign item.
		assertEquals(WabBlocks.BLOCKS.getEntries().size(), files("data/wan_ancient_beasts/loot_table/blocks"));
		assertTrue(json("data/wan_ancient_beasts/loot_table/blocks/amber_ginkgo_crop.json").toString().contains("\"wan_ancient_beasts:amber_ginkgo_seeds\""));
		assertTrue(json("data/wan_ancient_beasts/loot_table/blocks/ginkgo_wall_sign.json").toString().contains("\"wan_ancient_beasts:ginkgo_sign\""));

		String archaeology = "data/wan_ancient_beasts/loot_table/archaeology/";
		// Only the first pool of the desert digsite table is examined.
		JsonArray entries = json(archaeology + "digsite_desert.json").getAsJsonArray("pools").get(0).getAsJsonObject().getAsJsonArray("entries");
		List<String> plainEggs = new ArrayList<>();
		List<String> guardedEggs = new ArrayList<>();
		for (JsonElement element : entries) {
			JsonObject entry = element.getAsJsonObject();
			// Entries are matched by text, so any entry whose JSON mentions ancient_eggs counts as
			// an egg entry.
			if (!entry.toString().contains("ancient_eggs"))
				continue;
			(entry.getAsJsonArray("conditions").isEmpty() ? plainEggs : guardedEggs).add(entry.get("weight").getAsInt() + "/" + entry.get("quality").getAsInt());
			// Each egg entry is recorded as weight/quality in plainEggs or guardedEggs, depending
			// on whether its conditions are empty. For example, weight 2 and quality 0 without
			// conditions gives "2/0" in plainEggs. Guarded entries must also name egg_thief in
			// their conditions.
			if (!entry.getAsJsonArray("conditions").isEmpty())
				assertTrue(entry.getAsJsonArray("conditions").toString().contains("wan_ancient_beasts:egg_thief"));
		}
		// Exactly one unconditioned egg entry (weight 2, quality 0) and exactly one guarded entry
		// (weight 0, quality 1) are allowed.
		assertEquals(List.of("2/0"), plainEggs);
		assertEquals(List.of("0/1"), guardedEggs);
		// Biome-specific drops are checked against plains: dead bush only in the desert junk
		// table, frozen ancient meat only in the ice spikes treasure table.
		assertTrue(json(archaeology + "digsite_desert/junk.json").toString().contains("minecraft:dead_bush"));
		assertFalse(json(archaeology + "digsite_plains/junk.json").toString().contains("minecraft:dead_bush"));
		assertTrue(json(archaeology + "digsite_icespikes/treasure.json").toString().contains("wan_ancient_beasts:frozen_ancient_meat"));
		assertFalse(json(archaeology + "digsite_plains/treasure.json").toString().contains("wan_ancient_beasts:frozen_ancient_meat"));
	}

	@Test
	void advancementsFormOneTreeUnderTheBeastsRoot() throws IOException {
		Path folder = out.resolve("data/wan_ancient_beasts/advancement/beasts");
		List<String> ids;
		try (Stream<Path> files = Files.list(folder)) {
			// Ids are file names without .json, e.g. silver_surfer.json becomes silver_surfer.
			ids = files.map(p -> p.getFileName().toString().replace(".json", "")).toList();
		}
		// Exactly 19 advancement files are written in the beasts folder.
		assertEquals(19, ids.size());
		for (String id : ids) {
			JsonObject advancement = json("data/wan_ancient_beasts/advancement/beasts/" + id + ".json");
			JsonObject display = advancement.getAsJsonObject("display");
			assertEquals("advancements.beasts." + id + ".title", display.getAsJsonObject("title").get("translate").getAsString());
			// Only root may lack a parent and carry the tab background. Every other advancement
			// must name a parent from this same folder and have no background.
			if (id.equals("root")) {
				assertFalse(advancement.has("parent"));
				assertEquals("wan_ancient_beasts:textures/gui/advancements/backgrounds/beasts.png", display.get("background").getAsString());
			} else {
				String parent = advancement.get("parent").getAsString();
				// Strips the namespace and folder from the parent id, e.g.
				// wan_ancient_beasts:beasts/root becomes root.
				assertTrue(ids.contains(parent.replace("wan_ancient_beasts:beasts/", "")), parent);
				assertFalse(display.has("background"));
			}
		}
		JsonObject silver = json("data/wan_ancient_beasts/advancement/beasts/silver_surfer.json");
		assertTrue(silver.getAsJsonObject("display").get("hidden").getAsBoolean());
		// The hidden silver_surfer advancement asks for the last legacy variant. Below,
		// surfer_colors must have exactly one criterion per legacy variant, keyed by its string
		// form.
		assertEquals(Surfer.LEGACY_VARIANTS.getLast().toString(),
				silver.getAsJsonObject("criteria").getAsJsonObject("name").getAsJsonObject("conditions").get("variant").getAsString());
		Set<String> colours = json("data/wan_ancient_beasts/advancement/beasts/surfer_colors.json").getAsJsonObject("criteria").keySet();
		assertEquals(Surfer.LEGACY_VARIANTS.stream().map(Object::toString).collect(Collectors.toSet()), colours);
		// bred_all_beasts has 10 criteria.
		assertEquals(10, json("data/wan_ancient_beasts/advancement/beasts/bred_all_beasts.json").getAsJsonObject("criteria").size());
	}

	@Test
	void assetsNameEverythingAndSplitBabySounds() throws IOException {
		JsonObject lang = json("assets/wan_ancient_beasts/lang/en_us.json");
		assertEquals("Rafflesia Seeds", lang.get("item.wan_ancient_beasts.rafflesia_seeds").getAsString());
		assertEquals("Ginkgo Log", lang.get("block.wan_ancient_beasts.ginkgo_log").getAsString());
		// Block names live only under block.* keys, and the wall sign has no lang entry of its
		// own.
		assertFalse(lang.has("item.wan_ancient_beasts.ginkgo_log"));
		assertFalse(lang.has("block.wan_ancient_beasts.ginkgo_wall_sign"));
		assertEquals("Light Blue Bones", lang.get("block.minecraft.banner.wan_ancient_beasts.bones.light_blue").getAsString());
		// The banner pattern's translationKey plus a colour suffix must resolve to the same lang
		// entry as the full key above.
		String bones = json("data/wan_ancient_beasts/banner_pattern/bones.json").get("translationKey").getAsString();
		assertEquals("Light Blue Bones", lang.get(bones + ".light_blue").getAsString());
		assertEquals("Sniff", lang.get("trim_pattern.wan_ancient_beasts.sniff").getAsString());
		// The baby swim event has its own subtitle key, with the text Surfer Swimming.
		assertEquals("Surfer Swimming", lang.get("sound.wan_ancient_beasts.surfer_swim_baby").getAsString());

		JsonObject sounds = json("assets/wan_ancient_beasts/sounds.json");
		// The adult swim event uses two sound files, and the baby event uses its own single file.
		assertEquals(List.of("wan_ancient_beasts:surfer_swim_1", "wan_ancient_beasts:surfer_swim_2"),
				sounds.getAsJsonObject("entity.surfer.swim").getAsJsonArray("sounds").asList().stream().map(JsonElement::getAsString).toList());
		assertEquals(List.of("wan_ancient_beasts:surfer_swim_baby"),
				sounds.getAsJsonObject("entity.surfer.swim_baby").getAsJsonArray("sounds").asList().stream().map(JsonElement::getAsString).toList());
		assertEquals("sound.wan_ancient_beasts.eater_sleep", sounds.getAsJsonObject("entity.eater.sleep").get("subtitle").getAsString());
		// The eater sleep event has a subtitle key and three sound files.
		assertEquals(3, sounds.getAsJsonObject("entity.eater.sleep").getAsJsonArray("sounds").size());

		JsonObject glider = json("assets/wan_ancient_beasts/models/item/red_hang_glider.json");
		// The first override in a coloured glider's item model switches to its _hanging model.
		assertEquals("wan_ancient_beasts:item/red_hang_glider_hanging", glider.getAsJsonArray("overrides").get(0).getAsJsonObject().get("model").getAsString());
		// The rafflesia crop blockstate has exactly three variants, for ages 0 to 2.
		assertEquals(Set.of("age=0", "age=1", "age=2"), json("assets/wan_ancient_beasts/blockstates/rafflesia_crop.json").getAsJsonObject("variants").keySet());
	}
}
