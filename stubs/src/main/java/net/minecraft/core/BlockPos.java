// Stand-in for Minecraft's BlockPos: a plain replacement holding only the members this mod calls.
package net.minecraft.core;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i {
	public static final BlockPos ZERO = new BlockPos(0, 0, 0);

	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	public BlockPos(Vec3i vector) {
		this(vector.getX(), vector.getY(), vector.getZ());
	}

	public static BlockPos containing(double x, double y, double z) {
		return new BlockPos(Mth.floor(x), Mth.floor(y), Mth.floor(z));
	}

	public static BlockPos containing(Position position) {
		return containing(position.x(), position.y(), position.z());
	}

	public static Iterable<BlockPos> betweenClosed(int x1, int y1, int z1, int x2, int y2, int z2) {
		int minX = Math.min(x1, x2), minY = Math.min(y1, y2), minZ = Math.min(z1, z2);
		int sizeX = Math.max(x1, x2) - minX + 1, sizeY = Math.max(y1, y2) - minY + 1, sizeZ = Math.max(z1, z2) - minZ + 1;
		long total = (long) sizeX * sizeY * sizeZ;
		return () -> new Iterator<>() {
			private final MutableBlockPos cursor = new MutableBlockPos();
			private long index;

			@Override
			public boolean hasNext() {
				return this.index < total;
			}

			@Override
			public BlockPos next() {
				if (!this.hasNext()) throw new NoSuchElementException();
				int i = (int) (this.index % sizeX);
				int j = (int) (this.index / sizeX % sizeY);
				int k = (int) (this.index / sizeX / sizeY);
				this.index++;
				return this.cursor.set(minX + i, minY + j, minZ + k);
			}
		};
	}

	public static Iterable<BlockPos> betweenClosed(BlockPos first, BlockPos second) {
		return betweenClosed(first.getX(), first.getY(), first.getZ(), second.getX(), second.getY(), second.getZ());
	}

	/**
	 * Scans the whole box and keeps the match with the smallest squared straight-line distance,
	 * the earliest in scan order on ties. Minecraft instead returns the first match in
	 * Manhattan-distance order, so the two can pick different blocks.
	 */
	public static Optional<BlockPos> findClosestMatch(BlockPos pos, int horizontalRange, int verticalRange, Predicate<BlockPos> predicate) {
		BlockPos best = null;
		double bestDist = Double.MAX_VALUE;
		for (BlockPos candidate : betweenClosed(pos.getX() - horizontalRange, pos.getY() - verticalRange, pos.getZ() - horizontalRange, pos.getX() + horizontalRange, pos.getY() + verticalRange, pos.getZ() + horizontalRange)) {
			double dist = candidate.distSqr(pos);
			if (dist < bestDist && predicate.test(candidate)) {
				best = candidate.immutable();
				bestDist = dist;
			}
		}
		return Optional.ofNullable(best);
	}

	@Override
	public BlockPos offset(int x, int y, int z) {
		return x == 0 && y == 0 && z == 0 ? this : new BlockPos(this.getX() + x, this.getY() + y, this.getZ() + z);
	}

	@Override
	public BlockPos offset(Vec3i vector) {
		return this.offset(vector.getX(), vector.getY(), vector.getZ());
	}

	public BlockPos subtract(Vec3i vector) {
		return this.offset(-vector.getX(), -vector.getY(), -vector.getZ());
	}

	public BlockPos above() {
		return this.relative(Direction.UP);
	}

	public BlockPos above(int distance) {
		return this.relative(Direction.UP, distance);
	}

	public BlockPos below() {
		return this.relative(Direction.DOWN);
	}

	public BlockPos below(int distance) {
		return this.relative(Direction.DOWN, distance);
	}

	public BlockPos north() {
		return this.relative(Direction.NORTH);
	}

	public BlockPos north(int distance) {
		return this.relative(Direction.NORTH, distance);
	}

	public BlockPos south() {
		return this.relative(Direction.SOUTH);
	}

	public BlockPos south(int distance) {
		return this.relative(Direction.SOUTH, distance);
	}

	public BlockPos west() {
		return this.relative(Direction.WEST);
	}

	public BlockPos west(int distance) {
		return this.relative(Direction.WEST, distance);
	}

	public BlockPos east() {
		return this.relative(Direction.EAST);
	}

	public BlockPos east(int distance) {
		return this.relative(Direction.EAST, distance);
	}

	public BlockPos relative(Direction direction) {
		return new BlockPos(this.getX() + direction.getStepX(), this.getY() + direction.getStepY(), this.getZ() + direction.getStepZ());
	}

	@Override
	public BlockPos relative(Direction direction, int distance) {
		return distance == 0 ? this : new BlockPos(this.getX() + direction.getStepX() * distance, this.getY() + direction.getStepY() * distance, this.getZ() + direction.getStepZ() * distance);
	}

	public BlockPos atY(int y) {
		return new BlockPos(this.getX(), y, this.getZ());
	}

	public Vec3 getCenter() {
		return Vec3.atCenterOf(this);
	}

	public BlockPos immutable() {
		return this;
	}

	public MutableBlockPos mutable() {
		return new MutableBlockPos(this.getX(), this.getY(), this.getZ());
	}

	public static class MutableBlockPos extends BlockPos {
		public MutableBlockPos() {
			this(0, 0, 0);
		}

		public MutableBlockPos(int x, int y, int z) {
			super(x, y, z);
		}

		@Override
		public BlockPos offset(int x, int y, int z) {
			return super.offset(x, y, z).immutable();
		}

		@Override
		public BlockPos relative(Direction direction) {
			return new BlockPos(this.getX() + direction.getStepX(), this.getY() + direction.getStepY(), this.getZ() + direction.getStepZ());
		}

		@Override
		public BlockPos relative(Direction direction, int distance) {
			return new BlockPos(this.getX() + direction.getStepX() * distance, this.getY() + direction.getStepY() * distance, this.getZ() + direction.getStepZ() * distance);
		}

		@Override
		public BlockPos atY(int y) {
			return new BlockPos(this.getX(), y, this.getZ());
		}

		public MutableBlockPos set(int x, int y, int z) {
			this.setX(x);
			this.setY(y);
			this.setZ(z);
			return this;
		}

		public MutableBlockPos set(Vec3i vector) {
			return this.set(vector.getX(), vector.getY(), vector.getZ());
		}

		public MutableBlockPos setWithOffset(Vec3i vector, int x, int y, int z) {
			return this.set(vector.getX() + x, vector.getY() + y, vector.getZ() + z);
		}

		public MutableBlockPos setWithOffset(Vec3i vector, Direction direction) {
			return this.set(vector.getX() + direction.getStepX(), vector.getY() + direction.getStepY(), vector.getZ() + direction.getStepZ());
		}

		public MutableBlockPos move(Direction direction) {
			return this.move(direction, 1);
		}

		public MutableBlockPos move(Direction direction, int distance) {
			return this.set(this.getX() + direction.getStepX() * distance, this.getY() + direction.getStepY() * distance, this.getZ() + direction.getStepZ() * distance);
		}

		public MutableBlockPos move(int x, int y, int z) {
			return this.set(this.getX() + x, this.getY() + y, this.getZ() + z);
		}

		@Override
		public MutableBlockPos setX(int x) {
			super.setX(x);
			return this;
		}

		@Override
		public MutableBlockPos setY(int y) {
			super.setY(y);
			return this;
		}

		@Override
		public MutableBlockPos setZ(int z) {
			super.setZ(z);
			return this;
		}

		@Override
		public BlockPos immutable() {
			return new BlockPos(this);
		}
	}
}
