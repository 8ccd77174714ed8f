package net.fendarix.wab.entity.goals.walker;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.level.Level;
import net.fendarix.wab.entity.Walker;

/**
 * Same pairing as the Eater goal, with a wider search box and a larger distanceToSqr limit.
 */
public class WalkerBreedGoal extends Goal {
    private static final TargetingConditions PARTNER_TARGETING = TargetingConditions.forNonCombat().range(24.0).ignoreLineOfSight();
    protected final Walker walker;
    protected final Level level;
    @Nullable
    protected Walker partner;
    private int loveTime;
    private final double speedModifier;

    public WalkerBreedGoal(Walker pAnimal, double pSpeedModifier) {
        this.walker = pAnimal;
        this.level = pAnimal.level();
        this.speedModifier = pSpeedModifier;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (!this.walker.isInLove()) {
            return false;
        } else {
            // partner is only set here, so canContinueToUse and tick rely on it being non-null
            // while the goal runs.
            this.partner = this.getFreePartner();
            return this.partner != null;
        }
    }

    @Override
    public boolean canContinueToUse() {
        // Stops once loveTime reaches 60 or the partner fails any of the checks.
        return this.partner.isAlive() && this.partner.isInLove() && this.loveTime < 60 && !this.partner.isPanicking();
    }

    @Override
    public void stop() {
        this.partner = null;
        // Reset so that the next run counts loveTime from zero.
        this.loveTime = 0;
    }

    @Override
    public void tick() {
        this.walker.getLookControl().setLookAt(this.partner, 10.0F, (float)this.walker.getMaxHeadXRot());
        this.walker.getNavigation().moveTo(this.partner, this.speedModifier);
        ++this.loveTime;
        // breed needs both the tick count and a distanceToSqr value under 16, compared with 10
        // for the Eater.
        if (this.loveTime >= adjustedTickDelay(60) && this.walker.distanceToSqr(this.partner) < 16) {
            this.breed();
        }
    }

    @Nullable
    private Walker getFreePartner() {
        // Searches a box grown by 24 around the walker; an empty list, or no candidate passing the
        // checks, returns null.
        List<Walker> list = this.level.getNearbyEntities(Walker.class, PARTNER_TARGETING, this.walker, this.walker.getBoundingBox().inflate(24.0));
        double d0 = Double.MAX_VALUE;
        Walker animal = null;
        for(Walker animal1 : list) {
            // Strict less-than keeps the first of equally near candidates.
            if (this.walker.canMate(animal1) && !animal1.isPanicking() && this.walker.distanceToSqr(animal1) < d0) {
                animal = animal1;
                d0 = this.walker.distanceToSqr(animal1);
            }
        }
        return animal;
    }

    protected void breed() {
        // The cast throws ClassCastException unless level is a ServerLevel.
        this.walker.spawnChildFromBreeding((ServerLevel)this.level, this.partner);
    }
}
