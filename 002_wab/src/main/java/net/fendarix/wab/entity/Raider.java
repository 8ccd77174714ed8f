/*
 * Defines a breedable multipart mob animated with GeckoLib whose attacks, roar, peace and looting
 * effects all run on tick counters kept on the server. The current attack is stored as an enum
 * ordinal in synced entity data, so clients can pick the matching animation, while attackTick,
 * neutralTick and lootingTick count down in tick() and are saved to NBT. setAttackState starts a
 * state only when no attack is running. tick() then hits entities around the head part when the
 * countdown reaches that state's strike tick, and resets the state to NONE when it reaches zero.
 * The head and tail parts take the entity ids right after the body's and are moved after every
 * aiStep.
 */
package net.fendarix.wab.entity;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveThroughVillageGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.entity.PartEntity;
import net.fendarix.wab.block.BeastEggBlock;
import net.fendarix.wab.config.WabWorldConfig;
import net.fendarix.wab.entity.goals.raider.RaiderMeleeAttackGoal;
import net.fendarix.wab.entity.goals.raider.RiderTargetGoal;
import net.fendarix.wab.entity.part.WabEntityPart;
import net.fendarix.wab.entity.part.WabEntityPartHead;
import net.fendarix.wab.init.data.WabTags;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.init.world.WabItems;
import net.fendarix.wab.init.world.WabSounds;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.system.NonnullDefault;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

@NonnullDefault
public class Raider extends Animal implements GeoEntity {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Holds an AttackState ordinal; getAttackState clamps it, so a bad saved or synced number
     * still maps to a valid constant.
     */
    private static final EntityDataAccessor<Integer> ATTACK_STATE = SynchedEntityData.defineId(Raider.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> IS_TROOP = SynchedEntityData.defineId(Raider.class, EntityDataSerializers.BOOLEAN);

    /**
     * Ticks of neutrality granted by feeding raw ancient meat, which is three minutes at 20 ticks
     * per second.
     */
    public static final int NEUTRAL_TIME = 3600;
    /**
     * Ticks added per pitcher plant and also the divisor in getLootingLevel, so each started block
     * of 2400 ticks adds one level.
     */
    public static final int LOOTING_TIME = 2400;
    public static final int MAX_LOOTING_LEVEL = 4;

    /**
     * Minimum game ticks between two roars triggered from setTarget.
     */
    private static final long GAP_TIME_ROAR = 600;
    /**
     * Movement animation state, rewritten by the state controller each time it runs and read back
     * through getState.
     */
    private State state = State.IDLE;
    /**
     * Computed only on the client in tick(); the server copy stays false.
     */
    private boolean isMoving = false;
    /**
     * Counts down from the current AttackState's duration; while it is above zero, setAttackState
     * ignores new states.
     */
    public int attackTick = 0;
    private int neutralTick = 0;
    private int lootingTick = 0;
    private long lastRoar = 0;
    private final WabEntityPart<Raider>[] subEntities;
    /**
     * Besides being a part, its bounding box is the hit area for bite and headbutt strikes in
     * tick().
     */
    private final WabEntityPartHead<Raider> head = new WabEntityPartHead<>(this, 1, 0.8f, 1.1f, 1.1f);

    public Raider(EntityType<? extends Raider> type, Level level) {
        super(type, level);
        var tail = new WabEntityPart<>(this, 0.5f, 0.7f, 1f, 0.9f, 180.0f);
        // subEntities must be filled before setId runs, because the overridden setId numbers every
        // part.
        subEntities = new WabEntityPart[]{head, tail};
        // Reserves one id for the body and one per part from the shared counter. Example: counter
        // at 100, getAndAdd returns 100 and leaves 103, so the body gets 101, the head 102 and the
        // tail 103.
        setId(ENTITY_COUNTER.getAndAdd(subEntities.length + 1) + 1);
    }

    /**
     * Built-in defaults; finalizeSpawn replaces health, armor, toughness and damage with
     * configured values, and jump strength is zero.
     */
    public static AttributeSupplier.Builder getDefaultAttributes() {
        return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 60).add(Attributes.KNOCKBACK_RESISTANCE, 0.4).add(Attributes.ARMOR_TOUGHNESS, 2).add(Attributes.ARMOR, 4).add(Attributes.FOLLOW_RANGE, 35.0f).add(Attributes.ATTACK_DAMAGE, 12).add(Attributes.JUMP_STRENGTH, 0F).add(Attributes.MOVEMENT_SPEED, 0.18D);
    }

