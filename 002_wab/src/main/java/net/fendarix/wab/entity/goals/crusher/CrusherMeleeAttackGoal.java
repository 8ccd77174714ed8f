/*
 * Melee combat for a Crusher, with a weighted random choice among its attack states. Timing runs
 * off the Crusher's attackTicksLeft counter instead of the inherited cooldown. After an attack
 * state is chosen and stored, the counter is reset to that state's duration, and the next strike
 * is allowed once the counter reaches -20.
 */
package net.fendarix.wab.entity.goals.crusher;

import java.util.Random;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.fendarix.wab.entity.Crusher;
import net.fendarix.wab.init.world.WabSounds;

public class CrusherMeleeAttackGoal extends MeleeAttackGoal {
    private final Random random = new Random();

    public CrusherMeleeAttackGoal(Crusher pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
    }

    protected void checkAndPerformAttack(LivingEntity pEnemy) {
        if (this.canPerformAttack(pEnemy)) {
            Crusher.StateAttack state = this.getAttack();

            // SCROLL uses the area-attack sound, and every other state uses the normal attack
            // sound.
            if (state == Crusher.StateAttack.SCROLL) {
                this.mob.level().playSound(null, this.mob.getX(), this.mob.getY(), this.mob.getZ(), WabSounds.CRUSHER_ATTACK_AREA.get(), SoundSource.HOSTILE, 1, 1);
            } else {
                this.mob.level().playSound(null, this.mob.getX(), this.mob.getY(), this.mob.getZ(), WabSounds.CRUSHER_ATTACK.get(), SoundSource.HOSTILE, 1, 1);
            }

            // The state must be stored before resetAttackCooldown, because the reset reads
            // getStateAttack for its duration.
            this.getCrusher().setStateAttack(state);
            this.resetAttackCooldown();
        }
    }

    private Crusher.StateAttack getAttack() {
        // Out of 8 outcomes, 0 gives SCROLL (1/8), 1–2 give TAIL_SWIPE (2/8), 3–4 give HEAD (2/8),
        // and 5–7 give ATTACK (3/8).
        int i = this.random.nextInt(8);

        if (i == 0) {
            return Crusher.StateAttack.SCROLL;
        } else if (i == 1 || i == 2) {
            return Crusher.StateAttack.TAIL_SWIPE;
        } else {
            return i == 3 || i == 4 ? Crusher.StateAttack.HEAD : Crusher.StateAttack.ATTACK;
        }
    }

    @Override
    protected boolean isTimeToAttack() {
        // The counter must go 20 below zero past the end of the attack before another one is
        // allowed.
        return this.getCrusher().attackTicksLeft <= -20;
    }

    protected int getTicksUntilNextAttack() {
        // The result is the distance to the -20 threshold; for example, an attackTicksLeft of -5
        // reports 15 ticks remaining.
        return this.getCrusher().attackTicksLeft + 20;
    }

    @Override
    protected void resetAttackCooldown() {
        // The counter is reset to the current attack state's duration rather than a fixed
        // cooldown.
        this.getCrusher().attackTicksLeft = this.getCrusher().getStateAttack().getDuration();
    }

    public Crusher getCrusher() {
        return (Crusher) this.mob;
    }
}
