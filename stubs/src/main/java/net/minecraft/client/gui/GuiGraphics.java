// Stand-in for Minecraft's GuiGraphics: a plain replacement holding only the members this mod calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
	// No screen in the stand-in: blits and fills are kept, in the order drawn; a blit has no tint colour.
	public final List<Drawn> drawn = new ArrayList<>();

	public record Drawn(ResourceLocation texture, int x, int y, int width, int height, int color) {
	}

	public void blit(ResourceLocation atlasLocation, int x, int y, int uOffset, int vOffset, int uWidth, int vHeight) {
		this.drawn.add(new Drawn(atlasLocation, x, y, uWidth, vHeight, -1));
	}

	public void blit(ResourceLocation atlasLocation, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
		this.drawn.add(new Drawn(atlasLocation, x, y, width, height, -1));
	}

	public void blit(ResourceLocation atlasLocation, int x, int y, int width, int height, float uOffset, float vOffset, int uWidth, int vHeight, int textureWidth, int textureHeight) {
		this.drawn.add(new Drawn(atlasLocation, x, y, width, height, -1));
	}

	public void fill(int minX, int minY, int maxX, int maxY, int color) {
		this.drawn.add(new Drawn(null, minX, minY, maxX - minX, maxY - minY, color));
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
