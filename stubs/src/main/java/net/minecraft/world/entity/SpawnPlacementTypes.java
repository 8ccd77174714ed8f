// Stand-in for Minecraft's SpawnPlacementTypes: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity;

public interface SpawnPlacementTypes {
	SpawnPlacementType ON_GROUND = new SpawnPlacementType() {
	};
	SpawnPlacementType IN_WATER = new SpawnPlacementType() {
	};
}
