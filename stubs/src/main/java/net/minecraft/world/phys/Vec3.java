// Stand-in for Minecraft's Vec3: a plain replacement holding only the members this mod calls.
package net.minecraft.world.phys;

public class Vec3 {
}
