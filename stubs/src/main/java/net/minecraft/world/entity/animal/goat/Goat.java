// Stand-in for Minecraft's Goat: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.animal.goat;

public class Goat {
}
