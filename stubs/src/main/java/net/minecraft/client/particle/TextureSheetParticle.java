// Stand-in for Minecraft's TextureSheetParticle: a plain replacement holding only the members this mod calls.
package net.minecraft.client.particle;

public class TextureSheetParticle {
}
