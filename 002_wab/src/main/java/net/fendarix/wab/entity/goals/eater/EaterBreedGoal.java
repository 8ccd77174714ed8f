/*
 * canUse picks a partner only while this Eater is in love. tick then steers and looks toward the
 * partner, counts loveTime, and calls breed once the time and the closeness both allow.
 * canContinueToUse ends the run when the partner dies, leaves love, panics or loveTime reaches 60.
 * stop clears both partner and loveTime for the next attempt.
 */
package net.fendarix.wab.entity.goals.eater;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.level.Level;
import net.fendarix.wab.entity.Eater;

/**
 * Pairs an Eater that passes isInLove with the nearest eligible Eater nearby, then calls
 * spawnChildFromBreeding after enough ticks together.
 */
public class EaterBreedGoal extends Goal {
    /**
     * Non-combat targeting is capped at 16 blocks and ignores line of sight; it pairs with the
     * 16-block box that getFreePartner searches.
     */
    private static final TargetingConditions PARTNER_TARGETING = TargetingConditions.forNonCombat().range(16.0).ignoreLineOfSight();
    protected final Eater eater;
    protected final Level level;
    @Nullable
    protected Eater partner;
    /**
     * Ticks spent beside the current partner; tick raises it by one each call and stop resets it
     * to 0.
     */
    private int loveTime;
    private final double speedModifier;

    public EaterBreedGoal(Eater pAnimal, double pSpeedModifier) {
        this.eater = pAnimal;
        this.level = pAnimal.level();
        this.speedModifier = pSpeedModifier;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (!this.eater.isInLove()) {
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
        return this.partner.isAlive() && this.partner.isInLove() && this.loveTime < 60 && !this.partner.isPanicking();
    }

    @Override
    public void stop() {
        this.partner = null;
        this.loveTime = 0;
    }

    @Override
    public void tick() {
        this.eater.getLookControl().setLookAt(this.partner, 10.0F, (float)this.eater.getMaxHeadXRot());
        this.eater.getNavigation().moveTo(this.partner, this.speedModifier);
        ++this.loveTime;
        // breed needs both the tick count and a distanceToSqr value under 10.
        if (this.loveTime >= adjustedTickDelay(60) && this.eater.distanceToSqr(this.partner) < 10) {
            this.breed();
        }

    }

    @Nullable
    private Eater getFreePartner() {
        List<Eater> list = this.level.getNearbyEntities(Eater.class, PARTNER_TARGETING, this.eater, this.eater.getBoundingBox().inflate(16.0));
        // Keeps the closest candidate by squared distance; the strict < means the first of two
        // equally close candidates wins, and an empty list leaves animal null.
        double d0 = Double.MAX_VALUE;
        Eater animal = null;
        for(Eater animal1 : list) {
            if (this.eater.canMate(animal1) && !animal1.isPanicking() && this.eater.distanceToSqr(animal1) < d0) {
                animal = animal1;
                d0 = this.eater.distanceToSqr(animal1);
            }
        }
        return animal;
    }

    protected void breed() {
        // Casting level to ServerLevel throws ClassCastException if this ever runs with a level of
        // another type.
        this.eater.spawnChildFromBreeding((ServerLevel)this.level, this.partner);
    }
}
