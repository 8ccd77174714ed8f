// Stand-in for Minecraft's ParticleProvider: a plain replacement holding only the members this mod calls.
package net.minecraft.client.particle;

public class ParticleProvider {
}
