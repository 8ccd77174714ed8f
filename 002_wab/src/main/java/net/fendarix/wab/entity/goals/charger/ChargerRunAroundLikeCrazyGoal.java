/*
 * Runs the untamed-mount bucking behaviour for a Charger. The running flag is on while the goal
 * runs. Each tick, an untamed Charger may act on its first passenger. A player rider has a
 * temper-weighted chance to tame it; otherwise its temper rises, and every such tick that does not
 * tame ends in an angry buck.
 */
package net.fendarix.wab.entity.goals.charger;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.goal.RunAroundLikeCrazyGoal;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.EventHooks;
import net.fendarix.wab.entity.Charger;

public class ChargerRunAroundLikeCrazyGoal extends RunAroundLikeCrazyGoal {
    private final Charger charger;

    public ChargerRunAroundLikeCrazyGoal(Charger charger, double pSpeedModifier) {
        super(charger, pSpeedModifier);
        this.charger = charger;
    }

    public void start() {
        super.start();
        this.charger.setRunning(true);
    }

    public void stop() {
        super.stop();
        this.charger.setRunning(false);
    }

    public void tick() {
        // adjustedTickDelay(50) scales the roll to the goal's tick rate, so this fires on average
        // once per that many ticks.
        if (!charger.isTamed() && charger.getRandom().nextInt(this.adjustedTickDelay(50)) == 0) {
            Entity entity = charger.getPassengers().get(0);
            if (entity == null) {
                return;
            }

            if (entity instanceof Player) {
                int i = charger.getTemper();
                int j = charger.getMaxTemper();
                // The taming odds are temper/maxTemper; for example, temper 30 with max 100 means
                // nextInt(100) < 30, a 30% chance. A true result from onAnimalTame cancels the
                // taming.
                if (j > 0 && charger.getRandom().nextInt(j) < i && !EventHooks.onAnimalTame(charger, (Player) entity)) {
                    charger.tameWithName((Player) entity);
                    return;
                }

                // A failed taming attempt raises the temper by 2, which improves the odds on the
                // next roll.
                charger.modifyTemper(2);
            }

            // A non-player passenger skips the temper logic and goes straight to this buck.
            charger.setAttacking();
            charger.angryWithPassenger = true;
            this.charger.makeMad();
            this.charger.level().broadcastEntityEvent(this.charger, (byte)6);
        }
    }
}
