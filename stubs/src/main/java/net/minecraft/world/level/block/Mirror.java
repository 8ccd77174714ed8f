// Stand-in for Minecraft's Mirror: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block;

public enum Mirror {
	NONE,
	LEFT_RIGHT,
	FRONT_BACK;

	public int mirror(int rotation, int rotationCount) {
		int half = rotationCount / 2;
		int r = rotation > half ? rotation - rotationCount : rotation;
		return switch (this) {
			case LEFT_RIGHT -> (half - r + rotationCount) % rotationCount;
			case FRONT_BACK -> (rotationCount - r) % rotationCount;
			default -> rotation;
		};
	}
}
