/*
 * Checks that every registered entity type creates an instance of its expected class in a server
 * level. The expected map must have as many entries as WabEntities.ENTITIES, so registering a new
 * type without adding it here fails the test.
 */
package net.fendarix.wab.init.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.entity.Charger;
import net.fendarix.wab.entity.Crusher;
import net.fendarix.wab.entity.Eater;
import net.fendarix.wab.entity.Glider;
import net.fendarix.wab.entity.Paleontologist;
import net.fendarix.wab.entity.Raider;
import net.fendarix.wab.entity.Snatcher;
import net.fendarix.wab.entity.Soarer;
import net.fendarix.wab.entity.Surfer;
import net.fendarix.wab.entity.Tamer;
import net.fendarix.wab.entity.Toxlacanth;
import net.fendarix.wab.entity.WabBoatEntity;
import net.fendarix.wab.entity.Walker;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

class WabEntitiesTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void eachTypeMakesItsOwnCreature() {
		// Only registry access is supplied to the level; the other constructor arguments are null.
		ServerLevel level = new ServerLevel(null, RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY), null);
		// Map.ofEntries throws on duplicate keys, so two holders resolving to the same type would
		// fail here, before any assertion runs.
		Map<EntityType<?>, Class<?>> classes = Map.ofEntries(Map.entry(WabEntities.EATER.get(), Eater.class),
				Map.entry(WabEntities.WALKER.get(), Walker.class), Map.entry(WabEntities.CRUSHER.get(), Crusher.class),
				Map.entry(WabEntities.GLIDER.get(), Glider.class), Map.entry(WabEntities.SOARER.get(), Soarer.class),
				Map.entry(WabEntities.SURFER.get(), Surfer.class), Map.entry(WabEntities.CHARGER.get(), Charger.class),
				Map.entry(WabEntities.RAIDER.get(), Raider.class), Map.entry(WabEntities.SNATCHER.get(), Snatcher.class),
				Map.entry(WabEntities.PALEONTOLOGIST.get(), Paleontologist.class), Map.entry(WabEntities.TAMER.get(), Tamer.class),
				Map.entry(WabEntities.TOXLACANTH.get(), Toxlacanth.class), Map.entry(WabEntities.GINKGO_BOAT.get(), WabBoatEntity.class),
				Map.entry(WabEntities.GINKGO_CHEST_BOAT.get(), WabBoatEntity.Chest.class));
		assertEquals(classes.size(), WabEntities.ENTITIES.getEntries().size());
		classes.forEach((type, expected) -> {
			Entity entity = type.create(level);
			// assertInstanceOf also accepts subclasses. The message supplier reports the entity
			// type's id.
			assertInstanceOf(expected, entity, () -> BuiltInRegistries.ENTITY_TYPE.getKey(type).toString());
		});
	}
}
