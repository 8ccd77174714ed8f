// Stand-in for Minecraft's RenderLayer: a plain replacement holding only the members this mod calls.
package net.minecraft.client.renderer.entity.layers;

public class RenderLayer {
}
