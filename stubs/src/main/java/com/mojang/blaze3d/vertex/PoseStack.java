// Stand-in for Minecraft's PoseStack: a plain replacement holding only the members this mod calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
	private final Deque<float[]> poseStack = new ArrayDeque<>();

	public PoseStack() {
		this.poseStack.add(new float[] {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1});
	}

	public void pushPose() {
		this.poseStack.addLast(this.poseStack.getLast().clone());
	}

	public void popPose() {
		this.poseStack.removeLast();
	}

	/** The top pose as a row-major 4x4 matrix. */
	public float[] last() {
		return this.poseStack.getLast();
	}

	public void translate(double x, double y, double z) {
		mulPose(new float[] {1, 0, 0, (float) x, 0, 1, 0, (float) y, 0, 0, 1, (float) z, 0, 0, 0, 1});
	}

	public void scale(float x, float y, float z) {
		mulPose(new float[] {x, 0, 0, 0, 0, y, 0, 0, 0, 0, z, 0, 0, 0, 0, 1});
	}

	/** Multiplies the top pose by a row-major 4x4 matrix. */
	public void mulPose(float[] matrix) {
		float[] pose = this.poseStack.getLast();
		float[] result = new float[16];
		for (int row = 0; row < 4; row++)
			for (int col = 0; col < 4; col++)
				for (int k = 0; k < 4; k++)
					result[row * 4 + col] += pose[row * 4 + k] * matrix[k * 4 + col];
		System.arraycopy(result, 0, pose, 0, 16);
	}
}
