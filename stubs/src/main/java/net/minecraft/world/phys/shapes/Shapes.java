// Stand-in for Minecraft's Shapes: a plain replacement holding only the members this mod calls.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.phys.AABB;

public final class Shapes {
	private static final VoxelShape EMPTY = new VoxelShape(List.of());
	private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0.0, 0.0, 0.0, 1.0, 1.0, 1.0)));

	public static VoxelShape empty() {
		return EMPTY;
	}

	public static VoxelShape block() {
		return BLOCK;
	}

	public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
		// Reversed bounds are swapped into order by AABB here, while Minecraft's Shapes.box throws
		// IllegalArgumentException.
		return create(new AABB(x1, y1, z1, x2, y2, z2));
	}

	public static VoxelShape create(AABB box) {
		return box.getXsize() <= 0.0 || box.getYsize() <= 0.0 || box.getZsize() <= 0.0 ? EMPTY : new VoxelShape(List.of(box));
	}

	public static VoxelShape or(VoxelShape first, VoxelShape... others) {
		List<AABB> boxes = new ArrayList<>(first.toAabbs());
		for (VoxelShape s : others) boxes.addAll(s.toAabbs());
		return new VoxelShape(boxes);
	}
}
