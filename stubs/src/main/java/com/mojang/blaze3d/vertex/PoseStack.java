// Stand-in for Minecraft's PoseStack: a plain replacement holding only the members this mod calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
	/**
	 * Keeps only position matrices; Minecraft's poses also carry a normal matrix.
	 */
	private final Deque<Matrix4f> poseStack = new ArrayDeque<>();

	public PoseStack() {
		this.poseStack.add(new Matrix4f());
	}

	public void pushPose() {
		this.poseStack.addLast(new Matrix4f(this.poseStack.getLast()));
	}

	public void popPose() {
		this.poseStack.removeLast();
	}

	public void translate(double x, double y, double z) {
		this.poseStack.getLast().translate((float) x, (float) y, (float) z);
	}

	public void scale(float x, float y, float z) {
		this.poseStack.getLast().scale(x, y, z);
	}

	public void mulPose(Quaternionf rotation) {
		this.poseStack.getLast().rotate(rotation);
	}
}
