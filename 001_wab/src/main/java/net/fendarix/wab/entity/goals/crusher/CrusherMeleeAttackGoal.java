/*
 * Extends the melee attack goal for a Crusher. When the inherited check on the enemy passes, it
 * rolls one of three attack states and plays the matching sound at the mob's position. It then
 * stores the state on the Crusher and reloads its ticksLeft counter from that state's duration.
 * The timing overrides read the same ticksLeft field, so the Crusher's own counter decides when
 * the next attack may start.
 */
package net.fendarix.wab.entity.goals.crusher;

import java.util.Random;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.fendarix.wab.entity.Crusher;
import net.fendarix.wab.init.world.WabSounds;

public class CrusherMeleeAttackGoal extends MeleeAttackGoal
{
    private final Random random = new Random();

    public CrusherMeleeAttackGoal(Crusher pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
    }

    @Override
    protected void m_6739_(LivingEntity enemy) {
        if (this.m_295195_(enemy)) {
            Crusher.StateAttack state = getAttack();
            if(state == Crusher.StateAttack.ATTACK_AREA)
                this.f_25540_.m_9236_().m_6263_(null, this.f_25540_.m_20185_(), this.f_25540_.m_20186_(), this.f_25540_.m_20189_(), (SoundEvent) WabSounds.CRUSHER_ATTACK_AREA.get(), SoundSource.HOSTILE, 1.0F, 1.0F);
            else
                this.f_25540_.m_9236_().m_6263_(null, this.f_25540_.m_20185_(), this.f_25540_.m_20186_(), this.f_25540_.m_20189_(), (SoundEvent) WabSounds.CRUSHER_ATTACK.get(), SoundSource.HOSTILE, 1.0F, 1.0F);
            // This is set before m_25563_, which reads getStateAttack for the duration, so this
            // order lets the cooldown come from the state just chosen.
            getCrusher().setStateAttack(state);
            this.m_25563_();
        }
    }

    private Crusher.StateAttack getAttack() {
        // The roll is 0 to 9: 0 gives ATTACK_AREA (1 in 10), 1 or 2 give ATTACK_KNOCKBACK (2 in
        // 10), and 3 to 9 give ATTACK (7 in 10).
        int roll = random.nextInt(10);
        if(roll == 0) return Crusher.StateAttack.ATTACK_AREA;
        if(roll == 1 || roll == 2) return Crusher.StateAttack.ATTACK_KNOCKBACK;
        return Crusher.StateAttack.ATTACK;
    }

    @Override
    protected boolean m_25564_() {
        return getCrusher().ticksLeft <= -20;
    }

    @Override
    protected int m_25565_() {
        // This reaches 0 at ticksLeft -20, the same point where m_25564_ turns true; for example,
        // ticksLeft 10 gives 30.
        return getCrusher().ticksLeft + 20;
    }

    @Override
    protected void m_25563_() {
        getCrusher().ticksLeft = getCrusher().getStateAttack().getDuration();
    }

    public Crusher getCrusher() {
        return (Crusher) this.f_25540_;
    }
}
