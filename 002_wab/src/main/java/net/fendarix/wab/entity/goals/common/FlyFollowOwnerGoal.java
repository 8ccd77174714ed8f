/*
 * Makes a tame mob follow its owner. The goal starts once the owner is farther away than
 * startDistance, then re-paths toward the owner on an adjusted ten-tick cycle, and teleports near
 * the owner when the owner is 32 or more blocks away. canUse stores the owner that
 * canContinueToUse and tick read, and stop clears it. The water path cost is zero while following
 * and is restored in stop.
 */
package net.fendarix.wab.entity.goals.common;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;

public class FlyFollowOwnerGoal extends Goal {
    private final TamableAnimal mob;
    private LivingEntity owner;
    private final LevelReader level;
    private final double speedModifier;
    private final PathNavigation navigation;
    /**
     * Ticks left until the next path update or teleport attempt.
     */
    private int timeToRecalcPath;
    private final float stopDistance;
    private final float startDistance;
    private float oldWaterCost;

    public FlyFollowOwnerGoal(TamableAnimal pMob, double pSpeedModifier, float pStartDistance, float pStopDistance) {
        this.mob = pMob;
        this.level = pMob.level();
        this.speedModifier = pSpeedModifier;
        this.navigation = pMob.getNavigation();
        this.startDistance = pStartDistance;
        this.stopDistance = pStopDistance;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    public boolean canUse() {
        LivingEntity livingentity = this.mob.getOwner();
        if (livingentity == null) {
            return false;
        } else if (livingentity.isSpectator()) {
            return false;
        } else if (this.unableToMove()) {
            return false;
        } else if (this.mob.distanceToSqr(livingentity) < (double)(this.startDistance * this.startDistance)) {
            return false;
        } else {
            // owner is set only here and cleared in stop. Continuing and ticking rely on this
            // having run first.
            this.owner = livingentity;
            return true;
        }
    }

    public boolean canContinueToUse() {
        if (this.navigation.isDone()) {
            return false;
        } else if (this.unableToMove()) {
            return false;
        } else {
            // Ends inside stopDistance, which is squared the same way, or as soon as navigation
            // reports done.
            return !(this.mob.distanceToSqr(this.owner) <= (double)(this.stopDistance * this.stopDistance));
        }
    }

    private boolean unableToMove() {
        // Being ordered to sit, riding, or being leashed blocks both starting and continuing.
        return this.mob.isOrderedToSit() || this.mob.isPassenger() || this.mob.isLeashed();
    }

    public void start() {
        // Zero makes the first tick call recompute the path at once.
        this.timeToRecalcPath = 0;
        this.oldWaterCost = this.mob.getPathfindingMalus(PathType.WATER);
        // The old water cost is saved so stop can restore it. Any change to one must be
        // mirrored in the other.
        this.mob.setPathfindingMalus(PathType.WATER, 0.0F);
    }

    public void stop() {
        this.owner = null;
        this.navigation.stop();
        this.mob.setPathfindingMalus(PathType.WATER, this.oldWaterCost);
    }

    public void tick() {
        this.mob.getLookControl().setLookAt(this.owner, 10.0F, (float)this.mob.getMaxHeadXRot());
        // The countdown is reset before acting, so a teleport that fails is retried on the next
        // update, not on the next tick.
        if (--this.timeToRecalcPath <= 0) {
            this.timeToRecalcPath = this.adjustedTickDelay(10);
            // 1024 is 32 squared, so an owner 32 or more blocks away triggers a teleport instead
            // of a path.
            if (this.mob.distanceToSqr(this.owner) >= 1024.0D) {
                this.teleportToOwner();
            } else {
                this.navigation.moveTo(this.owner, this.speedModifier);
            }

        }
    }

    /**
     * Tries up to 10 random spots within 5 blocks on x and z and 3 blocks on y of the owner's
     * block, and stops at the first that works. If none works, the mob stays where it is this
     * round.
     */
    private void teleportToOwner() {
        BlockPos blockpos = this.owner.blockPosition();

        for(int i = 0; i < 10; ++i) {
            int j = this.randomIntInclusive(-5, 5);
            int k = this.randomIntInclusive(-3, 3);
            int l = this.randomIntInclusive(-5, 5);
            boolean flag = this.maybeTeleportTo(blockpos.getX() + j, blockpos.getY() + k, blockpos.getZ() + l);
            if (flag) {
                return;
            }
        }

    }

    private boolean maybeTeleportTo(int pX, int pY, int pZ) {
        // Rejects spots closer than 3 blocks to the owner on both x and z. An offset of (2, 0, -1)
        // is refused, while (4, 0, 1) can pass on to the next check.
        if (Math.abs((double)pX - this.owner.getX()) < 3.0D && Math.abs((double)pZ - this.owner.getZ()) < 3.0D) {
            return false;
        } else if (!this.canTeleportTo(new BlockPos(pX, pY, pZ))) {
            return false;
        } else {
            // The 0.5 centres the mob on the block, its rotation is kept, and the old path is
            // dropped.
            this.mob.moveTo((double)pX + 0.5D, (double)pY, (double)pZ + 0.5D, this.mob.getYRot(), this.mob.getXRot());
            this.navigation.stop();
            return true;
        }
    }

    private boolean canTeleportTo(BlockPos pPos) {
        // Requires a WALKABLE path type at the spot. It then shifts the mob's box by the offset
        // from its current block to the spot and checks that the shifted box collides with
        // nothing.
        PathType blockpathtypes = WalkNodeEvaluator.getPathTypeStatic(this.mob, pPos);
        if (blockpathtypes != PathType.WALKABLE) {
            return false;
        } else {
            BlockPos blockpos = pPos.subtract(this.mob.blockPosition());
            return this.level.noCollision(this.mob, this.mob.getBoundingBox().move(blockpos));
        }
    }

    private int randomIntInclusive(int pMin, int pMax) {
        // For (-5, 5), nextInt(11) gives 0 to 10, and adding -5 shifts that to -5 to 5.
        return this.mob.getRandom().nextInt(pMax - pMin + 1) + pMin;
    }
}
