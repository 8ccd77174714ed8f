// Stand-in for Minecraft's GameRenderer: a plain replacement holding only the members this mod calls.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

public class GameRenderer {
	private static ShaderInstance positionTexShader;
	private final Camera mainCamera = new Camera();

	public Camera getMainCamera() {
		return this.mainCamera;
	}

	public static ShaderInstance getPositionTexShader() {
		return positionTexShader;
	}
}
