// Stand-in for Minecraft's SpawnPlacementType: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity;

public interface SpawnPlacementType {
}
