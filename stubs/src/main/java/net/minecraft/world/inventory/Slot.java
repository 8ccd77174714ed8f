// Stand-in for Minecraft's Slot: a plain replacement holding only the members this mod calls.
package net.minecraft.world.inventory;

public class Slot {
}
