// Stand-in for Minecraft's AirAndWaterRandomPos: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.util;

public class AirAndWaterRandomPos {
}
