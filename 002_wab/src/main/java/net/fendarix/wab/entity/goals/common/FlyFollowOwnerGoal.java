package net.fendarix.wab.entity.goals.common;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;

/**
 * Follows the tamed mob's owner, pathing when near and teleporting when far.
 */
public class FlyFollowOwnerGoal extends Goal {
    private final TamableAnimal mob;
    private LivingEntity owner;
    private final LevelReader level;
    private final double speedModifier;
    private final PathNavigation navigation;
    private int timeToRecalcPath;
    private final float stopDistance;
    private final float startDistance;
    private float oldWaterCost;

    public FlyFollowOwnerGoal(TamableAnimal pMob, double pSpeedModifier, float pStartDistance, float pStopDistance) {
        this.mob = pMob;
        this.level = pMob.m_9236_();
        this.speedModifier = pSpeedModifier;
        this.navigation = pMob.m_21573_();
        this.startDistance = pStartDistance;
        this.stopDistance = pStopDistance;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    public boolean m_8036_() {
        LivingEntity livingentity = this.mob.m_269323_();
        if (livingentity == null) {
            return false;
        } else if (livingentity.m_5833_()) {
            return false;
        } else if (this.unableToMove()) {
            return false;
        } else if (this.mob.m_20280_(livingentity) < (double)(this.startDistance * this.startDistance)) {
            return false;
        } else {
            // owner is set only here and cleared in m_8041_. Continuing and ticking rely on this
            // having run first.
            this.owner = livingentity;
            return true;
        }
    }

    public boolean m_8045_() {
        if (this.navigation.m_26571_()) {
            return false;
        } else if (this.unableToMove()) {
            return false;
        } else {
            // Stops once within stopDistance, again compared squared.
            return !(this.mob.m_20280_(this.owner) <= (double)(this.stopDistance * this.stopDistance));
        }
    }

    private boolean unableToMove() {
        return this.mob.m_21827_() || this.mob.m_20159_() || this.mob.m_21523_();
    }

    public void m_8056_() {
        // Zero makes the first m_8037_ call recompute the path at once.
        this.timeToRecalcPath = 0;
        this.oldWaterCost = this.mob.m_21439_(BlockPathTypes.WATER);
        // The old water cost is saved so m_8041_ can restore it. Any change to one must be
        // mirrored in the other.
        this.mob.m_21441_(BlockPathTypes.WATER, 0.0F);
    }

    public void m_8041_() {
        this.owner = null;
        this.navigation.m_26573_();
        this.mob.m_21441_(BlockPathTypes.WATER, this.oldWaterCost);
    }

    public void m_8037_() {
        this.mob.m_21563_().m_24960_(this.owner, 10.0F, (float)this.mob.m_8132_());
        if (--this.timeToRecalcPath <= 0) {
            this.timeToRecalcPath = this.m_183277_(10);
            // 1024 is 32 squared, so beyond 32 blocks the mob teleports instead of pathing.
            if (this.mob.m_20280_(this.owner) >= 1024.0D) {
                this.teleportToOwner();
            } else {
                this.navigation.m_5624_(this.owner, this.speedModifier);
            }

        }
    }

    private void teleportToOwner() {
        BlockPos blockpos = this.owner.m_20183_();

        // At most 10 random spots are tried, within ±5 horizontally and ±3 vertically. If all
        // fail, nothing happens.
        for(int i = 0; i < 10; ++i) {
            int j = this.randomIntInclusive(-5, 5);
            int k = this.randomIntInclusive(-3, 3);
            int l = this.randomIntInclusive(-5, 5);
            boolean flag = this.maybeTeleportTo(blockpos.m_123341_() + j, blockpos.m_123342_() + k, blockpos.m_123343_() + l);
            if (flag) {
                return;
            }
        }

    }

    private boolean maybeTeleportTo(int pX, int pY, int pZ) {
        // Spots within 3 blocks of the owner on both X and Z are refused.
        if (Math.abs((double)pX - this.owner.m_20185_()) < 3.0D && Math.abs((double)pZ - this.owner.m_20189_()) < 3.0D) {
            return false;
        } else if (!this.canTeleportTo(new BlockPos(pX, pY, pZ))) {
            return false;
        } else {
            // Adding 0.5 centres the mob on the block's X and Z.
            this.mob.m_7678_((double)pX + 0.5D, (double)pY, (double)pZ + 0.5D, this.mob.m_146908_(), this.mob.m_146909_());
            this.navigation.m_26573_();
            return true;
        }
    }

    private boolean canTeleportTo(BlockPos pPos) {
        BlockPathTypes blockpathtypes = WalkNodeEvaluator.m_77604_(this.level, pPos.m_122032_());
        if (blockpathtypes != BlockPathTypes.WALKABLE) {
            return false;
        } else {
            // The bounding box is shifted by the offset from the mob's current block to test the
            // target spot.
            BlockPos blockpos = pPos.m_121996_(this.mob.m_20183_());
            return this.level.m_45756_(this.mob, this.mob.m_20191_().m_82338_(blockpos));
        }
    }

    private int randomIntInclusive(int pMin, int pMax) {
        // The bound is pMax - pMin + 1, so -5..5 gives 11 values, shifted down by 5.
        return this.mob.m_217043_().m_188503_(pMax - pMin + 1) + pMin;
    }
}