    @Nullable
    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        return WabEntities.RAIDER.get().create(level);
    }

    @Override
    public void spawnChildFromBreeding(ServerLevel level, Animal mate) {
        // Breeding drops a raider egg item at this mob's position rather than spawning a baby,
        // while finalizeSpawnChildFromBreeding is still called with a null child.
        final ItemStack stack = new ItemStack(WabBlocks.RAIDER_EGG.get().asItem());
        final ItemEntity item = new ItemEntity(level, position().x(), position().y(), position().z(), stack);
        item.setDefaultPickUpDelay();
        finalizeSpawnChildFromBreeding(level, mate, null);
        // The pitch is 0.5 plus a random difference of two floats scaled by 0.2, giving a value
        // between 0.3 and 0.7.
        playSound(SoundEvents.SNIFFER_EGG_PLOP, 1.2F, (this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 0.5F);
        level.addFreshEntity(item);
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
        // Config values replace the attribute bases before super.finalizeSpawn. setHealth follows
        // so the mob starts at the configured maximum instead of the default 60.
        Optional.ofNullable(this.getAttribute(Attributes.MAX_HEALTH)).ifPresent(instance -> instance.setBaseValue(WabWorldConfig.RAIDER_HEALTH.get()));
        Optional.ofNullable(this.getAttribute(Attributes.ARMOR)).ifPresent(instance -> instance.setBaseValue(WabWorldConfig.RAIDER_ARMOR.get()));
        Optional.ofNullable(this.getAttribute(Attributes.ARMOR_TOUGHNESS)).ifPresent(instance -> instance.setBaseValue(WabWorldConfig.RAIDER_ARMOR_TOUGHNESS.get()));
        Optional.ofNullable(this.getAttribute(Attributes.ATTACK_DAMAGE)).ifPresent(instance -> instance.setBaseValue(WabWorldConfig.RAIDER_DAMAGE.get()));
        this.setHealth(WabWorldConfig.RAIDER_HEALTH.get().floatValue());
        return super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(ATTACK_STATE, 0);
        builder.define(IS_TROOP, false);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // The attack ordinal is saved together with attackTick, so a mob loaded mid-attack resumes
        // the same countdown.
        tag.putInt("attack", entityData.get(ATTACK_STATE));
        tag.putInt("attack_tick", attackTick);
        tag.putInt("neutral_tick", neutralTick);
        tag.putInt("looting_tick", lootingTick);
        tag.putBoolean("troop", isTroop());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        entityData.set(ATTACK_STATE, tag.getInt("attack"));
        attackTick = tag.getInt("attack_tick");
        neutralTick = tag.getInt("neutral_tick");
        lootingTick = tag.getInt("looting_tick");
        setIsTroop(tag.getBoolean("troop"));
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        // Lower numbers take priority; floating and the melee attack goal outrank wandering,
        // breeding and tempting.
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(1, new RaiderMeleeAttackGoal(this, 1.6f, true));
        goalSelector.addGoal(2, new MoveThroughVillageGoal(this, 1, false, 4, () -> false));
        goalSelector.addGoal(3, new BreedGoal(this, 1));
        goalSelector.addGoal(4, new TemptGoal(this, 1, Ingredient.of(Tags.Items.FOODS_RAW_MEAT), false));
        goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1));
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 0.6F));
        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
        // Target priority: the rider target goal, then retaliation that alerts others, then the
        // listed classes. Players and animals are chosen only while not neutral. Animals are also
        // skipped while carrying a passenger or when their type is tagged RAIDER_IGNORE.
        targetSelector.addGoal(1, new RiderTargetGoal(this, false));
        targetSelector.addGoal(2, new HurtByTargetGoal(this).setAlertOthers());
        targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, Charger.class, true));
        // Unlike the other classes, villagers are targeted with mustSee false, so line of sight is
        // not required.
        targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        targetSelector.addGoal(5, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        targetSelector.addGoal(6, new NearestAttackableTargetGoal<>(this, Player.class, true, entity -> !isNeutral()));
        targetSelector.addGoal(7, new NearestAttackableTargetGoal<>(this, Animal.class, true, entity -> !isVehicle() && !isNeutral() && !entity.getType().is(WabTags.Entities.RAIDER_IGNORE)));
    }

    @Override
    protected void updateControlFlags() {
        // Goals keep movement and look control unless the controlling passenger lacks the raiders
        // tag. Jumping is also disabled while riding a boat.
        boolean flag = getControllingPassenger() == null || getControllingPassenger().getType().is(EntityTypeTags.RAIDERS);
        boolean flag1 = !(getVehicle() instanceof Boat);
        goalSelector.setControlFlag(Goal.Flag.MOVE, flag);
        goalSelector.setControlFlag(Goal.Flag.JUMP, flag && flag1);
        goalSelector.setControlFlag(Goal.Flag.LOOK, flag);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return stack.is(Tags.Items.FOODS_RAW_MEAT);
    }

    @Override
    public void setTarget(@Nullable LivingEntity target) {
        // A roar needs a new non-null target more than 8 blocks away and over 600 ticks since the
        // last roar. lastRoar is updated even when setAttackState ignores the roar because an
        // attack is still running.
        if (target != null && target != getTarget() && distanceTo(target) > 8 && level().getGameTime() > (lastRoar + GAP_TIME_ROAR)) {
            this.setAttackState(AttackState.ROAR);
            this.lastRoar = level().getGameTime();
        }
        super.setTarget(target);
    }

    @Override
    protected boolean isImmobile() {
        // A roar holds the mob still for its full 70-tick duration, since the state stays ROAR
        // until attackTick reaches zero.
        return super.isImmobile() || this.getAttackState() == AttackState.ROAR;
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        final ItemStack itemStack = player.getItemInHand(hand);
        // Raw ancient meat works only while not already neutral. It consumes the item, starts 3600
        // neutral ticks and drops the current target; the player and animal target goals then skip
        // selection until neutralTick runs out.
        if (itemStack.is(WabItems.RAW_ANCIENT_MEAT.get()) && !isNeutral()) {
            usePlayerItem(player, hand, itemStack);
            neutralTick = NEUTRAL_TIME;
            this.setTarget(null);
            return InteractionResult.sidedSuccess(level().isClientSide);
        }

        // Pitcher plants are accepted while lootingTick is below 6000, and each adds 2400 capped
        // at 7200. Example: 5000 becomes 7400, which is capped to 7200.
        if (itemStack.is(Items.PITCHER_PLANT) && lootingTick < 6000.0) {
            usePlayerItem(player, hand, itemStack);
            lootingTick = Math.min(lootingTick + LOOTING_TIME, 7200);
            return InteractionResult.sidedSuccess(level().isClientSide);
        }
        return super.mobInteract(player, hand);
    }

    @Override
    public double getAttributeValue(Holder<Attribute> attribute) {
        // During HEADBUTT, damage is scaled to 75% (12 becomes 9) and knockback is fixed at 1.5
        // whatever the attribute holds.
        if (attribute == Attributes.ATTACK_DAMAGE) {
            return super.getAttributeValue(attribute) * (this.getAttackState() == AttackState.HEADBUTT ? 0.75 : 1);
        }
        if (attribute == Attributes.ATTACK_KNOCKBACK) {
            return this.getAttackState() == AttackState.HEADBUTT ? 1.5 : super.getAttributeValue(attribute);
        }
        return super.getAttributeValue(attribute);
    }

    @Override
    public void tick() {
        super.tick();
        if (level().isClientSide) {
            // Counts as moving only with horizontal velocity while on ground or in a fluid, so
            // falling or sliding in the air plays the idle animation.
            isMoving = (getDeltaMovement().x != 0 || getDeltaMovement().z != 0) && (this.onGround() || this.isInFluidType());
        } else {
            // Looting time decays by one per server tick and never goes below zero.
            lootingTick = Math.max(lootingTick - 1, 0);
            if (attackTick > 0) {
                attackTick--;
                // The strike fires when the countdown hits the state's attackTick. BITE (duration
                // 20, strike 13) hits 7 ticks after starting and HEADBUTT 9 ticks after. NONE and
                // ROAR use -1, which the countdown never reaches, so a roar deals no damage.
                if (attackTick == this.getAttackState().attackTick) {
                    if (isAlive()) {
                        this.swing(InteractionHand.MAIN_HAND);
                        // The head box is widened by 0.5 horizontally and 1 vertically. Other
                        // Raiders, raider-tagged entities and the first passenger are skipped, and
                        // every other living entity inside is hit.
                        for (LivingEntity entity : level().getEntitiesOfClass(LivingEntity.class, head.getBoundingBox().inflate(0.5, 1, 0.5))) {
                            if (entity instanceof Raider || entity.getType().is(EntityTypeTags.RAIDERS) || (!getPassengers().isEmpty() && entity == getPassengers().get(0))) {
                                continue;
                            }
                            this.doHurtTarget(entity);
                        }
                    }
                } else if (attackTick == 0) {
                    this.setAttackState(AttackState.NONE);
                }
            }
            if (neutralTick > 0) {
                neutralTick--;
            }
        }
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // Parts are updated after the body's own AI step so they follow its new position.
        for (WabEntityPart<Raider> part : subEntities) {
            part.update();
        }
    }

    /**
     * The level is 1 plus lootingTick divided by 2400 and rounded up. Examples: 0 gives 1, 2400
     * gives 2, 2401 gives 3, and the capped 7200 gives 4.
     */
    public int getLootingLevel() {
        return (int) (1 + Math.ceil((double) lootingTick / LOOTING_TIME));
    }

    @Override
    protected Vec3 getPassengerAttachmentPoint(Entity entity, EntityDimensions dim, float partialTick) {
        // Every passenger sits 1.2 blocks above the origin, whatever its size.
        return new Vec3(0, 1.2, 0);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controller) {
        controller.add(state(this));
        controller.add(attack(this));
    }

    private static AnimationController<Raider> attack(Raider raider) {
        // Plays the current attack animation while the state is not NONE. On stopping it resets
        // the controller so the next attack starts from its first frame.
        return new AnimationController<>(raider, "attack", 1, state -> {
            if (raider.isAttacking()) {
                return state.setAndContinue(raider.getAttackState().animation);
            } else {
                state.getController().forceAnimationReset();
                return PlayState.STOP;
            }
        });
    }

    private static AnimationController<Raider> state(Raider raider) {
        // Derives the movement state each time the controller runs: RUN when isRunning holds, WALK
        // when merely moving, otherwise IDLE.
        return new AnimationController<>(raider, "state", 1, state -> {
            if (raider.isMoving) {
                if (raider.isRunning()) {
                    raider.state = State.RUN;
                } else {
                    raider.state = State.WALK;
                }
            } else {
                raider.state = State.IDLE;
            }
            return state.setAndContinue(raider.getState().animation);
        });
    }

    public State getState() {
        return state;
    }

    public AttackState getAttackState() {
        AttackState[] states = AttackState.values();
        // Clamping keeps out-of-range ordinals, for example from edited save data, inside the enum
        // bounds.
        return states[Mth.clamp(entityData.get(ATTACK_STATE), 0, states.length - 1)];
    }

    public void setAttackState(AttackState state) {
        // A request made while a countdown is running is dropped without sound. When accepted, the
        // sound plays at twice the normal volume; setting NONE puts attackTick at 0.
        if (attackTick <= 0) {
            this.attackTick = state.duration;
            this.entityData.set(ATTACK_STATE, state.ordinal());
            if (state.sound != null) {
                playSound(state.sound, this.getSoundVolume() * 2.0F, this.getVoicePitch());
            }
        }
    }

    public boolean isAttacking() {
        return this.getAttackState() != AttackState.NONE;
    }

    public void setIsTroop(boolean isTroop) {
        entityData.set(IS_TROOP, isTroop);
    }

    public boolean isTroop() {
        return entityData.get(IS_TROOP);
    }

    public boolean isNeutral() {
        return neutralTick > 0;
    }

    public boolean isRunning() {
        // Sprinting always counts as running. Having a target counts only when no passenger is on
        // board.
        return this.isSprinting() || (!this.isVehicle() && this.getTarget() != null);
    }

    @Override
    public boolean isMultipartEntity() {
        return true;
    }

    @Nullable
    @Override
    public PartEntity<?>[] getParts() {
        return subEntities;
    }

    @Override
    public void setId(int id) {
        super.setId(id);
        for (int i = 0; i < subEntities.length; i++) {
            subEntities[i].setId(id + i + 1);
        }
    }

    @Nullable
    @Override
    protected SoundEvent getAmbientSound() {
        return WabSounds.RAIDER_IDLE.get();
    }

    @Nullable
    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return WabSounds.RAIDER_HURT.get();
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        playSound(isRunning() ? WabSounds.RAIDER_RUN.get() : WabSounds.RAIDER_WALK.get());
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * Looping movement animations chosen by the state controller; the strings are animation names
     * in the model's animation data.
     */
    public enum State {
        IDLE(RawAnimation.begin().thenPlay("misc.idle")),
        WALK(RawAnimation.begin().thenPlay("move.walk")),
        RUN(RawAnimation.begin().thenPlay("move.run"));

        public final RawAnimation animation;

        State(RawAnimation animation) {
            this.animation = animation;
        }
    }

    /**
     * duration is how many ticks the state lasts and attackTick is the countdown value at which it
     * strikes, with -1 meaning no strike. The ordinal is what gets synced and saved, so reordering
     * constants changes what stored values mean.
     */
    public enum AttackState {
        NONE(null, null, 0, -1),
        BITE(RawAnimation.begin().thenPlay("attack.bite"), WabSounds.RAIDER_BITE.get(), 20, 13),
        HEADBUTT(RawAnimation.begin().thenPlay("attack.headbutt"), WabSounds.RAIDER_HEADBUTT.get(), 20, 11),
        ROAR(RawAnimation.begin().thenPlay("attack.roar"), WabSounds.RAIDER_ROAR.get(), 70, -1);

        @Nullable
        public final RawAnimation animation;
        @Nullable
        public final SoundEvent sound;
        public final int duration;
        public final int attackTick;


        AttackState(@Nullable RawAnimation animation, @Nullable SoundEvent sound, int duration, int attackTick) {
            this.animation = animation;
            this.sound = sound;
            this.duration = duration;
            this.attackTick = attackTick;
        }
    }

    @Override
    public AABB getBoundingBoxForCulling() {
        // The culling box is widened by one block on each horizontal side and left unchanged
        // vertically.
        AABB aabb = super.getBoundingBoxForCulling();
        return aabb.inflate(1, 0, 1);
    }
}
