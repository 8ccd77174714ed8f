// Stand-in for Minecraft's Difficulty: a plain replacement holding only the members this mod calls.
package net.minecraft.world;

public class Difficulty {
}
