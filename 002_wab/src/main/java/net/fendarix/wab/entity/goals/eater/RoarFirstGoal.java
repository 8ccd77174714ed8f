package net.fendarix.wab.entity.goals.eater;

import java.util.Random;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.fendarix.wab.entity.Eater;
import net.fendarix.wab.register.ModEffects;
import net.fendarix.wab.register.ModSounds;

public class RoarFirstGoal extends NearestAttackableTargetGoal<Player> {
    private final Eater entity;
    /**
     * Timeline: m_8056_ sets 52 and each m_8037_ counts down. At 42 (10 ticks in) the state
     * becomes ROAR, at 33 (19 ticks in) the sound plays and fear is applied, and at 0 reset()
     * runs.
     */
    private int ticksLeft = 0;

    public RoarFirstGoal(Eater entity, Class<Player> player, boolean mustSee) {
        super(entity, player, mustSee);
        this.entity = entity;
    }

    @Override
    public void m_8037_() {
        if (ticksLeft > 0) {
            ticksLeft--;
            if (ticksLeft <= 0) {
                reset();
            } else {
                if (ticksLeft == 42) {
                    entity.setState(Eater.State.ROAR);
                } else if (ticksLeft == 33) {
                    if (entity.m_6162_()) {
                        entity.m_9236_().m_214150_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ModSounds.BABY_EATER_ROAR.get(), SoundSource.HOSTILE, 3f, 1f, 0);
                    } else {
                        entity.m_9236_().m_214150_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ModSounds.EATER_ROAR.get(), SoundSource.HOSTILE, 3f, 1f, 0);
                    }
                    // Every LivingEntity in the m_82377_(16, 24, 16) box gets FEAR for 20 * 7 =
                    // 140 ticks, except other Eaters and ServerPlayers whose game type is
                    // CREATIVE.
                    for (LivingEntity target : entity.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82377_(16, 24, 16))) {
                        if (target instanceof Eater) {
                            continue;
                        }
                        if (target instanceof ServerPlayer player) {
                            if (player.f_8941_.m_9290_() == GameType.CREATIVE) continue;
                        }
                        target.m_7292_(new MobEffectInstance(ModEffects.FEAR.get(), 20 * 7));
                    }
                }
            }
        }
    }

    private void reset() {
        // Setting -1 makes m_8045_ return false, so the goal stops until m_8056_ sets 52 again.
        this.ticksLeft = -1;
        this.entity.setState(Eater.State.IDLE);
    }

    @Override
    public void m_8041_() {
        // This runs on every stop, whether or not the roar reached tick 33.
        entity.applyFutureTarget();
        entity.setRoared(true);
    }

    @Override
    public void m_8056_() {
        this.ticksLeft = 52;
        if (!this.entity.m_9236_().f_46443_) {
            // This runs only where f_46443_ is false, and only when m_5448_ is non-null.
            if (entity.m_5448_() != null) {
                this.entity.m_21563_().m_24960_(this.entity.m_5448_(), 30.0F, 30.0F);
            }
        }
    }

    @Override
    public boolean m_8045_() {
        return this.ticksLeft > 0;
    }

    @Override
    public boolean m_8036_() {
        // If m_6162_ is true, this never starts. Otherwise it starts when shouldRoar() is true, or
        // when super.m_8036_() holds, a 1-in-99 roll hits (nextInt(99) gives 0 to 98) and an Eater
        // with m_6162_ true is in the box.
        if (!entity.m_6162_()) {
            if (entity.shouldRoar()) {
                return true;
            } else if (super.m_8036_()) {
                // A new Random is created on each check.
                Random random = new Random();
                if (random.nextInt(99) == 0) {
                    for (Eater eater : entity.m_9236_().m_45976_(Eater.class, entity.m_20191_().m_82377_(16, 8, 16))) {
                        if (eater.m_6162_()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
