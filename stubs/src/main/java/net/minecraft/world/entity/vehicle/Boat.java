// Stand-in for Minecraft's Boat: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.vehicle;

public class Boat {
}
