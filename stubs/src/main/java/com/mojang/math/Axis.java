// Stand-in for Minecraft's Axis: a plain replacement holding only the members this mod calls.
package com.mojang.math;

/** Rotations come back as row-major 4x4 matrices, the form PoseStack.mulPose takes. */
@FunctionalInterface
public interface Axis {
	Axis XP = radians -> {
		float c = (float) Math.cos(radians);
		float s = (float) Math.sin(radians);
		return new float[] {1, 0, 0, 0, 0, c, -s, 0, 0, s, c, 0, 0, 0, 0, 1};
	};

	Axis YP = radians -> {
		float c = (float) Math.cos(radians);
		float s = (float) Math.sin(radians);
		return new float[] {c, 0, s, 0, 0, 1, 0, 0, -s, 0, c, 0, 0, 0, 0, 1};
	};

	float[] rotation(float radians);

	default float[] rotationDegrees(float degrees) {
		return rotation((float) Math.toRadians(degrees));
	}
}
