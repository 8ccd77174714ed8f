// Stand-in for Minecraft's MoveToBlockGoal: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.LevelReader;

public abstract class MoveToBlockGoal extends Goal {
	protected final PathfinderMob mob;
	public final double speedModifier;
	protected int nextStartTick;
	protected int tryTicks;
	protected BlockPos blockPos = new BlockPos(0, 0, 0);
	private boolean reachedTarget;
	private final int searchRange;
	private final int verticalSearchRange;
	protected int verticalSearchStart;

	public MoveToBlockGoal(PathfinderMob mob, double speedModifier, int searchRange, int verticalSearchRange) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.searchRange = searchRange;
		this.verticalSearchRange = verticalSearchRange;
		this.setFlags(EnumSet.of(Flag.MOVE, Flag.JUMP));
	}

	@Override
	public boolean canUse() {
		if (this.nextStartTick > 0) {
			this.nextStartTick--;
			return false;
		}
		this.nextStartTick = reducedTickDelay(200 + this.mob.getRandom().nextInt(200));
		return this.findNearestBlock();
	}

	@Override
	public boolean canContinueToUse() {
		return this.tryTicks >= -this.tryTicks && this.tryTicks <= 1200 && this.isValidTarget(this.mob.level(), this.blockPos);
	}

	@Override
	public void start() {
		this.moveMobToBlock();
		this.tryTicks = 0;
	}

	protected void moveMobToBlock() {
		this.mob.getNavigation().moveTo(this.blockPos.getX() + 0.5, this.blockPos.getY() + 1, this.blockPos.getZ() + 0.5, this.speedModifier);
	}

	public double acceptedDistance() {
		return 1.0;
	}

	protected BlockPos getMoveToTarget() {
		return this.blockPos.above();
	}

	@Override
	public boolean requiresUpdateEveryTick() {
		return true;
	}

	@Override
	public void tick() {
		BlockPos target = this.getMoveToTarget();
		if (!target.closerToCenterThan(this.mob.position(), this.acceptedDistance())) {
			this.reachedTarget = false;
			this.tryTicks++;
			if (this.shouldRecalculatePath()) {
				// The game re-paths toward getMoveToTarget. This code re-paths through
				// moveMobToBlock, so a subclass that moves the target keeps heading to the spot
				// above blockPos.
				this.moveMobToBlock();
			}
		} else {
			this.reachedTarget = true;
			this.tryTicks--;
		}
	}

	public boolean shouldRecalculatePath() {
		return this.tryTicks % 40 == 0;
	}

	protected boolean findNearestBlock() {
		BlockPos origin = this.mob.blockPosition();
		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
		for (int y = this.verticalSearchStart; y <= this.verticalSearchRange; y = y > 0 ? -y : 1 - y) {
			for (int radius = 0; radius < this.searchRange; radius++) {
				for (int x = 0; x <= radius; x = x > 0 ? -x : 1 - x) {
					for (int z = x < radius && x > -radius ? radius : 0; z <= radius; z = z > 0 ? -z : 1 - z) {
						pos.setWithOffset(origin, x, y - 1, z);
						if (this.mob.isWithinRestriction(pos) && this.isValidTarget(this.mob.level(), pos)) {
							this.blockPos = new BlockPos(pos.getX(), pos.getY(), pos.getZ());
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	protected abstract boolean isValidTarget(LevelReader level, BlockPos pos);
}
