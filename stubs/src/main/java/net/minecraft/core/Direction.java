// Stand-in for Minecraft's Direction: a plain replacement holding only the members this mod calls.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
	DOWN(0, 1, -1, "down", AxisDirection.NEGATIVE, Axis.Y, new Vec3i(0, -1, 0)),
	UP(1, 0, -1, "up", AxisDirection.POSITIVE, Axis.Y, new Vec3i(0, 1, 0)),
	NORTH(2, 3, 2, "north", AxisDirection.NEGATIVE, Axis.Z, new Vec3i(0, 0, -1)),
	SOUTH(3, 2, 0, "south", AxisDirection.POSITIVE, Axis.Z, new Vec3i(0, 0, 1)),
	WEST(4, 5, 1, "west", AxisDirection.NEGATIVE, Axis.X, new Vec3i(-1, 0, 0)),
	EAST(5, 4, 3, "east", AxisDirection.POSITIVE, Axis.X, new Vec3i(1, 0, 0));

	private final int data3d;
	private final int oppositeIndex;
	private final int data2d;
	private final String name;
	private final AxisDirection axisDirection;
	private final Axis axis;
	private final Vec3i normal;

	Direction(int data3d, int oppositeIndex, int data2d, String name, AxisDirection axisDirection, Axis axis, Vec3i normal) {
		this.data3d = data3d;
		this.oppositeIndex = oppositeIndex;
		this.data2d = data2d;
		this.name = name;
		this.axisDirection = axisDirection;
		this.axis = axis;
		this.normal = normal;
	}

	public static Direction get(AxisDirection axisDirection, Axis axis) {
		for (Direction direction : values()) {
			if (direction.getAxisDirection() == axisDirection && direction.getAxis() == axis) return direction;
		}
		throw new IllegalArgumentException("No such direction: " + axisDirection + " " + axis);
	}

	public static Direction getNearest(double x, double y, double z) {
		Direction nearest = NORTH;
		// Unlike the game, which starts this search from the smallest positive float, this stub
		// starts from negative infinity, so a zero vector (0, 0, 0) gives DOWN, the first value
		// whose dot product 0 beats the start, where the game keeps NORTH.
		double best = Double.NEGATIVE_INFINITY;
		for (Direction direction : values()) {
			double dot = x * direction.normal.getX() + y * direction.normal.getY() + z * direction.normal.getZ();
			if (dot > best) {
				best = dot;
				nearest = direction;
			}
		}
		return nearest;
	}

	public int get3DDataValue() {
		return this.data3d;
	}

	public AxisDirection getAxisDirection() {
		return this.axisDirection;
	}

	public Direction getOpposite() {
		return values()[this.oppositeIndex];
	}

	public Direction getClockWise() {
		return switch (this) {
			case NORTH -> EAST;
			case SOUTH -> WEST;
			case WEST -> NORTH;
			case EAST -> SOUTH;
			default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
		};
	}

	public Direction getCounterClockWise() {
		return switch (this) {
			case NORTH -> WEST;
			case SOUTH -> EAST;
			case WEST -> SOUTH;
			case EAST -> NORTH;
			default -> throw new IllegalStateException("Unable to get CCW facing of " + this);
		};
	}

	public int getStepX() {
		return this.normal.getX();
	}

	public int getStepY() {
		return this.normal.getY();
	}

	public int getStepZ() {
		return this.normal.getZ();
	}

	public String getName() {
		return this.name;
	}

	public Axis getAxis() {
		return this.axis;
	}

	public float toYRot() {
		return (float) ((this.data2d & 3) * 90);
	}

	public Vec3i getNormal() {
		return this.normal;
	}

	@Override
	public String getSerializedName() {
		return this.name;
	}

	@Override
	public String toString() {
		return this.name;
	}

	public enum Axis implements StringRepresentable, Predicate<Direction> {
		X("x"),
		Y("y"),
		Z("z");

		private final String name;

		Axis(String name) {
			this.name = name;
		}

		public String getName() {
			return this.name;
		}

		public int choose(int x, int y, int z) {
			return switch (this) {
				case X -> x;
				case Y -> y;
				case Z -> z;
			};
		}

		public double choose(double x, double y, double z) {
			return switch (this) {
				case X -> x;
				case Y -> y;
				case Z -> z;
			};
		}

		@Override
		public boolean test(Direction direction) {
			return direction != null && direction.getAxis() == this;
		}

		@Override
		public String getSerializedName() {
			return this.name;
		}

		@Override
		public String toString() {
			return this.name;
		}
	}

	public enum AxisDirection {
		POSITIVE,
		NEGATIVE
	}

	public enum Plane implements Iterable<Direction>, Predicate<Direction> {
		HORIZONTAL(List.of(NORTH, EAST, SOUTH, WEST)),
		VERTICAL(List.of(UP, DOWN));

		private final List<Direction> directions;

		Plane(List<Direction> directions) {
			this.directions = directions;
		}

		@Override
		public boolean test(Direction direction) {
			return direction != null && this.directions.contains(direction);
		}

		@Override
		public Iterator<Direction> iterator() {
			return this.directions.iterator();
		}

		public Stream<Direction> stream() {
			return this.directions.stream();
		}
	}
}
