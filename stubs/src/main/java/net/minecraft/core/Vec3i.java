// Stand-in for Minecraft's Vec3i: a plain replacement holding only the members this mod calls.
package net.minecraft.core;

public class Vec3i implements Comparable<Vec3i> {
	private int x;
	private int y;
	private int z;

	public Vec3i(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getX() {
		return this.x;
	}

	public int getY() {
		return this.y;
	}

	public int getZ() {
		return this.z;
	}

	protected Vec3i setX(int x) {
		this.x = x;
		return this;
	}

	protected Vec3i setY(int y) {
		this.y = y;
		return this;
	}

	protected Vec3i setZ(int z) {
		this.z = z;
		return this;
	}

	public Vec3i offset(int x, int y, int z) {
		return x == 0 && y == 0 && z == 0 ? this : new Vec3i(this.x + x, this.y + y, this.z + z);
	}

	public Vec3i offset(Vec3i vector) {
		return this.offset(vector.getX(), vector.getY(), vector.getZ());
	}

	public Vec3i multiply(int scalar) {
		return scalar == 1 ? this : new Vec3i(this.x * scalar, this.y * scalar, this.z * scalar);
	}

	public Vec3i relative(Direction direction, int distance) {
		return distance == 0 ? this : new Vec3i(this.x + direction.getStepX() * distance, this.y + direction.getStepY() * distance, this.z + direction.getStepZ() * distance);
	}

	public double distSqr(Vec3i vector) {
		double dx = this.x - vector.getX();
		double dy = this.y - vector.getY();
		double dz = this.z - vector.getZ();
		return dx * dx + dy * dy + dz * dz;
	}

	public boolean closerToCenterThan(Position position, double distance) {
		return this.distToCenterSqr(position) < distance * distance;
	}

	public double distToCenterSqr(Position position) {
		double dx = this.getX() + 0.5 - position.x();
		double dy = this.getY() + 0.5 - position.y();
		double dz = this.getZ() + 0.5 - position.z();
		return dx * dx + dy * dy + dz * dz;
	}

	@Override
	public boolean equals(Object o) {
		return this == o || o instanceof Vec3i v && this.x == v.getX() && this.y == v.getY() && this.z == v.getZ();
	}

	@Override
	public int hashCode() {
		return (this.y + this.z * 31) * 31 + this.x;
	}

	@Override
	public int compareTo(Vec3i other) {
		if (this.getY() != other.getY()) return this.getY() - other.getY();
		return this.getZ() == other.getZ() ? this.getX() - other.getX() : this.getZ() - other.getZ();
	}

	@Override
	public String toString() {
		// Prints the form [x, y, z], whereas the game's Vec3i prints its fields by name, so text
		// built from this differs from the game's.
		return "[" + this.x + ", " + this.y + ", " + this.z + "]";
	}
}
