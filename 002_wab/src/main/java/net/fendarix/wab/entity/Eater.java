/*
 * Defines a large Animal whose behaviour runs through a synced STATE integer that both picks its
 * GeckoLib animation and, through isSleeping, gates its AI. On the server, tick counts down a bite
 * started elsewhere and deals the damage at a fixed tick, then moves the state between IDLE, SLEEP
 * and WAKE_UP from the time of day, its targets and its last attacker. setTarget holds a fresh
 * target in futureTarget until setRoared and applyFutureTarget are called. Every goal registered
 * here is wrapped in SleepingCheckGoal, breeding drops an egg item, and finalizeSpawn replaces the
 * default combat attributes with configured values.
 */
package net.fendarix.wab.entity;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.Tags;
import net.fendarix.wab.config.WabWorldConfig;
import net.fendarix.wab.entity.goals.common.SleepingCheckGoal;
import net.fendarix.wab.entity.goals.eater.EaterBreedGoal;
import net.fendarix.wab.entity.goals.eater.EaterMeleeAttackGoal;
import net.fendarix.wab.entity.goals.eater.RoarFirstGoal;
import net.fendarix.wab.init.data.WabTags;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.init.world.WabSounds;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.system.NonnullDefault;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The apex predator. A new target is held back until RoarFirstGoal has roared, and it sleeps
 * through the night unless it has a target or was just hurt.
 */
@NonnullDefault
public class Eater extends Animal implements GeoEntity, NeutralMob {

    /**
     * Holds a State ordinal for clients; getState clamps it, so a negative value reads as IDLE and
     * one past the end as WAKE_UP instead of throwing.
     */
    private static final EntityDataAccessor<Integer> STATE = SynchedEntityData.defineId(Eater.class, EntityDataSerializers.INT);
    /**
     * Only chooses between RUN and WALK, and only when the synced state is IDLE and the client
     * sees the eater moving.
     */
    private static final EntityDataAccessor<Boolean> RUNNING = SynchedEntityData.defineId(Eater.class, EntityDataSerializers.BOOLEAN);

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Set to 40 by EaterMeleeAttackGoal when a bite starts; the bite lands at BITE_HIT_TICK and
     * the state returns to IDLE at 0.
     */
    public int attackTick = 0;
    /**
     * attackTick is decremented before this is compared, so a bite set to 40 lands 20 server ticks
     * later, and only if the target is alive and in melee range on that exact tick.
     */
    private static final int BITE_HIT_TICK = 20;
    /**
     * Counts down from WAKE_UP.duration and is only read while the state is WAKE_UP.
     */
    private int wakeUpTick = 0;
    /**
     * Saved as "nom_count" and only ever increased here.
     */
    private int nomCount = 0;
    private boolean roared = false;
    /**
     * Not saved, so a held target is lost on reload; while set it also keeps the eater awake
     * through shouldBeSleeping.
     */
    @Nullable
    private LivingEntity futureTarget;
    // Client only: mirrors the Alpha effect through EaterAlphaPacket.
    private boolean alpha = false;
    /**
     * Only computed on the client, so on the server getState returns the raw synced state and
     * never WALK or RUN.
     */
    private boolean isMoving = false;

    public Eater(EntityType<? extends Eater> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder getDefaultAttributes() {
        // finalizeSpawn overwrites all of these from config except MOVEMENT_SPEED, which stays
        // 0.2.
        return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 100).add(Attributes.ATTACK_DAMAGE, 30).add(Attributes.ARMOR, 5).add(Attributes.ARMOR_TOUGHNESS, 2).add(Attributes.MOVEMENT_SPEED, 0.2);
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
        // getAttribute may return null, so each config value is applied only when the attribute
        // exists.
        Optional.ofNullable(this.getAttribute(Attributes.MAX_HEALTH)).ifPresent(instance -> instance.setBaseValue(WabWorldConfig.EATER_HEALTH.get()));
        Optional.ofNullable(this.getAttribute(Attributes.ATTACK_DAMAGE)).ifPresent(instance -> instance.setBaseValue(WabWorldConfig.EATER_DAMAGE.get()));
        Optional.ofNullable(this.getAttribute(Attributes.ARMOR)).ifPresent(instance -> instance.setBaseValue(WabWorldConfig.EATER_ARMOR.get()));
        Optional.ofNullable(this.getAttribute(Attributes.ARMOR_TOUGHNESS)).ifPresent(instance -> instance.setBaseValue(WabWorldConfig.EATER_ARMOR_TOUGHNESS.get()));
        // Set after the max-health base so the eater spawns at the configured full health.
        this.setHealth(WabWorldConfig.EATER_HEALTH.get().floatValue());
        // Called last so the configured attributes and health are in place before the base spawn
        // logic runs.
        return super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(STATE, State.IDLE.ordinal());
        builder.define(RUNNING, false);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Only nomCount is saved; state, roared, futureTarget, attackTick and wakeUpTick all start
        // fresh after a reload.
        tag.putInt("nom_count", nomCount);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // A missing key reads as 0, so older saves load with a count of zero.
        nomCount = tag.getInt("nom_count");
    }

