/*
 * Makes a sittable mob hold still while it is seated. canUse admits the goal only when the mob
 * reports sitting and is neither carrying a rider nor riding anything. Once it is admitted, start
 * halts pathing and every tick zeroes the movement inputs.
 */
package net.fendarix.wab.entity.goals;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.fendarix.wab.entity.Sittable;

public class StaySeatedGoal extends Goal {
    private final Mob beast;
    private final Sittable sittable;

    /**
     * The intersection bound guarantees that the argument is both a Mob and a Sittable, so the
     * cast below cannot fail.
     */
    public <T extends Mob & Sittable> StaySeatedGoal(T beast) {
        this.beast = beast;
        this.sittable = (Sittable) beast;
        // Claiming MOVE and JUMP blocks other goals that need those flags while the mob sits.
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.JUMP));
    }

    public boolean canUse() {
        if (!this.sittable.wabIsSitting()) {
            return false;
        } else {
            return !this.beast.isVehicle() && !this.beast.isPassenger();
        }
    }

    public void start() {
        this.beast.getNavigation().stop();
    }
    
    public void tick() {
        this.beast.setZza(0.0F);
        this.beast.setXxa(0.0F);
        this.beast.setYya(0.0F);
    }
}
