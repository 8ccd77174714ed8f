// Stand-in for Minecraft's Abilities: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.player;

public class Abilities {
	public boolean instabuild;
}
