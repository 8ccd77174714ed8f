// Stand-in for Minecraft's Raider: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.raid;

public class Raider {
}
