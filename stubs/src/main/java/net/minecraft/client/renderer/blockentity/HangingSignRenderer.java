// Stand-in for Minecraft's HangingSignRenderer: a plain replacement holding only the members this mod calls.
package net.minecraft.client.renderer.blockentity;

public class HangingSignRenderer extends SignRenderer {
	public HangingSignRenderer(BlockEntityRendererProvider.Context context) {
		super(context);
	}
}
