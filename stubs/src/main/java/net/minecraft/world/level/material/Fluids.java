// Stand-in for Minecraft's Fluids: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.material;

public class Fluids {
}
