// Stand-in for Minecraft's ParticleOptions: a plain replacement holding only the members this mod calls.
package net.minecraft.core.particles;

public interface ParticleOptions {
	ParticleType<?> getType();
}
