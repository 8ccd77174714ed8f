// Stand-in for Minecraft's RotationSegment: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class RotationSegment {
	private static final int MAX_SEGMENT_INDEX = 15;

	public static int getMaxSegmentIndex() {
		return MAX_SEGMENT_INDEX;
	}

	public static int convertToSegment(Direction direction) {
		return convertToSegment(direction.toYRot());
	}

	public static int convertToSegment(float rotation) {
		return Math.round(rotation / 22.5F) & MAX_SEGMENT_INDEX;
	}
}
