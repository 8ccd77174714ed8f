/*
 * Narrows the vanilla revenge-targeting goal so that a Charger only retaliates against entities
 * its own canBeTarget check accepts.
 */
package net.fendarix.wab.entity.goals.charger;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.fendarix.wab.entity.Charger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChargerHurtByTargetGoal extends HurtByTargetGoal {
    public ChargerHurtByTargetGoal(Charger charger) {
        super(charger);
    }

    @Override
    protected boolean canAttack(@Nullable LivingEntity entity, @NotNull TargetingConditions conditions) {
        // The checks short-circuit: a null entity is rejected first, then Charger's rule, and the
        // inherited targeting conditions run only if both pass.
        return entity != null && ((Charger) this.mob).canBeTarget(entity) && super.canAttack(entity, conditions);
    }
}
