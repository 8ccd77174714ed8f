// Stand-in for Minecraft's MultiBufferSource: a plain replacement holding only the members this mod calls.
package net.minecraft.client.renderer;

public class MultiBufferSource {
}
