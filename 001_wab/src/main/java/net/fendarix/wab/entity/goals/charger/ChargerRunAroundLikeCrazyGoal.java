/*
 * Makes a Charger buck its rider. Now and then an untamed Charger with a Player aboard may accept
 * that rider. Otherwise it flags an attack, marks itself angry with its passenger, and runs
 * m_7564_ and an entity event. The running flag stays on from m_8056_ until m_8041_.
 */
package net.fendarix.wab.entity.goals.charger;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.goal.RunAroundLikeCrazyGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.ForgeEventFactory;
import net.fendarix.wab.entity.Charger;

public class ChargerRunAroundLikeCrazyGoal extends RunAroundLikeCrazyGoal {
    private final Charger charger;

    public ChargerRunAroundLikeCrazyGoal(Charger horse, double speedModifier) {
        super(horse, speedModifier);
        this.charger = horse;
    }

    public void m_8056_() {
        super.m_8056_();
        this.charger.setRunning(true);
    }

    public void m_8041_() {
        super.m_8041_();
        this.charger.setRunning(false);
    }

    public void m_8037_() {
        // Nothing happens while m_30614_ is true. Otherwise the roll against m_183277_(50) must
        // come up 0 for anything to happen this tick.
        if (!this.charger.m_30614_() && this.charger.m_217043_().m_188503_(m_183277_(50)) == 0) {
            Entity entity = this.charger.m_20197_().get(0);
            if (entity == null) {
                return;
            }

            if (entity instanceof Player) {
                int i = this.charger.m_30624_();
                int j = this.charger.m_7555_();
                // The j > 0 test keeps the roll bound positive. With i = 30 and j = 100, rolls 0
                // to 29 out of 0 to 99 pass. A cancelled Forge tame event still blocks the tame.
                if (j > 0 && this.charger.m_217043_().m_188503_(j) < i && !ForgeEventFactory.onAnimalTame(this.charger, (Player)entity)) {
                    this.charger.m_30637_((Player)entity);
                    return;
                }

                this.charger.m_30653_(2);
            }

            // A rider that is not a Player skips the tame roll and reaches this point directly.
            // Event byte 6 is broadcast through the level's m_7605_.
            this.charger.setAttacking();
            charger.angryWithPassenger = true;
            this.charger.m_7564_();
            this.charger.m_9236_().m_7605_(this.charger, (byte)6);
        }
    }
}
