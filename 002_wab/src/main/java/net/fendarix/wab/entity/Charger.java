/*
 * Runs a rideable, tameable horse-like beast with a head-and-tail multipart hitbox, GeckoLib
 * animations and neutral-mob anger. On the server, tick() counts down the loaf, attack, aggression
 * and charge timers. It mirrors them into synced flags, and clients read those flags to move the
 * animation STATE. A rider's ability key starts a charge by setting chargeTick negative. Contact
 * during the charge, or a jump-key press, opens a 20-tick attack window whose strike hits what is
 * around the head part. attackMultiplier scales ATTACK_DAMAGE through getAttributeValue from the
 * moment it is raised until the strike resets it.
 */
package net.fendarix.wab.entity;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.advancements.critereon.PlayerTrigger;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.entity.PartEntity;
import net.fendarix.wab.block.BeastEggBlock;
import net.fendarix.wab.config.WabWorldConfig;
import net.fendarix.wab.entity.goals.charger.ChargerHurtByTargetGoal;
import net.fendarix.wab.entity.goals.charger.ChargerMeleeAttackGoal;
import net.fendarix.wab.entity.goals.charger.ChargerRunAroundLikeCrazyGoal;
import net.fendarix.wab.entity.goals.charger.ChargerScratchGoal;
import net.fendarix.wab.entity.part.WabEntityPart;
import net.fendarix.wab.entity.part.WabEntityPartHead;
import net.fendarix.wab.event.Keybindings;
import net.fendarix.wab.init.data.WabTags;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.init.world.WabSounds;
import net.fendarix.wab.init.world.WabTriggers;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.system.NonnullDefault;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Horse base class supplies taming, saddle, temper and rearing ("standing"); rearing is reused
 * here as sitting, and the jump key is reused as the attack trigger.
 */
