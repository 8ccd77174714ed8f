// Stand-in for Minecraft's AABB: a plain replacement holding only the members this mod calls.
package net.minecraft.world.phys;

public class AABB {
}
