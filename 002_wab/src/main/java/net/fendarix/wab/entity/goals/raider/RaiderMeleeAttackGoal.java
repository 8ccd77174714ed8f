package net.fendarix.wab.entity.goals.raider;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.fendarix.wab.entity.Raider;

import org.jetbrains.annotations.NotNull;

/**
 * Melee goal for a Raider that picks a HEADBUTT or BITE attack state each time an attack lands
 * within the scaled reach.
 */
public class RaiderMeleeAttackGoal extends MeleeAttackGoal {
    public RaiderMeleeAttackGoal(Raider mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        super(mob, speedModifier, followingTargetEvenIfNotSeen);
    }

    protected void checkAndPerformAttack(@NotNull LivingEntity enemy) {
        double distanceToEnemySqr = this.mob.distanceToSqr(enemy);
        double attackReach = getAttackReachSqr(enemy);
        if (distanceToEnemySqr <= attackReach) {
            // The attack state is set before resetAttackCooldown runs, and only when the squared
            // distance is within the scaled reach.
            this.getRaider().setAttackState(this.getAttack());
            resetAttackCooldown();
        }
    }

    protected double getAttackReachSqr(@NotNull LivingEntity entity) {
        // The base reach (the mob's width doubled and squared, plus the target's width) is scaled
        // by 1.25 and compared directly with the squared distance, so a base of 4.0 becomes 5.0.
        return (double)(this.mob.getBbWidth() * 2.0F * this.mob.getBbWidth() * 2.0F + entity.getBbWidth()) * 1.25D;
    }

    public Raider.AttackState getAttack() {
        // A roll of 0 from nextInt(3) picks HEADBUTT; any other roll picks BITE.
        if (this.getRaider().getRandom().nextInt(3) == 0) return Raider.AttackState.HEADBUTT;
        return Raider.AttackState.BITE;
    }

    public Raider getRaider() {
        return (Raider) this.mob;
    }
}
