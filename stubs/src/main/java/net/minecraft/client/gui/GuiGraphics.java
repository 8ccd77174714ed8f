// Stand-in for Minecraft's GuiGraphics: a plain replacement holding only the members this mod calls.
package net.minecraft.client.gui;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
	public void blit(ResourceLocation atlasLocation, int x, int y, int uOffset, int vOffset, int uWidth, int vHeight) {
	}

	public void blit(ResourceLocation atlasLocation, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
	}

	public void fill(int minX, int minY, int maxX, int maxY, int color) {
	}

	public void fillGradient(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
	}

	public void renderItem(ItemStack stack, int x, int y) {
	}

	public void renderItemDecorations(Font font, ItemStack stack, int x, int y) {
	}

	public void renderTooltip(Font font, ItemStack stack, int mouseX, int mouseY) {
	}
}
