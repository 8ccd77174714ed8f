// Stand-in for Minecraft's Player: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.player;

public class Player {
}