@NonnullDefault
public class Charger extends AbstractHorse implements GeoEntity, NeutralMob, Keybindings.VehicleAbility, Sittable {
    private static final RawAnimation ATTACK = RawAnimation.begin().thenPlay("attack.attack");
    private static final RawAnimation BABY = RawAnimation.begin().thenPlay("misc.baby");

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Holds the ordinal of a State; getState clamps it back into the enum's range.
     */
    private static final EntityDataAccessor<Integer> STATE = SynchedEntityData.defineId(Charger.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> ATTACKING = SynchedEntityData.defineId(Charger.class, EntityDataSerializers.BOOLEAN);
    /**
     * Mirrors aggressiveTickLeft > 0; it is set in setAggressive and stopAggressivity and re-sent
     * in startSeenByPlayer.
     */
    private static final EntityDataAccessor<Boolean> IS_AGGRESSIVE = SynchedEntityData.defineId(Charger.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> IS_RUNNING = SynchedEntityData.defineId(Charger.class, EntityDataSerializers.BOOLEAN);
    /**
     * True while chargeTick is below zero, i.e. during the charge phase.
     */
    private static final EntityDataAccessor<Boolean> IS_CHARGING = SynchedEntityData.defineId(Charger.class, EntityDataSerializers.BOOLEAN);

    private static final EntityDataAccessor<Integer> DATA_REMAINING_ANGER_TIME =
            SynchedEntityData.defineId(Charger.class, EntityDataSerializers.INT);
    @Nullable
    private UUID persistentAngerTarget;
    /**
     * Anger lasts a random 20 to 39 seconds, expressed in ticks.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.rangeOfSeconds(20, 39);

    /**
     * A charge sets chargeTick to -100 and ends when it has counted up to 0, so an uninterrupted
     * charge lasts 100 ticks.
     */
    public static final int CHARGE_MAX_TIME = 100;
    /**
     * After a charge ends at 0, chargeTick must climb to 200 before vehicleAbility accepts a new
     * one: 200 ticks of cooldown, or a 300-tick cycle when the charge hits nothing.
     */
    public static final int CHARGE_TIME_RESET = 200;
    /**
     * Per client tick, a sitting Charger with no live target has a 1 in 1200 chance to start
     * scratching.
     */
    protected static final int PROBABILITY_SCRATCH = 1200;

    /**
     * Client-side ticks left in the current State's duration; the state controller only picks a
     * new state once this reaches 0.
     */
    private int tickLeft = 0;
    /**
     * Client-only; computed each tick from horizontal velocity and whether the entity is grounded
     * or in fluid.
     */
    private boolean isMoving = false;
    /**
     * Server-side attack window: set to 20, the strike happens when it reaches 11 (9 ticks later),
     * and ATTACKING is cleared at 0.
     */
    public int attackTickLeft = 0;
    /**
     * When this counts down to exactly 0 on the server, the Charger stops sitting; 0 itself means
     * no timer.
     */
    public int loafTickLeft = 0;
    private int aggressiveTickLeft = 0;
    /**
     * Starts at the cooldown ceiling, so a fresh Charger can charge at once.
     */
    private int chargeTick = CHARGE_TIME_RESET;
    /**
     * Multiplies ATTACK_DAMAGE; a charge doubles it, a jump-key attack scales it by jump power,
     * and the strike resets it to 1.
     */
    private float attackMultiplier = 1f;
    /**
     * When true, the strike ejects the first passenger and hits it instead of skipping it.
     */
    public boolean angryWithPassenger = false;

    private final WabEntityPart<Charger>[] subEntities;
    /**
     * The head box is the reference for the strike area, charge contact and melee reach.
     */
    private final WabEntityPartHead<Charger> head = new WabEntityPartHead<>(this, 1.0f, 1.2f, 1.0f, 0.6f);

    public Charger(EntityType<? extends Charger> entityType, Level level) {
        super(entityType, level);

        WabEntityPart<Charger> tail = new WabEntityPart<>(this, 0.7f, 0.8f, 1.2f, 0.7f, 180f);
        subEntities = new WabEntityPart[]{head, tail};
        // Reserves one id for the body plus one per part. Example: counter at 50, getAndAdd(3)
        // returns 50 and leaves 53, so the body gets 51 and setId gives the head 52 and the tail
        // 53.
        this.setId(ENTITY_COUNTER.getAndAdd(this.subEntities.length + 1) + 1);
    }

    @Nullable
    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
        // Config values replace the defaults from getDefaultAttributes at spawn time; max health
        // is raised before setHealth, because health is clamped to max health and would otherwise
        // cap at the default.
        Optional.ofNullable(this.getAttribute(Attributes.MAX_HEALTH)).ifPresent(
                a -> a.setBaseValue(WabWorldConfig.CHARGER_HEALTH.get())
        );
        Optional.ofNullable(this.getAttribute(Attributes.ARMOR)).ifPresent(
                a -> a.setBaseValue(WabWorldConfig.CHARGER_ARMOR.get())
        );
        Optional.ofNullable(this.getAttribute(Attributes.ARMOR_TOUGHNESS)).ifPresent(
                a -> a.setBaseValue(WabWorldConfig.CHARGER_ARMOR_TOUGHNESS.get())
        );
        Optional.ofNullable(this.getAttribute(Attributes.ATTACK_DAMAGE)).ifPresent(
                a -> a.setBaseValue(WabWorldConfig.CHARGER_DAMAGE.get())
        );

        this.setHealth(WabWorldConfig.CHARGER_HEALTH.get().floatValue());

        return super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
    }

    /**
     * Jump strength is 0 because the jump key is routed to handleStartJump as an attack rather
     * than a real leap.
     */
    public static AttributeSupplier.Builder getDefaultAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 80.)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.5)
                .add(Attributes.ARMOR_TOUGHNESS, 2)
                .add(Attributes.ARMOR, 4)
                .add(Attributes.ATTACK_DAMAGE, 15.)
                .add(Attributes.ATTACK_KNOCKBACK, 2.)
                .add(Attributes.JUMP_STRENGTH, 0.)
                .add(Attributes.MOVEMENT_SPEED, 0.15);
    }

    /**
     * Each accessor declared above must be defined here before it can be read or set.
     */
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);

        builder.define(STATE, 0);
        builder.define(ATTACKING, false);
        builder.define(IS_AGGRESSIVE, false);
        builder.define(IS_RUNNING, false);
        builder.define(IS_CHARGING, false);
        builder.define(DATA_REMAINING_ANGER_TIME, 0);
    }

    //region Save stuff

    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);

        // Timers are saved but the synced flags are not; startSeenByPlayer rebuilds IS_AGGRESSIVE
        // and IS_CHARGING from these timers.
        this.addPersistentAngerSaveData(compound);
        compound.putInt("aggressive", aggressiveTickLeft);
        compound.putInt("charge", chargeTick);
        compound.putInt("loaf", loafTickLeft);

        if (!this.getBodyArmorItem().isEmpty()) {
            compound.put("ArmorItem", this.getBodyArmorItem().save(this.registryAccess()));
        }
    }

    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);

        this.readPersistentAngerSaveData(this.level(), compound);

        aggressiveTickLeft = compound.getInt("aggressive");
        // getInt yields 0 for a missing key, so old saves without "charge" come back with the
        // 200-tick cooldown still to run.
        chargeTick = compound.getInt("charge");
        loafTickLeft = compound.getInt("loaf");

        // 10 is the NBT compound tag type. Armor is only put back in the body slot, where it is worn,
        // if it is still in the CHARGER_ARMORS tag.
        if (compound.contains("ArmorItem", 10)) {
            // A stack that fails to parse becomes EMPTY and is then skipped.
            ItemStack itemstack = ItemStack.parse(this.registryAccess(), compound.getCompound("ArmorItem")).orElse(ItemStack.EMPTY);

            if (!itemstack.isEmpty() && this.isBodyArmorItem(itemstack)) {
                this.setItemSlot(EquipmentSlot.BODY, itemstack);
            }
        }
    }

    //endregion

    @Override
    protected void registerGoals() {
        // Lower numbers take precedence; the custom melee attack and run-around goals outrank
        // breeding, tempting and wandering.
        this.goalSelector.addGoal(1, new FloatGoal(this));
        this.goalSelector.addGoal(2, new ChargerMeleeAttackGoal(this, 1.5, true));
        this.goalSelector.addGoal(3, new ChargerRunAroundLikeCrazyGoal(this, 1.4F));
        this.goalSelector.addGoal(4, new BreedGoal(this, 1));
        this.goalSelector.addGoal(5, new TemptGoal(this, 1, Ingredient.of(Items.GLOW_BERRIES, Items.SWEET_BERRIES, Items.BEETROOT), false));
        this.goalSelector.addGoal(6, new FollowParentGoal(this, 1));
        this.goalSelector.addGoal(7, new WaterAvoidingRandomStrollGoal(this, 1));
        this.goalSelector.addGoal(8, new ChargerScratchGoal(this, 3600));
        this.goalSelector.addGoal(9, new LookAtPlayerGoal(this, Player.class, 0.6F));
        this.goalSelector.addGoal(10, new RandomLookAroundGoal(this));
        this.targetSelector.addGoal(1, new ChargerHurtByTargetGoal(this));
        // Players holding beetroot in either hand become targets, unless canBeTarget excludes them
        // as owner, rider or owner's ally.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, player -> {
            return (player.getMainHandItem().is(Items.BEETROOT) || player.getOffhandItem().is(Items.BEETROOT)) && this.canBeTarget(player);
        }));
        // While aggressive, any living entity that is not another Charger may be targeted, with
        // the same canBeTarget exclusions.
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false, entity -> {
            return this.isAggressive() && entity.getType() != WabEntities.CHARGER.get() && this.canBeTarget(entity);
        }));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, Raider.class, true));
        this.targetSelector.addGoal(5, new ResetUniversalAngerTargetGoal<>(this, false));
    }

    @Nullable
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        // Builds a new Charger, but spawnChildFromBreeding below never calls this; breeding yields
        // an egg item instead.
        return WabEntities.CHARGER.get().create(level);
    }

    @Override
    public void spawnChildFromBreeding(ServerLevel level, Animal mate) {
        ItemStack itemstack = new ItemStack(WabBlocks.CHARGER_EGG.get().asItem());
        ItemEntity itementity = new ItemEntity(level, this.position().x(), this.position().y(), this.position().z(), itemstack);
        itementity.setDefaultPickUpDelay();
        // Passing a null child still runs the shared parent bookkeeping after breeding, without
        // any baby entity being added.
        this.finalizeSpawnChildFromBreeding(level, mate, (AgeableMob)null);
        // Pitch is 0.5 plus up to ±0.2, i.e. between 0.3 and 0.7.
        this.playSound(SoundEvents.SNIFFER_EGG_PLOP, 1.2F, (this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 0.5F);
        level.addFreshEntity(itementity);
    }

    //region Interact

    public boolean isFood(ItemStack stack) {
        // Only glow berries count as food for ageing babies and breeding; sweet berries and
        // beetroot take their own branches in mobInteract.
        return stack.getItem() == Items.GLOW_BERRIES;
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        // Interaction only proceeds when the Charger is tamed or has no target, and is not
        // aggressive; every other case returns PASS.
        if ((this.isTamed() || this.getTarget() == null) && !this.isAggressive()) {
            if (player.isSecondaryUseActive() && this.isTamed()) {
                this.wabToggleSitting(player);
                return InteractionResult.sidedSuccess(this.level().isClientSide);
            } else {
                ItemStack itemStack = player.getItemInHand(hand);
                // Sweet berries are consumed only if temper is below 16 or health is not full.
                // Example: temper 15 becomes 17 and 4 health is restored; at temper 16 with full
                // health nothing happens and PASS is returned.
                if (itemStack.is(Items.SWEET_BERRIES)) {
                    if (this.getTemper() < 16 || this.getHealth() < this.getMaxHealth()) {
                        this.usePlayerItem(player, hand, itemStack);
                        if (this.getTemper() < 16) {
                            this.modifyTemper(2);
                        }
                        this.heal(4f);
                        return InteractionResult.sidedSuccess(this.level().isClientSide);
                    }
                } else {
                    if (this.isFood(itemStack)) {
                        this.usePlayerItem(player, hand, itemStack);
                        // Babies grow faster, while adults that can fall in love enter love mode
                        // for this player.
                        if (this.isBaby())
                            this.ageUp(this.getSpeedUpSecondsWhenFeeding(-this.getAge()), true);
                        else if (this.canFallInLove())
                            this.setInLove(player);
                        return InteractionResult.sidedSuccess(this.level().isClientSide);
                    } else if (itemStack.is(Items.SADDLE) && !this.isSaddled() && this.isSaddleable()) {
                        this.equipSaddle(itemStack.copyWithCount(1), SoundSource.PLAYERS);
                        this.usePlayerItem(player, hand, itemStack);
                        return InteractionResult.sidedSuccess(this.level().isClientSide);
                    } else if (itemStack.is(Items.BEETROOT)) {
                        if (!this.isAggressive()) {
                            this.usePlayerItem(player, hand, itemStack);
                            // Beetroot starts 600 ticks of aggression and the AGGRESSIVE animation
                            // state.
                            this.setAggressive();
                            this.playSound(WabSounds.CHARGER_AGGRESSIVE.get(),
                                    this.getSoundVolume() * 3f, this.getVoicePitch()
                            );
                            return InteractionResult.sidedSuccess(this.level().isClientSide);
                        }
                    } else if (!this.isBaby() && !this.isVehicle() && !player.isSecondaryUseActive()) {
                        this.doPlayerRide(player);
                    }
                }
            }
        }

        return InteractionResult.PASS;
    }

    @Override
    public void vehicleAbility(Player player) {
        // Runs on the server only, and only for the rider in control.
        if (!player.level().isClientSide && this.getControllingPassenger() == player) {
            // Needs a full cooldown and no attack in progress. Example: multiplier 1 becomes 2, so
            // a base 15 damage strike hits for 30.
            if (!this.isAttacking() && this.chargeTick >= CHARGE_TIME_RESET) {
                this.chargeTick = -CHARGE_MAX_TIME;
                this.attackMultiplier *= 2f;
                this.setCharging(true);
            }
        }
    }

    //endregion

    @Override
    public void startSeenByPlayer(ServerPlayer player) {
        super.startSeenByPlayer(player);

        // Flags are derived from saved timers, so a client that starts tracking after a reload
        // sees the right aggression and charge state.
        this.entityData.set(IS_AGGRESSIVE, this.aggressiveTickLeft > 0);
        this.entityData.set(IS_CHARGING, this.chargeTick < 0);
    }

    @Override
    public void tick() {
        super.tick();

        if (this.level().isClientSide) {
            if (this.tickLeft > 0) this.tickLeft--;

            // Vertical-only motion, such as falling, does not count as moving, and neither does
            // motion while airborne.
            this.isMoving = (this.getDeltaMovement().x != 0 || this.getDeltaMovement().z != 0)
                    && (this.onGround() || this.isInFluidType());

            // The random chance only applies while already in SIT; setState passes SIT to SCRATCH
            // straight through because both are sitting states.
            if (this.random.nextInt(PROBABILITY_SCRATCH) == 0 && (this.getTarget() == null || !this.getTarget().isAlive()) && this.getState() == State.SIT) {
                this.setState(State.SCRATCH);
            }
        } else {
            if (this.loafTickLeft > 0) {
                this.loafTickLeft--;
                if (this.loafTickLeft == 0) this.setStanding(false);
            }

            if (this.attackTickLeft > 0) {
                this.attackTickLeft--;

                // The strike hits every living entity in the inflated head box except other
                // Chargers. The first passenger is skipped, unless angryWithPassenger is set, in
                // which case it is ejected and hit.
                if (this.attackTickLeft == 11 && this.isAlive()) {
                    boolean flag = false;
                    this.swing(InteractionHand.MAIN_HAND);
                    for (LivingEntity entity : this.level().getEntitiesOfClass(LivingEntity.class, this.head.getBoundingBox().inflate(0.5, 1, 0.5))) {
                        if (!(entity instanceof Charger)) {
                            if (!this.getPassengers().isEmpty() && entity == this.getPassengers().get(0)) {
                                if(this.angryWithPassenger) this.ejectPassengers();
                                else continue;
                            }
                            doHurtTarget(entity);
                            flag = true;
                        }
                    }
                    // Landing at least one hit ends aggression early.
                    if (flag && this.isAggressive()) {
                        this.stopAggressivity();
                    }
                    // The multiplier resets after each strike even if nothing was hit, so charge
                    // and jump bonuses apply to one strike only.
                    this.attackMultiplier = 1f;
                } else if (this.attackTickLeft == 0) {
                    this.entityData.set(ATTACKING, false);
                    // The passenger grudge lasts only for the attack window that strikes it.
                    this.angryWithPassenger = false;
                }
            }

            if (this.aggressiveTickLeft > 0) {
                this.aggressiveTickLeft--;

                if (this.aggressiveTickLeft == 0) {
                    this.stopAggressivity();
                }
            }

            // chargeTick climbs toward 200; while it is at or below 0 the charge is active, and
            // each tick checks the widened head box for anything other than itself and its first
            // passenger.
            if (this.chargeTick < CHARGE_TIME_RESET) {
                this.chargeTick++;

                if (this.chargeTick <= 0) {
                    boolean flag = false;
                    for (LivingEntity entity : this.level().getEntitiesOfClass(LivingEntity.class, this.head.getBoundingBox().inflate(0.8, 1, 0.8))) {
                        if (entity != this && (this.getPassengers().isEmpty() || entity != this.getPassengers().get(0))) {
                            flag = true;
                            break;
                        }
                    }
                    // Contact starts an attack and cuts the charge short by jumping chargeTick to
                    // 0, which also starts the cooldown; a rider who is a server player fires the
                    // charge advancement trigger.
                    if (flag) {
                        this.setAttacking();
                        this.chargeTick = 0;
                        if (this.getControllingPassenger() instanceof ServerPlayer player)
                            WabTriggers.CHARGER_CHARGE.get().trigger(player);
                    }
                    // This is reached either by contact or by counting up from -100 for 100 ticks;
                    // both clear the synced charging flag.
                    if (this.chargeTick == 0) this.setCharging(false);
                }
            }
        }
    }

    @Override
    public void aiStep() {
        super.aiStep();

        if (!this.level().isClientSide) {
            this.updatePersistentAnger((ServerLevel) this.level(), true);
        }

        // Parts are repositioned every AI step on both sides, so their boxes follow the body for
        // hit tests.
        for (WabEntityPart<Charger> part : this.subEntities) {
            part.update();
        }
    }

    @Override
    public boolean isWithinMeleeAttackRange(LivingEntity entity) {
        // Melee reach is measured from the head, which lies away from the body centre, rather than
        // from the main box.
        return this.head.getBoundingBox().inflate(1.25, 1.5, 1.25).intersects(entity.getBoundingBox());
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Taking damage or gaining a target makes a sitting Charger stand.
        this.setStanding(false);
        return super.hurt(source, amount);
    }

    @Override
    public void setTarget(@Nullable LivingEntity entity) {
        this.setStanding(false);
        super.setTarget(entity);
    }

    public boolean canBeTarget(LivingEntity entity) {
        // With no owner, only the first passenger is excluded, because a null owner never equals a
        // real entity.
        return entity != this.getOwner() &&
                (this.getPassengers().isEmpty() || entity != this.getPassengers().get(0)) &&
                (this.getOwner() == null || !entity.isAlliedTo(this.getOwner()));
    }

    @Override
    protected void tickRidden(Player player, Vec3 input) {
        super.tickRidden(player, input);
        // Mirrors the rider's sprint so isRunning and getRiddenSpeed react to it.
        this.setSprinting(player.isSprinting());
    }

    public boolean canSprint() {
        return true;
    }

    @Override
    protected Vec3 getRiddenInput(Player player, Vec3 input) {
        // While charging, the rider's input is ignored and the Charger moves straight ahead;
        // otherwise only forward input is kept, with no strafing or reversing.
        if (this.isCharging()) {
            return new Vec3(0, 0, 1);
        }
        return new Vec3(0, 0, Math.max(player.zza, 0));
    }

    @Override
    protected float getRiddenSpeed(Player player) {
        if (this.isCharging()) {
            return (float) this.getAttributeValue(Attributes.MOVEMENT_SPEED);
        }
        // Example with base speed 0.15: walking 0.045, sprinting 0.0675, charging the full 0.15.
        return (float) this.getAttributeValue(Attributes.MOVEMENT_SPEED) * 0.3F * (this.isSprinting() ? 1.5f : 1f);
    }

    protected void positionRider(Entity passenger, Entity.MoveFunction callback) {
        // Seat is 1.1 up and 0.2 back, turned with body yaw; the constant converts degrees to
        // radians.
        Vec3 vec3 = new Vec3(0, 1.1, -0.2).yRot(-this.yBodyRot * 0.017453292F);
        callback.accept(passenger, this.getX() + vec3.x, this.getY() + vec3.y, this.getZ() + vec3.z);
        this.clampRotation(passenger);
    }

    /**
     * Keeps the rider's yaw within 160 degrees of the mount's. Example: mount 0, rider 170, so f1
     * is 170, f2 is 160, and the rider is turned by -10 to 160; yRotO gets the same shift so the
     * turn is not interpolated.
     */
    private void clampRotation(Entity passenger) {
        passenger.setYBodyRot(this.getYRot());
        float f = passenger.getYRot();
        float f1 = Mth.wrapDegrees(f - this.getYRot());
        float f2 = Mth.clamp(f1, -160.0F, 160.0F);
        passenger.yRotO += f2 - f1;
        f += f2 - f1;
        passenger.setYRot(f);
        passenger.setYHeadRot(f);
    }

    public boolean isBodyArmorItem(ItemStack stack) {
        return stack.is(WabTags.Items.CHARGER_ARMORS);
    }

    public boolean canUseSlot(EquipmentSlot slot) {
        return true;
    }

    /**
     * Blocks the jump bar while attacking, charging or sitting, since a jump press becomes an
     * attack.
     */
    public boolean canJump() {
        return !this.isAttacking() && !this.isCharging() && !this.isStanding();
    }

    /**
     * Empty so that jump power is never spent on a vanilla horse leap; it goes to handleStartJump
     * instead.
     */
    public void onPlayerJump(int power) {}

    public void handleStartJump(int power) {
        if (!this.isAttacking() && !this.isCharging()) {
            // Scales damage by jump power: power 100 gives 1.1, 60 gives 0.9 and 0 gives 0.6; it
            // multiplies whatever value is already held.
            this.attackMultiplier *= 0.9f + (power - 60) / 200f;
            this.setAttacking();
        }
    }

    @Override
    public double getAttributeValue(Holder<Attribute> attribute) {
        // Only attack damage is scaled; speed and every other attribute read through unchanged.
        if (attribute == Attributes.ATTACK_DAMAGE) {
            return this.attackMultiplier * super.getAttributeValue(attribute);
        }
        return super.getAttributeValue(attribute);
    }

    //region Sitting

    @Override
    public boolean wabIsSitting() {
        // Sitting is stored in the horse's standing (rearing) flag, so every isStanding check also
        // means sitting.
        return this.isStanding();
    }

    @Override
    public void wabSetSitting(boolean sitting) {
        // Returns early when nothing changes, so the sit or stand sound only plays on a real
        // change.
        if (sitting == this.wabIsSitting()) return;

        this.setStanding(sitting);
        this.playSound(this.isStanding() ? WabSounds.CHARGER_SIT.get() : WabSounds.CHARGER_STAND_UP.get());
    }

    @Override
    public boolean wabIsOwner(Player player) {
        return this.isTamed() && player.getUUID().equals(this.getOwnerUUID());
    }

    @Override
    public void wabOpenInventory(Player player) {
        if (this.isTamed())
            this.openCustomInventoryScreen(player);
    }

    //endregion

    @Override
    public boolean canMate(Animal otherAnimal) {
        if (otherAnimal == this) {
            return false;
        } else if (!(otherAnimal instanceof Charger charger)) {
            return false;
        } else {
            // Both partners must be free of riders and mounts, adult and in love.
            return this.canParent() && charger.canParent();
        }
    }

    protected boolean canParent() {
        return !this.isVehicle() && !this.isPassenger() && !this.isBaby() && this.isInLove();
    }

    /**
     * All three controllers are evaluated each frame, so the baby, base-state and attack layers
     * play together.
     */
    public void registerControllers(AnimatableManager.ControllerRegistrar controller) {
        controller.add(Charger.baby(this));
        controller.add(Charger.state(this));
        controller.add(Charger.attack(this));
    }

    /**
     * Plays the baby pose while young; otherwise it resets and stops, so the animation restarts
     * cleanly if needed again.
     */
    private static <T extends LivingEntity & GeoAnimatable> AnimationController<T> baby(T entity) {
        return new AnimationController<>(entity, "baby", 1, state -> {
            if (entity.isBaby()) {
                return state.setAndContinue(BABY);
            } else {
                state.getController().forceAnimationReset();
                return PlayState.STOP;
            }
        });
    }

    /**
     * Driven by the synced ATTACKING flag, so it lasts the full 20-tick server attack window.
     */
    private static AnimationController<Charger> attack(Charger entity) {
        return new AnimationController<>(entity, "attack", 1, state -> {
            if (entity.isAttacking()) {
                return state.setAndContinue(ATTACK);
            } else {
                state.getController().forceAnimationReset();
                return PlayState.STOP;
            }
        });
    }

    /**
     * Picks a new state only once the current state's duration has run out. Priority is sitting,
     * then charging, then running or walking, then idle; setState may replace the choice with a
     * transition state.
     */
    private static AnimationController<Charger> state(Charger charger) {
        return new AnimationController<>(charger, "state", 1, state -> {
            if (charger.tickLeft <= 0) {
                if (charger.isStanding()) {
                    charger.setState(State.SIT);
                } else if (charger.isCharging()) {
                    charger.setState(State.CHARGE);
                } else if (charger.isMoving) {
                    if (charger.isRunning()) {
                        charger.setState(State.RUN);
                    } else {
                        charger.setState(State.WALK);
                    }
                } else {
                    charger.setState(State.IDLE);
                }
            }
            return state.setAndContinue(charger.getState().animation);
        });
    }

    /**
     * Duration is in client ticks and blocks re-selection until it expires; isSitting groups the
     * states that setState bridges with the sit and stand transitions.
     */
    public enum State {
        IDLE(RawAnimation.begin().thenPlay("misc.idle"), true),
        AGGRESSIVE(RawAnimation.begin().thenPlay("misc.aggressive"), 40, false),
        WALK(RawAnimation.begin().thenPlay("move.walk"), true),
        RUN(RawAnimation.begin().thenPlay("move.run"), true),
        CHARGE(RawAnimation.begin().thenPlay("move.charge"), false),
        IDLE_TO_SIT(RawAnimation.begin().thenPlay("sit.sit"), 10, true, false),
        SIT(RawAnimation.begin().thenPlay("sit.idle"), 0, true, false),
        SCRATCH(RawAnimation.begin().thenPlay("sit.scratch"), 74, true, false),
        SIT_TO_IDLE(RawAnimation.begin().thenPlay("sit.stand_up"), 15, false, false),
        ;

        public final RawAnimation animation;
        public final int duration;
        public final boolean isSitting;
        public final boolean canTurnHead;

        /**
         * Duration 0 lets the controller replace the state on the very next frame.
         */
        State(RawAnimation animation, boolean canTurnHead) {
            this(animation, 0, canTurnHead);
        }

        State(RawAnimation animation, int duration, boolean canTurnHead) {
            this(animation, duration, false, canTurnHead);
        }

        State(RawAnimation animation, int duration, boolean isSitting, boolean canTurnHead) {
            this.animation = animation;
            this.duration = duration;
            this.isSitting = isSitting;
            this.canTurnHead = canTurnHead;
        }
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    public State getState() {
        State[] values = State.values();
        // An out-of-range ordinal maps to the nearest end of the enum instead of throwing.
        return values[Mth.clamp(this.entityData.get(STATE), 0, values.length - 1)];
    }

    /**
     * Entering any sitting state from a non-sitting one first plays IDLE_TO_SIT for 10 ticks,
     * after which the SIT request passes unchanged. Leaving sit plays SIT_TO_IDLE for 15 ticks;
     * AGGRESSIVE requested while sitting also becomes SIT_TO_IDLE.
     */
    public void setState(State state) {
        if (state.isSitting && !this.getState().isSitting)
            state = State.IDLE_TO_SIT;

        else if (!state.isSitting && this.getState().isSitting)
            state = State.SIT_TO_IDLE;

        this.tickLeft = state.duration;
        this.entityData.set(STATE, state.ordinal());
    }

    //region Getters and setters

    public boolean isAttacking() {
        return this.entityData.get(ATTACKING);
    }

    /**
     * Calls during an active window are ignored, so the sound and the 20-tick timer are not
     * restarted mid-attack.
     */
    public void setAttacking() {
        if (this.attackTickLeft <= 0) {
            this.playSound(
                    WabSounds.CHARGER_ATTACK.get(),
                    this.getSoundVolume() * 2f,
                    this.getVoicePitch()
            );
            this.attackTickLeft = 20;
            this.entityData.set(ATTACKING, true);
        }
    }

    public boolean isCharging() {
        return this.entityData.get(IS_CHARGING);
    }

    public void setCharging(boolean charging) {
        this.entityData.set(IS_CHARGING, charging);
    }

    public boolean isAggressive() {
        return this.entityData.get(IS_AGGRESSIVE);
    }

    public void setAggressive() {
        this.aggressiveTickLeft = 600;
        this.entityData.set(IS_AGGRESSIVE, true);
        this.setState(State.AGGRESSIVE);
    }

    public void stopAggressivity() {
        this.aggressiveTickLeft = 0;
        this.entityData.set(IS_AGGRESSIVE, false);
        // Clearing the target through the overridden setTarget also makes the Charger stand.
        this.setTarget(null);
    }

    public boolean isRunning() {
        // True while sprinting, while the synced running flag is set, or throughout aggression.
        return this.isSprinting() || this.entityData.get(IS_RUNNING) || this.isAggressive();
    }

    public void setRunning(boolean isRunning) {
        this.entityData.set(IS_RUNNING, isRunning);
    }

    //endregion

    //region Multipart entity stuff

    @Override
    public boolean isMultipartEntity() {
        return true;
    }

    @Nullable
    @Override
    public PartEntity<?>[] getParts() {
        return this.subEntities;
    }

    @Override
    public void setId(int id) {
        super.setId(id);
        // Parts take the ids that follow the body's, matching the block reserved in the
        // constructor.
        for (int i = 0; i < this.subEntities.length; i++)
            this.subEntities[i].setId(id + i + 1);
    }

    //endregion

    //region Sounds

    @Override
    protected void playStepSound(BlockPos pos, BlockState block) {
        // The counter is post-incremented, so counts 0, 1 and 2 stay silent and 3 plays: one step
        // sound per four grounded steps.
        if (this.onGround() && this.gallopSoundCounter++ >= 3) {
            this.playSound(this.getStepSound());
            this.gallopSoundCounter = 0;
        }
    }

    @Nullable
    @Override
    protected SoundEvent getAmbientSound() {
        return this.isStanding() ? WabSounds.CHARGER_IDLE_SIT.get() : WabSounds.CHARGER_IDLE.get();
    }

    @Nullable
    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return WabSounds.CHARGER_HURT.get();
    }

    protected SoundEvent getStepSound() {
        // The charge step sound overrides the run and walk sounds.
        if (this.isCharging())
            return WabSounds.CHARGER_CHARGE.get();
        return this.isRunning() ? WabSounds.CHARGER_RUN.get() : WabSounds.CHARGER_WALK.get();
    }

    //endregion

    //region Persistent anger

    @Override
    public int getRemainingPersistentAngerTime() {
        return this.entityData.get(DATA_REMAINING_ANGER_TIME);
    }

    @Override
    public void setRemainingPersistentAngerTime(int time) {
        this.entityData.set(DATA_REMAINING_ANGER_TIME, time);
    }

    @Override
    public void startPersistentAngerTimer() {
        // Draws a fresh random duration from the 20 to 39 second range each time anger starts.
        this.setRemainingPersistentAngerTime(PERSISTENT_ANGER_TIME.sample(random));
    }

    @Nullable @Override
    public UUID getPersistentAngerTarget() {
        return this.persistentAngerTarget;
    }

    @Override
    public void setPersistentAngerTarget(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }

    //endregion

    @Override
    public AABB getBoundingBoxForCulling() {
        // Widens the culling box by 2 blocks on x and z, so the model is not culled while its head
        // or tail is still on screen.
        return super.getBoundingBoxForCulling().inflate(2, 0, 2);
    }
}
