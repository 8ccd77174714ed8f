// Stand-in for NeoForge's RegisterSpawnPlacementsEvent: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.event.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterSpawnPlacementsEvent extends Event implements IModBusEvent {
	private final List<Placement<?>> placements = new ArrayList<>();

	public RegisterSpawnPlacementsEvent() {
	}

	/**
	 * Calls are only listed in order here, not merged per entity type by operation as NeoForge
	 * does.
	 */
	public <T extends Entity> void register(EntityType<T> entityType, SpawnPlacementType placementType, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
		this.placements.add(new Placement<>(entityType, placementType, heightmap, predicate, operation));
	}

	public List<Placement<?>> getPlacements() {
		return Collections.unmodifiableList(this.placements);
	}

	public record Placement<T extends Entity>(EntityType<T> entityType, SpawnPlacementType placementType, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
	}

	public enum Operation {
		REPLACE,
		OR,
		AND
	}
}
