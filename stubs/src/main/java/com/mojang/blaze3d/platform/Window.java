// Stand-in for Minecraft's Window: a plain replacement holding only the members this mod calls.
package com.mojang.blaze3d.platform;

public final class Window {
	private final int width;
	private final int height;
	// The automatic GUI scale: the largest that still leaves at least 320 x 240 scaled pixels.
	private final int guiScale;

	public Window(int width, int height) {
		this.width = width;
		this.height = height;
		int scale = 1;
		while (width / (scale + 1) >= 320 && height / (scale + 1) >= 240)
			scale++;
		this.guiScale = scale;
	}

	public int getScreenWidth() {
		return this.width;
	}

	public int getScreenHeight() {
		return this.height;
	}

	public int getGuiScaledWidth() {
		return (int) Math.ceil((double) this.width / this.guiScale);
	}

	public int getGuiScaledHeight() {
		return (int) Math.ceil((double) this.height / this.guiScale);
	}
}
