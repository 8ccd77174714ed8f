// Stand-in for Minecraft's Window: a plain replacement holding only the members this mod calls.
package com.mojang.blaze3d.platform;

public final class Window {
	private final int width;
	private final int height;

	public Window(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getScreenWidth() {
		return this.width;
	}

	public int getScreenHeight() {
		return this.height;
	}
}
