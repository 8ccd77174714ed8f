/*
 * Retaliation targeting for a Charger: the inherited HurtByTargetGoal behaviour, with the Charger
 * itself able to veto which entities may become its target.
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
    protected boolean m_26150_(@Nullable LivingEntity pPotentialTarget, @NotNull TargetingConditions pTargetPredicate) {
        // The cast relies on the constructor only taking a Charger, and && means the inherited
        // check runs only after canBeTarget accepts.
        return ((Charger) this.f_26135_).canBeTarget(pPotentialTarget) && super.m_26150_(pPotentialTarget, pTargetPredicate);
    }
}
