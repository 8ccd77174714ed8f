/*
 * Makes an idle Charger with no rider and no target stand for time ticks, starting on a random
 * 1-in-probability roll at each check.
 */
package net.fendarix.wab.entity.goals.charger;

import net.minecraft.world.entity.ai.goal.Goal;
import net.fendarix.wab.entity.Charger;

public class ChargerLoafGoal extends Goal {
    protected Charger mob;
    protected int probability;
    protected int time;

    public ChargerLoafGoal(Charger mob, int probability, int time) {
        this.mob = mob;
        this.probability = probability;
        this.time = time;
    }

    @Override
    public boolean canUse() {
        // probability must be positive because nextInt throws otherwise; a value of 20 gives a
        // 1-in-20 chance.
        return !mob.isStanding() && !mob.isVehicle() && mob.getTarget() == null && mob.getRandom().nextInt(probability) == 0;
    }

    @Override
    public boolean canContinueToUse() {
        // Stops once loafTickLeft reaches 0, or as soon as standing is switched off.
        return mob.loafTickLeft > 0 && mob.isStanding();
    }

    @Override
    public void start() {
        mob.setStanding(true);
        mob.loafTickLeft = time;
    }

    @Override
    public void stop() {
        mob.setStanding(false);
        mob.loafTickLeft = 0;
    }
}
