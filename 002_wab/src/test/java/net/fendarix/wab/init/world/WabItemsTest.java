/*
 * Checks that seed and bucket items are the items linked to their crop and quicksand blocks. It
 * also checks that each of twelve beasts has a spawn egg whose path is the entity path plus
 * _spawn_egg.
 */
package net.fendarix.wab.init.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.LoadedMod;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.SpawnEggItem;

class WabItemsTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void itemsPlaceTheBlocksTheyAreMadeFor() {
		// asItem gives the item linked to the block. These checks require that link to be the seed
		// or bucket item rather than a separate block item.
		assertSame(WabItems.RAFFLESIA_SEEDS.get(), WabBlocks.RAFFLESIA_CROP.get().asItem());
		assertSame(WabItems.SUNDEW_SEEDS.get(), WabBlocks.SUNDEW_CROP.get().asItem());
		assertSame(WabItems.BELLFLOWER_SEEDS.get(), WabBlocks.BELLFLOWER_CROP.get().asItem());
		assertSame(WabItems.EQUISETUM_SEEDS.get(), WabBlocks.EQUISETUM_CROP.get().asItem());
		assertSame(WabItems.AMBER_GINKGO_SEEDS.get(), WabBlocks.AMBER_GINKGO_CROP.get().asItem());
		assertSame(WabItems.VERDANT_GINKGO_SEEDS.get(), WabBlocks.VERDANT_GINKGO_CROP.get().asItem());
		assertSame(WabItems.QUICK_SAND_BUCKET.get(), WabBlocks.QUICK_SAND.get().asItem());
		assertSame(WabItems.QUICK_RED_SAND_BUCKET.get(), WabBlocks.QUICK_RED_SAND.get().asItem());
	}

	@Test
	void eachSpawnEggSpawnsTheBeastItIsNamedAfter() {
		// The twelve beasts are listed here; the two boat types of WabEntities are not included.
		List<EntityType<?>> types = List.of(WabEntities.EATER.get(), WabEntities.WALKER.get(), WabEntities.CRUSHER.get(), WabEntities.GLIDER.get(),
				WabEntities.SOARER.get(), WabEntities.SURFER.get(), WabEntities.CHARGER.get(), WabEntities.RAIDER.get(),
				WabEntities.PALEONTOLOGIST.get(), WabEntities.TAMER.get(), WabEntities.TOXLACANTH.get(), WabEntities.SNATCHER.get());
		for (EntityType<?> type : types) {
			// byId looks up the egg registered for this entity type.
			SpawnEggItem egg = SpawnEggItem.byId(type);
			assertEquals(BuiltInRegistries.ENTITY_TYPE.getKey(type).getPath() + "_spawn_egg", BuiltInRegistries.ITEM.getKey(egg).getPath());
		}
	}
}