    @Override
    protected void registerGoals() {
        // Lower numbers win; floating has the highest priority so the eater is kept from drowning
        // before it attacks or breeds.
        goalSelector.addGoal(0, new SleepingCheckGoal(this, new FloatGoal(this)));
        goalSelector.addGoal(1, new SleepingCheckGoal(this, new EaterMeleeAttackGoal(this, 1.5, true)));
        goalSelector.addGoal(2, new SleepingCheckGoal(this, new EaterBreedGoal(this, 1)));
        goalSelector.addGoal(3, new SleepingCheckGoal(this, new WaterAvoidingRandomStrollGoal(this, 1)));
        goalSelector.addGoal(4, new SleepingCheckGoal(this, new LookAtPlayerGoal(this, Player.class, 0.6F)));
        goalSelector.addGoal(5, new SleepingCheckGoal(this, new RandomLookAroundGoal(this)));
        // The roar comes first, so a target held back by setTarget is applied only after it.
        targetSelector.addGoal(1, new SleepingCheckGoal(this, new RoarFirstGoal(this, Player.class, true)));
        targetSelector.addGoal(2, new SleepingCheckGoal(this, new HurtByTargetGoal(this)));
        // Any Animal can become a target, including other eaters, unless its type is in the
        // EATER_IGNORE tag.
        targetSelector.addGoal(3, new SleepingCheckGoal(this, new NearestAttackableTargetGoal<>(this, Animal.class, true, entity -> !entity.getType().is(WabTags.Entities.EATER_IGNORE))));
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Raw meat is what starts love mode and so lets EaterBreedGoal pair two eaters.
        return stack.is(Tags.Items.FOODS_RAW_MEAT);
    }

