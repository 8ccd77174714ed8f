// Stand-in for Minecraft's Level: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level;

public class Level {
}
