// Stand-in for Minecraft's RenderSystem: a plain replacement holding only the members this mod calls.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;

public final class RenderSystem {
	private static final float[] shaderColor = {1, 1, 1, 1};
	private static Supplier<ShaderInstance> shader;

	private RenderSystem() {
	}

	/**
	 * Empty in this stub, unlike Minecraft, where it turns off OpenGL depth testing.
	 */
	public static void disableDepthTest() {
	}

	public static void enableDepthTest() {
	}

	public static void depthMask(boolean flag) {
	}

	public static void enableBlend() {
	}

	public static void disableBlend() {
	}

	public static void defaultBlendFunc() {
	}

	public static void setShader(Supplier<ShaderInstance> shaderSupplier) {
		shader = shaderSupplier;
	}

	public static void setShaderColor(float red, float green, float blue, float alpha) {
		shaderColor[0] = red;
		shaderColor[1] = green;
		shaderColor[2] = blue;
		shaderColor[3] = alpha;
	}

	public static Supplier<ShaderInstance> getShader() {
		return shader;
	}

	public static float[] getShaderColor() {
		return shaderColor;
	}
}
