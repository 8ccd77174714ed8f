// Stand-in for Minecraft's BlockEntityRenderers: a plain replacement holding only the members this mod calls.
package net.minecraft.client.renderer.blockentity;

public class BlockEntityRenderers {
}
