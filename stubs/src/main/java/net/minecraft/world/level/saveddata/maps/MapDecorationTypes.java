// Stand-in for Minecraft's MapDecorationTypes: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.saveddata.maps;

public class MapDecorationTypes {
}