    @Nullable
    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        return WabEntities.EATER.get().create(level);
    }

    @Override
    public void spawnChildFromBreeding(ServerLevel level, Animal mate) {
        // Breeding drops an egg item instead of a baby, as for the other beasts.
        final ItemStack stack = new ItemStack(WabBlocks.EATER_EGG.get().asItem());
        // The egg spawns at this parent's position, not the mate's.
        final ItemEntity item = new ItemEntity(level, position().x(), position().y(), position().z(), stack);
        item.setDefaultPickUpDelay();
        // With a null child this still handles the parents' breeding bookkeeping, such as clearing
        // love and setting the cooldown.
        finalizeSpawnChildFromBreeding(level, mate, null);
        // Two random floats in [0, 1) give a difference in (-1, 1), so the pitch lies between 0.3
        // and 0.7.
        playSound(SoundEvents.SNIFFER_EGG_PLOP, 1.2F, (this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 0.5F);
        level.addFreshEntity(item);
    }

    @Override
    public void setTarget(@Nullable LivingEntity target) {
        // An adult that has not roared yet keeps the new target for applyFutureTarget. Losing the
        // target makes the next one wait for a roar again.
        if (target != null && !this.roared && !this.isBaby()) {
            // A later held target replaces an earlier one, so only the latest is applied after the
            // roar.
            this.futureTarget = target;
            return;
        }
        // Clearing the target resets roared, so the next target is held again; babies skip the
        // hold entirely.
        if (target == null) {
            this.roared = false;
        }
        super.setTarget(target);
    }

    public boolean shouldRoar() {
        return this.futureTarget != null && !this.roared;
    }

    public void applyFutureTarget() {
        // Calls super.setTarget to bypass the hold; roared is left as it is, so unless
        // setRoared(true) was called, a later setTarget call holds again.
        if (this.futureTarget != null) {
            super.setTarget(this.futureTarget);
            this.futureTarget = null;
        }
    }

    public void setRoared(boolean roared) {
        this.roared = roared;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Any damage wakes a sleeping eater.
        if (this.isSleeping()) {
            // Sets WAKE_UP for WAKE_UP.duration ticks; tick then returns the state to IDLE.
            this.wakeUp();
        }
        return super.hurt(source, amount);
    }

    @Override
    public void tick() {
        super.tick();
        if (level().isClientSide) {
            // Only horizontal motion counts, and only on the ground or in a fluid, so falling or
            // being knocked through the air does not show as walking.
            isMoving = (getDeltaMovement().x != 0 || getDeltaMovement().z != 0) && (this.onGround() || this.isInFluidType());
        } else {
            if (attackTick > 0) {
                attackTick--;
                LivingEntity target = getTarget();
                if (attackTick == BITE_HIT_TICK && target != null && target.isAlive() && this.isWithinMeleeAttackRange(target)) {
                    this.swing(InteractionHand.MAIN_HAND);
                    this.playSound(WabSounds.EATER_BITE.get());
                    this.doHurtTarget(target);
                } else if (attackTick == 0 && this.getState() == State.BITE) {
                    this.setState(State.IDLE);
                }
            }
            // Only one transition happens per tick. Example: at night with no targets and no
            // attacker an IDLE eater becomes SLEEP; once any of those changes it becomes WAKE_UP
            // with wakeUpTick 20, and after 20 more ticks it is IDLE again.
            if (this.getState() == State.SLEEP && !this.shouldBeSleeping()) {
                this.wakeUp();
            } else if (this.getState() == State.WAKE_UP && --wakeUpTick <= 0) {
                this.setState(State.IDLE);
            } else if (this.getState() == State.IDLE && this.shouldBeSleeping()) {
                this.setState(State.SLEEP);
            }
        }
    }

    private boolean shouldBeSleeping() {
        // The eater stays awake while it has a target, a held target or a recorded attacker.
        return level().isNight() && this.getTarget() == null && this.futureTarget == null && this.getLastHurtByMob() == null;
    }

    private void wakeUp() {
        this.setState(State.WAKE_UP);
        this.wakeUpTick = State.WAKE_UP.duration;
    }

    @Override
    public boolean isSleeping() {
        // Replaces the bed-based sleeping check with the synced state, so hurt, the ambient sound
        // and the goal wrappers all read STATE.
        return this.getState() == State.SLEEP;
    }

    public State getState() {
        State[] states = State.values();
        // Also turns an IDLE state into WALK or RUN on the client, which is what the animation
        // controller plays.
        State state = states[Mth.clamp(entityData.get(STATE), 0, states.length - 1)];
        // Walking and running are shown only while no other state plays.
        if (state == State.IDLE && this.isMoving) {
            return entityData.get(RUNNING) ? State.RUN : State.WALK;
        }
        return state;
    }

    public void setState(State state) {
        entityData.set(STATE, state.ordinal());
    }

    public void setRunning(boolean running) {
        entityData.set(RUNNING, running);
    }

    public boolean isAlpha() {
        return alpha;
    }

    public void setAlpha(boolean alpha) {
        this.alpha = alpha;
    }

    public void increaseNomCount() {
        nomCount++;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controller) {
        // The controller reads getState every animation tick with a one-tick transition, so any
        // change of synced state or client movement switches the animation.
        controller.add(new AnimationController<>(this, "state", 1, state -> state.setAndContinue(this.getState().animation)));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Nullable
    @Override
    protected SoundEvent getAmbientSound() {
        // The ambient sound follows the same synced sleep state the animation uses.
        return this.isSleeping() ? WabSounds.EATER_SLEEP.get() : WabSounds.EATER_IDLE.get();
    }

    @Nullable
    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return WabSounds.EATER_HIT.get();
    }

    @Nullable
    @Override
    protected SoundEvent getDeathSound() {
        return WabSounds.EATER_DEATH.get();
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        // The block stepped on is ignored, so every surface gives the same step sound.
        playSound(WabSounds.EATER_STEP.get());
    }

    @Override
    public int getRemainingPersistentAngerTime() {
        // Persistent anger is never used: the time stays 0 and the matching setters ignore their
        // input.
        return 0;
    }

    @Override
    public void setRemainingPersistentAngerTime(int remainingTime) {
    }

    @Nullable
    @Override
    public UUID getPersistentAngerTarget() {
        // No anger target is ever kept, so nothing about anger is saved or restored.
        return null;
    }

    @Override
    public void setPersistentAngerTarget(@Nullable UUID target) {
    }

    @Override
    public void startPersistentAngerTimer() {
    }

    /**
     * The ordinal is what gets synced, so the order of the constants is part of the sync format.
     * duration is in ticks, and 0 where the state has no fixed length.
     */
    public enum State {
        IDLE(RawAnimation.begin().thenPlay("misc.idle")),
        WALK(RawAnimation.begin().thenPlay("move.walk")),
        RUN(RawAnimation.begin().thenPlay("move.run")),
        BITE(RawAnimation.begin().thenPlay("attack.bite")),
        ROAR(RawAnimation.begin().thenPlay("attack.roar")),
        SLEEP(RawAnimation.begin().thenPlay("misc.sleep")),
        /**
         * Only WAKE_UP has a fixed length here: 20 ticks, which tick counts down through
         * wakeUpTick.
         */
        WAKE_UP(RawAnimation.begin().thenPlay("misc.wake_up"), 20);

        public final RawAnimation animation;
        /**
         * Read only for WAKE_UP in this class, where it seeds wakeUpTick.
         */
        public final int duration;

        State(RawAnimation animation) {
            this(animation, 0);
        }

        State(RawAnimation animation, int duration) {
            this.animation = animation;
            this.duration = duration;
        }
    }
}
