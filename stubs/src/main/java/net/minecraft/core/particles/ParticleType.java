// Stand-in for Minecraft's ParticleType: a plain replacement holding only the members this mod calls.
package net.minecraft.core.particles;

public class ParticleType {
}
