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
import net.fendarix.wab.init.world.WabEffects;
import net.fendarix.wab.init.world.WabSounds;

public class RoarFirstGoal extends NearestAttackableTargetGoal<Player> {
    private final Eater entity;
    /**
     * Timeline: start sets 52 and each tick counts down. At 42 (10 ticks in) the state
     * becomes ROAR, at 33 (19 ticks in) the sound plays and fear is applied, and at 0 reset()
     * runs.
     */
    private int ticksLeft = 0;

    public RoarFirstGoal(Eater entity, Class<Player> player, boolean mustSee) {
        super(entity, player, mustSee);
        this.entity = entity;
    }

    @Override
    public void tick() {
        if (ticksLeft > 0) {
            ticksLeft--;
            if (ticksLeft <= 0) {
                reset();
            } else {
                if (ticksLeft == 42) {
                    entity.setState(Eater.State.ROAR);
                } else if (ticksLeft == 33) {
                    if (entity.isBaby()) {
                        entity.level().playSeededSound(null, entity.getX(), entity.getY(), entity.getZ(), WabSounds.BABY_EATER_ROAR.get(), SoundSource.HOSTILE, 3f, 1f, 0);
                    } else {
                        entity.level().playSeededSound(null, entity.getX(), entity.getY(), entity.getZ(), WabSounds.EATER_ROAR.get(), SoundSource.HOSTILE, 3f, 1f, 0);
                    }
                    // Every LivingEntity in the inflate(16, 24, 16) box gets FEAR for 20 * 7 =
                    // 140 ticks, except other Eaters and ServerPlayers whose game type is
                    // CREATIVE.
                    for (LivingEntity target : entity.level().getEntitiesOfClass(LivingEntity.class, entity.getBoundingBox().inflate(16, 24, 16))) {
                        if (target instanceof Eater) {
                            continue;
                        }
                        if (target instanceof ServerPlayer player) {
                            if (player.gameMode.getGameModeForPlayer() == GameType.CREATIVE) continue;
                        }
                        target.addEffect(new MobEffectInstance(WabEffects.FEAR, 20 * 7));
                    }
                }
            }
        }
    }

    private void reset() {
        // Setting -1 makes canContinueToUse return false, so the goal stops until start sets 52
        // again.
        this.ticksLeft = -1;
        this.entity.setState(Eater.State.IDLE);
    }

    @Override
    public void stop() {
        // This runs on every stop, whether or not the roar reached tick 33.
        entity.applyFutureTarget();
        entity.setRoared(true);
    }

    @Override
    public void start() {
        this.ticksLeft = 52;
        if (!this.entity.level().isClientSide) {
            // This runs only where isClientSide is false, and only when getTarget() is non-null.
            if (entity.getTarget() != null) {
                this.entity.getLookControl().setLookAt(this.entity.getTarget(), 30.0F, 30.0F);
            }
        }
    }

    @Override
    public boolean canContinueToUse() {
        return this.ticksLeft > 0;
    }

    @Override
    public boolean canUse() {
        // If isBaby() is true, this never starts. Otherwise it starts when shouldRoar() is true,
        // or when super.canUse() holds, a 1-in-99 roll hits (nextInt(99) gives 0 to 98) and an
        // Eater with isBaby() true is in the box.
        if (!entity.isBaby()) {
            if (entity.shouldRoar()) {
                return true;
            } else if (super.canUse()) {
                // A new Random is created on each check.
                Random random = new Random();
                if (random.nextInt(99) == 0) {
                    for (Eater eater : entity.level().getEntitiesOfClass(Eater.class, entity.getBoundingBox().inflate(16, 8, 16))) {
                        if (eater.isBaby()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
