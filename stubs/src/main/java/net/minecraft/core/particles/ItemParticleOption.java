// Stand-in for Minecraft's ItemParticleOption: a plain replacement holding only the members this mod calls.
package net.minecraft.core.particles;

public class ItemParticleOption {
}
