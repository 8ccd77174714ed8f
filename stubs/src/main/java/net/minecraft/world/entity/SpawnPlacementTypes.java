// Stand-in for Minecraft's SpawnPlacementTypes: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity;

public class SpawnPlacementTypes {
}
