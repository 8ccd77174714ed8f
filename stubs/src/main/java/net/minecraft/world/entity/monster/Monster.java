// Stand-in for Minecraft's Monster: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.monster;

public class Monster {
}
