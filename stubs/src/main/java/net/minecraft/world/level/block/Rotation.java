// Stand-in for Minecraft's Rotation: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block;

public enum Rotation {
	NONE,
	CLOCKWISE_90,
	CLOCKWISE_180,
	COUNTERCLOCKWISE_90;

	public int rotate(int rotation, int rotationCount) {
		return (rotation + rotationCount * ordinal() / 4) % rotationCount;
	}
}
