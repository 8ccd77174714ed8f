/*
 * Checks what CommonSetup registers for the mod's creatures, and that suspicious red sand fits the
 * brushable block entity. The living set is every entity id in WabEntities.ENTITIES except those
 * whose path contains boat. The attribute keys must match that set exactly. The spawn placement
 * keys must match it with the snatcher removed.
 */
package net.fendarix.wab.event.setup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;

class CommonSetupTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void everyCreatureGetsAttributesAndAllButTheSnatcherASpawnPlacement() {
		EntityAttributeCreationEvent attributes = new EntityAttributeCreationEvent();
		CommonSetup.entityAttributes(attributes);
		// Boats are removed by the path text alone, so any id containing boat is left out of the
		// living set.
		Set<String> living = WabEntities.ENTITIES.getEntries().stream().map(DeferredHolder::getId).map(id -> id.getPath())
				.filter(path -> !path.contains("boat")).collect(Collectors.toSet());
		assertEquals(living, attributes.getAttributes().keySet().stream().map(type -> EntityType.getKey(type).getPath()).collect(Collectors.toSet()));

		RegisterSpawnPlacementsEvent placements = new RegisterSpawnPlacementsEvent();
		CommonSetup.spawnPlacement(placements);
		Map<String, SpawnPlacementType> types = placements.getPlacements().stream()
				.collect(Collectors.toMap(p -> EntityType.getKey(p.entityType()).getPath(), RegisterSpawnPlacementsEvent.Placement::placementType));
		// Only surfer and toxlacanth spawn in water; every other placement must be on the ground.
		Set<String> water = Set.of("surfer", "toxlacanth");
		assertEquals(living.stream().filter(path -> !path.equals("snatcher")).collect(Collectors.toSet()), types.keySet());
		types.forEach((path, type) -> assertEquals(water.contains(path) ? SpawnPlacementTypes.IN_WATER : SpawnPlacementTypes.ON_GROUND, type, path));
		// Every placement must use the motion-blocking-without-leaves heightmap and the OR
		// operation.
		for (RegisterSpawnPlacementsEvent.Placement<?> placement : placements.getPlacements()) {
			assertEquals(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, placement.heightmap());
			assertEquals(RegisterSpawnPlacementsEvent.Operation.OR, placement.operation());
		}
	}

	@Test
	void suspiciousRedSandUsesTheBrushableBlockEntity() {
		// isValid must accept the default state of suspicious red sand for the vanilla brushable
		// block entity type.
		assertTrue(BlockEntityType.BRUSHABLE_BLOCK.isValid(WabBlocks.SUSPICIOUS_RED_SAND.get().defaultBlockState()));
	}
}
