package net.fendarix.wab.entity.goals.surfer;

import net.fendarix.wab.entity.Surfer;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Tempts only a surfer that would accept the items, as Surfer.mobInteract does for corals: tamed,
 * tamable or a baby, and never while relaxing.
 */
public class SurferTemptGoal extends TemptGoal {
    private final Surfer surfer;

    public SurferTemptGoal(Surfer surfer, double speedModifier, Ingredient items, boolean canScare) {
        super(surfer, speedModifier, items, canScare);
        this.surfer = surfer;
    }

    @Override
    public boolean canUse() {
        return !this.surfer.isRelaxing() && (this.surfer.isTamed() || this.surfer.canBeTamed() || this.surfer.isBaby()) && super.canUse();
    }
}
