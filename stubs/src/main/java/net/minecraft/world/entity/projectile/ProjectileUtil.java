// Stand-in for Minecraft's ProjectileUtil: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.projectile;

public class ProjectileUtil {
}
