// Stand-in for Minecraft's PoiType: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.village.poi;

public class PoiType {
}
