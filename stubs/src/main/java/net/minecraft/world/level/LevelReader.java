// Stand-in for Minecraft's LevelReader: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level;

public class LevelReader {
}
