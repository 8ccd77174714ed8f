/*
 * Runs a rideable, tameable sea creature on top of the horse base: a multipart body, a
 * relax-and-tame cycle, coral feeding that recolours babies, a rider-driven leap out of water, and
 * an oxygen reservoir that a rider can draw from. The server counts relaxedTime down once per tick
 * and mirrors it, armour and taming eligibility into synced flags. The client's animation
 * controller reads those flags to pick a State, and setState inserts the transition states whose
 * durations are counted down by tickLeft. A jump starts in handleStartJump, then tick pulls
 * jumpVec down each tick and travel moves the body by it.
 */
package net.fendarix.wab.entity;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.VariantHolder;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.entity.PartEntity;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.config.WabWorldConfig;
import net.fendarix.wab.entity.goals.StaySeatedGoal;
import net.fendarix.wab.entity.goals.surfer.SurferCheckRelaxingGoal;
import net.fendarix.wab.entity.goals.surfer.SurferPanicGoal;
import net.fendarix.wab.entity.goals.surfer.SurferRandomStrollGoal;
import net.fendarix.wab.entity.goals.surfer.SurferTemptGoal;
import net.fendarix.wab.entity.part.WabEntityPart;
import net.fendarix.wab.entity.part.surfer.SurferHead;
import net.fendarix.wab.entity.part.surfer.SurferNeck;
import net.fendarix.wab.event.Keybindings;
import net.fendarix.wab.event.setup.CommonSetup;
import net.fendarix.wab.init.data.SurferVariantManager;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.init.world.WabItems;
import net.fendarix.wab.init.world.WabSounds;
import net.fendarix.wab.init.world.WabTriggers;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.system.NonnullDefault;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Combines horse riding and taming with GeckoLib animation, the rider's special-ability hook, a
 * variant keyed by a ResourceLocation, and sitting.
 */
@NonnullDefault
public class Surfer extends AbstractHorse implements GeoEntity, Keybindings.VehicleAbility, VariantHolder<ResourceLocation>, Sittable {
    /**
     * Maps each of the five coral fan items to a Variant; registerGoals turns its key set into the
     * ingredient for SurferTemptGoal. Map.of makes it immutable.
     */
    public static final Map<Item, Variant> ITEM_VARIANT_MAP = Map.of(
            Items.TUBE_CORAL_FAN, Variant.TUBE,
            Items.BRAIN_CORAL_FAN, Variant.BRAIN,
            Items.BUBBLE_CORAL_FAN, Variant.BUBBLE,
            Items.FIRE_CORAL_FAN, Variant.FIRE,
            Items.HORN_CORAL_FAN, Variant.HORN
    );

    /**
     * Holds the ordinal of the current State; getState clamps it into the enum's range before
     * indexing.
     */
    private static final EntityDataAccessor<Integer> STATE = SynchedEntityData.defineId(Surfer.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> HAS_ARMOR = SynchedEntityData.defineId(Surfer.class, EntityDataSerializers.BOOLEAN);
    /**
     * Mirrors relaxedTime > 0. setRelaxingTime and startSeenByPlayer keep it current for clients.
     */
    private static final EntityDataAccessor<Boolean> IS_RELAXING = SynchedEntityData.defineId(Surfer.class, EntityDataSerializers.BOOLEAN);
    /**
     * Set when a player starts tracking the entity, and cleared in tick once relaxedTime falls
     * below FRIENDLY_TIME_AFTER_RELAX; canBeTamed does not read it.
     */
    private static final EntityDataAccessor<Boolean> CAN_BE_TAMED = SynchedEntityData.defineId(Surfer.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> IS_RUNNING = SynchedEntityData.defineId(Surfer.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> IS_JUMPING = SynchedEntityData.defineId(Surfer.class, EntityDataSerializers.BOOLEAN);
    /**
     * Stores the variant as the string form of a ResourceLocation, so variants are not limited to
     * the Variant enum.
     */
    private static final EntityDataAccessor<String> CORAL_COLOR = SynchedEntityData.defineId(Surfer.class, EntityDataSerializers.STRING);
    private static final EntityDataAccessor<Boolean> SITTING = SynchedEntityData.defineId(Surfer.class, EntityDataSerializers.BOOLEAN);

    /**
     * GeckoLib keeps this entity's animation state here; getAnimatableInstanceCache hands it back.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * A baby that has eaten the same coral at least this many times has a COLOR_CHANGE_PROBABILITY
     * chance to recolour on each further feeding.
     */
    public static final int COLOR_START_TO_CHANGE = 32;
    /**
     * Feeding count at which recolouring is certain; the count is also capped here.
     */
    public static final int COLOR_CHANGE = 64;
    /**
     * With a 3% chance per feeding from the 32nd on, a baby usually recolours well before the 64th
     * feeding, which forces it.
     */
    public static final float COLOR_CHANGE_PROBABILITY = 0.03f;
    /**
     * Floor for the relaxedTime countdown, so the counter stops at -12000 and never keeps falling.
     */
    public static final int MIN_RELAXING_TIME = -12000;
    /**
     * Below this, tick clears scaredByPlayer and the taming flag, so a scare only lasts through
     * the friendly window.
     */
    public static final int FRIENDLY_TIME_AFTER_RELAX = -600; // 30 minecraft seconds
    /**
     * Largest distance, in blocks per tick, that the watched player may move between two ticks
     * without startling a relaxing surfer: 0.22 × 20 = 4.4 blocks per second.
     */
    private static final double VELOCITA_CHE_SPAVENTA = 0.22;
    /**
     * One refill costs 1200 units. The reservoir is capped at three refills (3600), and
     * readAdditionalSaveData falls back to that cap.
     */
    public static final int OXYGEN_SUPPLY = 20 * 60 * 1;

    /**
     * The neck, head and tail parts. Their ids follow this entity's id, and aiStep moves them each
     * tick.
     */
    private final WabEntityPart<Surfer>[] subEntities;
    /**
     * Client-side count of ticks the current transition animation still has to play; the
     * controller only picks a new State once it reaches zero.
     */
    private int tickLeft = 0;
    @Deprecated(forRemoval = true)
    private final Variant coralColor = Variant.BASE;
    /**
     * How many times in a row a base-coloured baby has eaten coralColorEating; eating a different
     * coral lowers it by 3.
     */
    private int coralEatenCount = 0;
    private ResourceLocation coralColorEating = LEGACY_VARIANTS.get(0);
    /**
     * Decremented once per server tick in tick, down to MIN_RELAXING_TIME.
     */
    private int relaxedTime = 0; // positive = relaxing time, negative = time before starting to relax
    @Nullable
    private Vec3 approachingPlayerPos = null;
    /**
     * Set when a fast approach startles the surfer. It blocks canBeTamed until relaxedTime drops
     * below FRIENDLY_TIME_AFTER_RELAX.
     */
    private boolean scaredByPlayer = false;
    /**
     * True while falling back after the upward part of a jump has ended; cleared on reaching
     * water.
     */
    private boolean isLandingJump = false;
    /**
     * Ticks left before an active jump is forcibly ended; -1 means no jump is in progress, and
     * handleStartJump checks for that.
     */
    private int abortJumpIn = -1;
    private int oxygen = 3600;
    @Nullable
    private Vec3 jumpVec = null;

    /**
     * Builds the three body parts before controls are set, and reserves entity ids for them.
     */
    public Surfer(EntityType<? extends AbstractHorse> animal, Level level) {
        super(animal, level);
        final var seduce = new SurferNeck(this);
        final var occhi = new SurferHead(this);
        final var coda = new WabEntityPart<>(this, 1.0f, 0.5f, 1.0f, 0.1f, 180.0f);

        this.subEntities = new WabEntityPart[] {
                seduce,
                occhi,
                coda
        };
        // Reserves one id for the body plus one per part. For example, if the counter holds 100,
        // getAndAdd returns 100 and moves the counter to 104; the body gets id 101, and the setId
        // override gives the parts 102, 103 and 104.
        this.setId(Surfer.ENTITY_COUNTER.getAndAdd(this.subEntities.length + 1) + 1);
        // The vanilla smooth swimming control: it turns at most 85° in pitch and 8° in yaw per
        // tick, uses a speed modifier of 1 both in and out of water, and keeps gravity on out of
        // water.
        this.moveControl = new SmoothSwimmingMoveControl(this, 85, 8, 1.0f, 1.0f, true);
        this.lookControl = new SmoothSwimmingLookControl(this, 10);
    }

    /**
     * Replaces the base max health with the configured value and fills health to match before the
     * vanilla spawn setup runs, so a new surfer starts at full configured health.
     */
    @Override
    @Nullable
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
        Optional.ofNullable(this.getAttribute(Attributes.MAX_HEALTH)).ifPresent(attribute -> attribute.setBaseValue(WabWorldConfig.SURFER_HEALTH.get()));
        this.setHealth(WabWorldConfig.SURFER_HEALTH.get().floatValue());
        return super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
    }

    /**
     * Lets a surfer spawn wherever the shared ancient-animal rules allow, and also anywhere that
     * has water directly below the spawn position.
     */
    public static boolean checkSpawn(EntityType<? extends Animal> pAnimal, LevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        return CommonSetup.checkAncientAnimalSpawnRules(pAnimal, pLevel, pSpawnType, pPos, pRandom) || pLevel.getFluidState(pPos.below()).is(FluidTags.WATER);
    }

    @Override
    public boolean checkSpawnObstruction(LevelReader levelReader) {
        return levelReader.isUnobstructed(this);
    }

    /**
     * A swim speed of 8 scales the base 0.1 movement speed when the surfer is pathing through
     * water.
     */
    public static AttributeSupplier.Builder getDefaultAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MOVEMENT_SPEED, 0.1)
                .add(Attributes.MAX_HEALTH, 30.0)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.3)
                .add(Attributes.JUMP_STRENGTH, 0.6)
                .add(Attributes.MOVEMENT_SPEED, 0.1)
                .add(NeoForgeMod.SWIM_SPEED, 8.0D)
                ;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(STATE, 0);
        builder.define(HAS_ARMOR, false);
        builder.define(IS_RELAXING, false);
        builder.define(CAN_BE_TAMED, false);
        builder.define(IS_RUNNING, false);
        builder.define(IS_JUMPING, false);
        builder.define(CORAL_COLOR, "wan_ancient_beasts:base");
        builder.define(SITTING, false);
    }

    /**
     * Saves the sitting flag, worn armour, variant string, coral feeding progress, relax counter
     * and oxygen.
     */
    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("Seduta", this.wabIsSitting());
        // The body slot holds the worn armour, and on load only a surfer armour item is put back there.
        if (!this.getBodyArmorItem().isEmpty()) {
            tag.put("ArmorItem", this.getBodyArmorItem().save(this.registryAccess()));
        }
        tag.putString("variant", this.entityData.get(Surfer.CORAL_COLOR));
        tag.putInt("coralEatenCount", this.coralEatenCount);
        tag.putString("coralEating", this.coralColorEating.toString());
        tag.putInt("relaxedTime", this.relaxedTime);
        tag.putInt("oxygen", this.oxygen);
    }

    /**
     * Reads both save layouts. Newer saves store variants as location strings. Older saves store
     * integer indices into LEGACY_VARIANTS, and getInt yields 0 (base) when a key is absent.
     */
    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        this.wabSetSitting(tag.getBoolean("Seduta"));
        // Armour is restored only if the stored stack parses and is a surfer armour item;
        // otherwise the body slot stays empty.
        if (tag.contains("ArmorItem", Tag.TAG_COMPOUND)) {
            ItemStack itemstack = ItemStack.parse(this.registryAccess(), tag.getCompound("ArmorItem")).orElse(ItemStack.EMPTY);
            if (!itemstack.isEmpty() && this.isBodyArmorItem(itemstack)) {
                this.setItemSlot(EquipmentSlot.BODY, itemstack);
            }
        }
        if (tag.contains("variant")) {
            // tryParse gives null for a malformed string, and then the base variant is used
            // instead.
            final ResourceLocation rc = ResourceLocation.tryParse(tag.getString("variant"));
            this.setVariant(rc == null ? LEGACY_VARIANTS.get(0) : rc);
        } else {
            this.setVariant(LEGACY_VARIANTS.get(tag.getInt("coralColor")));
        }
        this.coralEatenCount = tag.getInt("coralEatenCount");
        if (tag.contains("coralEating")) {
            final ResourceLocation rc = ResourceLocation.tryParse(tag.getString("coralEating"));
            this.coralColorEating = rc == null ? LEGACY_VARIANTS.get(0) : rc;
        } else {
            this.coralColorEating = LEGACY_VARIANTS.get(tag.getInt("coralColorEating"));
        }
        this.relaxedTime = tag.getInt("relaxedTime");
        // Entities saved without an oxygen value start with a full reservoir of 3600.
        this.oxygen = tag.contains("oxygen") ? tag.getInt("oxygen") : Surfer.OXYGEN_SUPPLY * 3;
    }


    /**
     * Sends the current relaxing, taming and armour state to a player who starts tracking the
     * entity.
     */
    @Override
    public void startSeenByPlayer(ServerPlayer player) {
        super.startSeenByPlayer(player);
        this.entityData.set(IS_RELAXING, this.relaxedTime > 0);
        // Tameable only inside the friendly window after relaxing: relaxedTime must be above -600
        // and below -15 (RELAX_TO_IDLE's duration), e.g. -300 qualifies, but -5 and -700 do not.
        this.entityData.set(CAN_BE_TAMED, !this.isTamed() && this.relaxedTime > Surfer.FRIENDLY_TIME_AFTER_RELAX && this.relaxedTime < -State.RELAX_TO_IDLE.duration && !this.scaredByPlayer);
        this.entityData.set(HAS_ARMOR, this.isWearingBodyArmor());
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return stack.is(Items.SEA_PICKLE);
    }

    @Override
    public boolean wabIsSitting() {
        return this.entityData.get(SITTING);
    }

    @Override
    public void wabSetSitting(boolean sitting) {
        this.entityData.set(SITTING, sitting);
        if (sitting) {
            this.getNavigation().stop();
        }
    }

    @Override
    public boolean wabIsOwner(Player player) {
        return this.isTamed() && player.getUUID().equals(this.getOwnerUUID());
    }

    @Override
    public void wabOpenInventory(Player player) {
        if (this.isTamed() && !this.isRelaxing()) {
            this.openCustomInventoryScreen(player);
        }
    }


    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(1, new StaySeatedGoal(this));
        this.goalSelector.addGoal(1, new SurferPanicGoal(this, 1.5D));
        this.goalSelector.addGoal(2, new SurferCheckRelaxingGoal(this, new BreedGoal(this, 1.0D)));
        this.goalSelector.addGoal(3, new SurferCheckRelaxingGoal(this, new TemptGoal(this, 1.0D, Ingredient.of(Items.SEA_PICKLE), false)));
        this.goalSelector.addGoal(4, new SurferTemptGoal(this, 1.0D, Ingredient.of(Surfer.ITEM_VARIANT_MAP.keySet().toArray(Item[]::new)), false));
        this.goalSelector.addGoal(5, new SurferCheckRelaxingGoal(this, new FollowParentGoal(this, 1.0D)));
        this.goalSelector.addGoal(6, new SurferRandomStrollGoal(this, 1.0D, 30));
        this.goalSelector.addGoal(7, new SurferCheckRelaxingGoal(this, new LookAtPlayerGoal(this, Player.class, 0.6f)));
        this.goalSelector.addGoal(8, new SurferCheckRelaxingGoal(this, new RandomLookAroundGoal(this)));
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        return new AmphibiousPathNavigation(this, level);
    }

    @Override
    @Nullable
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob mob) {
        return WabEntities.SURFER.get().create(level);
    }

    @Override
    public void spawnChildFromBreeding(ServerLevel level, Animal mate) {
        final ItemStack uovo = new ItemStack(WabBlocks.SURFER_EGG.get().asItem());
        final ItemEntity entita = new ItemEntity(level, this.position().x(), this.position().y(), this.position().z(), uovo);
        entita.setDefaultPickUpDelay();
        this.finalizeSpawnChildFromBreeding(level, mate, null);
        // The pitch is 0.5 plus a random offset in [-0.2, 0.2], so it ranges from 0.3 to 0.7.
        this.playSound(SoundEvents.SNIFFER_EGG_PLOP, 1.2F, (this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 0.5F);
        level.addFreshEntity(entita);
    }

    @Override
    public void travel(Vec3 travelVector) {
        if (this.isJumping()) {
            this.move(MoverType.SELF, this.getDeltaMovement());
        } else if (this.isInWater()) {
            this.moveRelative(this.getWaterSpeed(), travelVector);
            var currentMotion = this.getDeltaMovement();
            double targetYVelocity = 0;

            // While following a path, vertical speed is nudged 0.03 per tick toward the next
            // node's height. Otherwise, on half the ticks it drifts: down 0.002 with a rider, up
            // 0.005 without.
            if (this.getNavigation().isInProgress()) {
                var path = this.getNavigation().getPath();
                // Controllo se il path non è finito
                if (path != null && !path.isDone()) {
                    double dy = path.getNextNode().y - this.getY();
                    targetYVelocity = Math.signum(dy) * 0.03;
                }
            } else if (this.random.nextFloat() < 0.5f) {
                targetYVelocity = this.isVehicle() ? -0.002 : 0.005;
            }
            this.setDeltaMovement(currentMotion.x, targetYVelocity + currentMotion.y, currentMotion.z);

            this.move(MoverType.SELF, this.getDeltaMovement());
            // Damping by 0.9 per tick halves speed in about 7 ticks (0.9^7 ≈ 0.48), so swimming
            // coasts to a stop once input ends.
            this.setDeltaMovement(this.getDeltaMovement().scale(0.9));
        } else {
            super.travel(travelVector);
        }
    }

    /**
     * For example, a speed of 0.1 gives 0.18, which drops to 0.153 with armour and then rises to
     * about 0.199 when sprinting.
     */
    public float getWaterSpeed() {
        return this.getSpeed() * 1.8f * (this.isWearingArmor() ? 0.85f : 1f) * ( this.isSprinting() ? 1.3f : 1f );
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        final var stack = player.getItemInHand(hand);

        // Any interaction with an item the variant manager does not recognise wakes a relaxing
        // surfer; a recognised coral falls through so it can still be used to tame.
        if (this.isRelaxing() && SurferVariantManager.INSTANCE.get(stack.getItem()).isEmpty()) {
            if (!this.level().isClientSide) {
                this.setRelaxingTime(0);
            }
            return InteractionResult.sidedSuccess(this.level().isClientSide);
        }

        // Sneak-use toggles sitting, but only for tamed, awake surfers.
        if (player.isSecondaryUseActive() && !this.isRelaxing() && this.isTamed()) {
            this.wabToggleSitting(player);
            return InteractionResult.sidedSuccess(this.level().isClientSide);
        }

        // Breeding is decided on the server only, and only for an adult with no breeding cooldown
        // that can enter love mode.
        if (!this.level().isClientSide && !this.isBaby() && this.isFood(stack) && this.getAge() == 0 && this.canFallInLove()) {
            this.usePlayerItem(player, hand, stack);
            this.setInLove(player);
            return InteractionResult.SUCCESS;
        }

        final var variant = SurferVariantManager.INSTANCE.get(stack.getItem());

        // Coral is accepted from the tamed, from a relaxing untamed surfer that is not scared, and
        // from any baby.
        if (variant.isPresent() && (this.isTamed() || this.canBeTamed() || this.isBaby())) {
            boolean flag = false;
            // A base-coloured baby builds up feeding progress. Example: it eats tube coral 10
            // times (count 10), then brain coral once (count 7, target still tube). Once the count
            // is back at 0, the next coral becomes the new target.
            if (this.isBaby() && this.getVariant().equals(LEGACY_VARIANTS.get(0))) {
                if (!this.level().isClientSide) {
                    if (this.coralEatenCount <= 0) {
                        this.coralColorEating = variant.get();
                        this.coralEatenCount = 1;
                    } else if (this.coralColorEating.equals(variant.get())) {
                        this.coralEatenCount = Math.min(this.coralEatenCount + 1, Surfer.COLOR_CHANGE);
                        if (this.coralEatenCount == Surfer.COLOR_CHANGE || (this.coralEatenCount >= Surfer.COLOR_START_TO_CHANGE && this.random.nextFloat() <= Surfer.COLOR_CHANGE_PROBABILITY)) {
                            this.setVariant(variant.get());
                            // This branch only runs on the server, where the interacting player is
                            // a ServerPlayer.
                            WabTriggers.SURFER_VARIANT.get().trigger((ServerPlayer) player, variant.get());
                        }
                    } else {
                        this.coralEatenCount = Math.max(this.coralEatenCount - 3, 0);
                    }
                }
                flag = true;
            } else if (this.getVariant().equals(variant.get()) || this.getVariant().equals(LEGACY_VARIANTS.get(0))) {
                flag = true;
            }
            if (flag) {
                if (this.isBaby()) {
                    // Feeding speeds growth by about a tenth of the remaining time, per the
                    // vanilla age-up rules.
                    this.ageUp(this.getSpeedUpSecondsWhenFeeding(-this.getAge()), true);
                } else if (!this.level().isClientSide && !this.isTamed()) {
                    // Each accepted coral has a 1 in 5 chance to tame. Events 7 and 6 make the
                    // horse base show the success or failure taming particles.
                    if (this.random.nextInt(5) == 0) {
                        this.tameWithName(player);
                        if (player instanceof ServerPlayer chiSta) {
                            WabTriggers.SURFER_VARIANT.get().trigger(chiSta, this.getVariant());
                        }
                        this.level().broadcastEntityEvent(this, (byte) 7);
                    } else {
                        this.level().broadcastEntityEvent(this, (byte) 6);
                    }
                }
                this.usePlayerItem(player, hand, stack);
                return InteractionResult.sidedSuccess(this.level().isClientSide);
            }
        }

        // For a tamed surfer, the item's own interaction is tried first, then saddling, then
        // armour; anything else mounts the player.
        if (this.isTamed()) {
            if (!stack.isEmpty()) {
                InteractionResult interactionresult = stack.interactLivingEntity(player, this, hand);
                if (interactionresult.consumesAction()) {
                    return interactionresult;
                }
                if (!this.isSaddled() && stack.is(Items.SADDLE)) {
                    // A one-item copy goes into the saddle slot, while usePlayerItem shrinks the
                    // player's stack.
                    this.equipSaddle(stack.copyWithCount(1), SoundSource.PLAYERS);
                    this.usePlayerItem(player, hand, stack);
                    return InteractionResult.sidedSuccess(this.level().isClientSide);
                }
                if (this.isBodyArmorItem(stack) && !this.isWearingArmor()) {
                    this.equipBodyArmor(player, stack);
                    return InteractionResult.sidedSuccess(this.level().isClientSide);
                }
            }
            this.doPlayerRide(player);
            return InteractionResult.sidedSuccess(this.level().isClientSide);
        }

        return InteractionResult.PASS;
    }

    @Override
    public void aiStep() {
        super.aiStep();
        for (final WabEntityPart<Surfer> part : this.subEntities) {
            part.update();
        }
    }


    @Override
    public boolean hurt(DamageSource damageSource, float amount) {
        // Any damage wakes a relaxing surfer, even when the hit is then blocked.
        if (!this.level().isClientSide && this.isRelaxing()) {
            this.setRelaxingTime(0);
        }

        // The armour stack is read before damage is applied, and loses one durability only if
        // super.hurt reports that damage landed.
        final var armor = this.getBodyArmorItem();
        final boolean hurt = super.hurt(damageSource, amount);
        if (hurt && !armor.isEmpty()) {
            armor.hurtAndBreak(1, this, EquipmentSlot.BODY);
        }
        return hurt;
    }

    @Override
    public void playerTouch(Player player) {
        if (!this.level().isClientSide && this.isRelaxing()) {
            this.setRelaxingTime(0);
        }
    }

    public void giveOxygenSupply(Player player) {
        // Refills only when the player is in water or a bubble column and has less than 300 ticks
        // of air, setting air to 300. Each refill costs 1200 units, so a full reservoir covers
        // three refills.
        if (player.isInWaterOrBubble() && player.getAirSupply() < 20 * 15) {
            if (this.oxygen >= Surfer.OXYGEN_SUPPLY) {
                player.setAirSupply(20 * 15);
                this.oxygen -= Surfer.OXYGEN_SUPPLY;
            } else {
                player.displayClientMessage(Component.translatable("key.messages.wan_ancient_beasts.special_ability.not_enough_oxygen"), true);
            }
        }
    }

    @Override
    public void vehicleAbility(Player player) {
        // Only the server changes the player's air and the reservoir.
        if (!player.level().isClientSide) {
            this.giveOxygenSupply(player);
        }
    }

    @Override
    public void tick() {
        super.tick();

        // A surfer that gains a rider stops sitting, even if it was told to sit.
        if (!this.level().isClientSide && this.wabIsSitting() && this.isVehicle()) {
            this.wabSetSitting(false);
        }

        // The client only counts the animation hold timer down; all relaxing, oxygen and jump
        // logic runs on the server.
        if (this.level().isClientSide) {
            if (this.tickLeft > 0) {
                this.tickLeft--;
            }
        } else {
            if (this.relaxedTime < Surfer.FRIENDLY_TIME_AFTER_RELAX) {
                this.scaredByPlayer = false;
                this.entityData.set(CAN_BE_TAMED, false);
            }
            this.entityData.set(HAS_ARMOR, this.isWearingBodyArmor());
            // Any non-spectator player within 0.2 blocks of the hitbox wakes an untamed relaxing
            // surfer.
            if (this.relaxedTime > 0 && !this.isTamed()) {
                for (final var addosso : this.level().getEntitiesOfClass(Player.class, this.getBoundingBox().inflate(0.2))) {
                    if (addosso.isSpectator()) {
                        continue;
                    }
                    this.setRelaxingTime(0);
                    break;
                }
            }
            // The last tracked position carries over only while the surfer stays relaxed and
            // untamed; otherwise it is dropped, so the next sighting just records a position.
            final Vec3 previousPlayerPos = this.relaxedTime > 0 && !this.isTamed() ? this.approachingPlayerPos : null;
            this.approachingPlayerPos = null;
            if (this.relaxedTime > 0 && !this.isTamed()) {
                // Only the first non-sneaking, non-creative, non-spectator player within 12 blocks
                // horizontally and 6 vertically is checked. If that player covered more than 0.22
                // blocks since the last tick, the surfer wakes, roars and becomes scared.
                for (final var player : this.level().getEntitiesOfClass(Player.class, this.getBoundingBox().inflate(12.0, 6.0, 12.0))) {
                    if (player.isCrouching() || player.isCreative() || player.isSpectator()) {
                        continue;
                    }
                    if (previousPlayerPos != null && previousPlayerPos.distanceTo(player.position()) > Surfer.VELOCITA_CHE_SPAVENTA) {
                        this.setRelaxingTime(0);
                        this.level().playSound(null, this.getX(), this.getY(), this.getZ(), WabSounds.SURFER_ROAR.get(this.isBaby()), SoundSource.NEUTRAL, this.getSoundVolume(), this.getVoicePitch());
                        this.scaredByPlayer = true;
                        this.approachingPlayerPos = null;
                    }
                    this.approachingPlayerPos = player.position();
                    break;
                }
            }

            // Oxygen regenerates 1 per tick in water and 2 per tick out of it, so one refill's
            // worth comes back in 1200 or 600 ticks.
            this.oxygen = Math.min( this.oxygen + ( this.isInWater() ? 1 : 2 ), Surfer.OXYGEN_SUPPLY * 3 );
            // A positive value runs down to 0, which plays the wake sound through setRelaxingTime;
            // after that, the value keeps falling to the floor and measures time since relaxing
            // ended.
            this.setRelaxingTime(Math.max(this.relaxedTime - 1, Surfer.MIN_RELAXING_TIME));
            // Night or rain at the surfer's position cuts relaxing short at once.
            if ((this.level().isNight() || this.level().isRainingAt(this.blockPosition())) && this.relaxedTime > 0) {
                this.setRelaxingTime(0);
            }

            // Runs the jump over at most 30 ticks; when the countdown reaches 0, all jump state is
            // cleared no matter what phase it is in.
            if (this.abortJumpIn > 0) {
                this.abortJumpIn = Math.max(this.abortJumpIn - 1, 0);
                if (this.abortJumpIn == 0) {
                    this.setIsJumping(false);
                    this.isLandingJump = false;
                    this.jumpVec = null;
                    this.abortJumpIn = -1;
                }
                // While the jump starts in water, jumpVec is not lowered, so the body leaves the
                // water at full launch speed; gravity only applies once it is airborne.
                if (!this.isJumping() || this.isInWaterOrBubble()) {
                    if (this.isLandingJump) {
                        if (this.jumpVec != null) {
                            this.jumpVec = this.jumpVec.subtract(new Vec3(0, 0.08, 0));
                        }
                        // The landing phase ends once the body is back in water.
                        if (this.isInWaterOrBubble()) {
                            this.isLandingJump = false;
                            this.jumpVec = null;
                            this.abortJumpIn = -1;
                        }
                    }
                } else {
                    // Each airborne tick lowers the vertical speed by 0.08. A jump from force 0 (y
                    // 0.2) turns to landing on its 3rd tick, and one from force 100 (y 0.7) on its
                    // 9th.
                    if (this.jumpVec != null) {
                        this.jumpVec = this.jumpVec.subtract(new Vec3(0, 0.08, 0));
                        if (this.jumpVec.y < 0.0) {
                            this.setIsJumping(false);
                            this.isLandingJump = true;
                            this.level().playSound(null, this.getX(), this.getY(), this.getZ(), WabSounds.SURFER_JUMP_LANDING.get(this.isBaby()), SoundSource.NEUTRAL, this.getSoundVolume() * 0.8F, this.getVoicePitch());
                        }
                    }
                }
                // Overrides velocity every tick of the jump; travel's jumping branch then moves
                // the body by it.
                if (this.jumpVec != null) {
                    this.setDeltaMovement(this.jumpVec);
                }
            }
        }
    }

    @Override
    protected float nextStep() {
        if (!this.isInWaterOrAbove()) {
            this.level().playSound(null, this.getX(), this.getY(), this.getZ(), (this.isRunning() ? WabSounds.SURFER_RUN : WabSounds.SURFER_WALK).get(this.isBaby()), SoundSource.NEUTRAL, this.getSoundVolume() * 0.1F, this.getVoicePitch());
        } else {
            this.level().playSound(null, this.getX(), this.getY(), this.getZ(), this.getSwimSound(), SoundSource.NEUTRAL, this.getSoundVolume() * 0.08F, this.getVoicePitch());
        }
        return super.nextStep();
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controller) {
        controller.add(Surfer.move(this));
    }

    private static AnimationController<Surfer> move(Surfer surfer) {
        // Chooses a new State only once the current transition's hold time has run out. Checks go
        // from highest priority down: sitting, standing up, relaxing, jumping, water movement,
        // land movement, idle.
        return new AnimationController<>(surfer, "move", 1, state -> {
            if (surfer.tickLeft <= 0) {
                final var current = surfer.getState();
                if (surfer.wabIsSitting()) {
                    // Sitting first plays SITTING for 15 ticks, then loops IDLE_SITTING.
                    surfer.setState(current != State.SITTING && current != State.IDLE_SITTING ? State.SITTING : State.IDLE_SITTING);
                } else if (current == State.SITTING || current == State.IDLE_SITTING) {
                    surfer.setState(State.STAND_UP);
                } else if (surfer.isRelaxing()) {
                    surfer.setState(State.RELAX);
                } else if (surfer.isJumping()) {
                    surfer.setState(State.JUMP);
                } else if (surfer.isInWaterOrAbove() && (!surfer.onGround() || surfer.isInWaterOrBubble())) {
                    if (surfer.isMoving()) {
                        if (surfer.isRunning()) {
                            surfer.setState(State.FAST_SWIM);
                        } else {
                            surfer.setState(State.SWIM);
                        }
                    } else {
                        surfer.setState(State.IDLE_WATER);
                    }
                } else if (surfer.isMoving()) {
                    if (surfer.isRunning()) {
                        surfer.setState(State.RUN);
                    } else {
                        surfer.setState(State.WALK);
                    }
                } else {
                    surfer.setState(State.IDLE);
                }
            }
            return state.setAndContinue(surfer.getState().getAnimation());
        });
    }

    /**
     * Counts water blocks stacked upward from the surfer's own block; this is 0 when that block is
     * not water. canJump uses it to limit jumps to shallow depths.
     */
    public int distanceFromSurface() {
        int distance = 0;
        while (this.level().isWaterAt(this.blockPosition().above(distance))) {
            distance++;
        }
        return distance;
    }

    public boolean isMoving() {
        // Only horizontal motion counts, and any nonzero amount does, so slow drift still picks a
        // moving animation.
        return this.getDeltaMovement().x != 0D || this.getDeltaMovement().z != 0D;
    }

    public boolean isInWaterOrAbove() {
        // Also true when floating at the surface with water directly below the feet.
        return this.isInWaterOrBubble() || this.level().isWaterAt(this.blockPosition().below());
    }

    public void setRunning(boolean running) {
        this.entityData.set(Surfer.IS_RUNNING, running);
    }

    public boolean isRunning() {
        // True when either the rider has it sprinting or the synced running flag is set.
        return this.isSprinting() || this.entityData.get(Surfer.IS_RUNNING);
    }

    public State getState() {
        final var states = State.values();
        return states[Mth.clamp(this.entityData.get(Surfer.STATE), 0, states.length - 1)];
    }

    public void setState(State state) {
        // Inserts transitions. For example, asking for RELAX while walking gives IDLE_TO_RELAX for
        // 10 ticks; when that ends the controller asks again, and RELAX is accepted. Leaving RELAX
        // goes through RELAX_TO_IDLE, and jumps pass through JUMP_START and JUMP_END the same way.
        if (state == State.RELAX && this.getState() != State.RELAX && this.getState() != State.IDLE_TO_RELAX) {
            state = State.IDLE_TO_RELAX;
        } else if (state != State.RELAX && this.getState() == State.RELAX) {
            state = State.RELAX_TO_IDLE;
        } else if (state == State.JUMP && this.getState() != State.JUMP && this.getState() != State.JUMP_START) {
            state = State.JUMP_START;
        } else if (state != State.JUMP && this.getState() == State.JUMP) {
            state = State.JUMP_END;
        }
        // States with duration 0 set no hold, so the controller can re-evaluate on its next pass.
        this.tickLeft = state.getDuration();
        this.entityData.set(STATE, state.ordinal());
    }

    @Override
    protected Vec3 getRiddenInput(Player player, Vec3 vec3) {
        if (this.isInWaterOrBubble()) {
            return new Vec3(0.0, Math.max(Math.min(player.getXRot() / 2.0F, 25.0F), -25.0F) / -20.0f * Math.max(player.zza, 0.0F), Math.max(player.zza, 0.0F));
        } else {
            return new Vec3(0.0, 0.0, Math.max(player.zza, 0.0F));
        }
    }

    @Override
    protected float getRiddenSpeed(Player player) {
        // The base is 0.025 at the default 0.1 speed. In or above water it is scaled by 0.9, or
        // 0.7 when sprinting; on land, sprinting scales it by 1.2.
        return (float) this.getAttributeValue(Attributes.MOVEMENT_SPEED) * 0.25f * ( this.isInWaterOrAbove() ? this.isSprinting() ? 0.7f : 0.9f : this.isSprinting() ? 1.2f : 1f );
    }

    @Override
    protected void positionRider(Entity entity, MoveFunction moveFunction) {
        // Seats the rider 0.1 up and 0.2 behind the body's origin, rotated with the body yaw.
        final var offset = new Vec3(0.0, 0.1, -0.2).yRot(-this.yBodyRot * Mth.DEG_TO_RAD);
        moveFunction.accept(entity, this.getX() + offset.x, this.getY() + offset.y, this.getZ() + offset.z);
        this.clampRotation(entity);
    }

    @Override
    protected void tickRidden(Player player, Vec3 vec3) {
        // While jumping, the surfer keeps its facing and sprint state; otherwise it turns with the
        // rider each tick.
        if (!this.isJumping()) {
            final var rot = this.getRiddenRotation(player);
            this.setRot(rot.y, rot.x);
            final float yRot = this.getYRot();
            this.yHeadRot = yRot;
            this.yBodyRot = yRot;
            this.yRotO = yRot;

            this.setSprinting(player.isSprinting());
        }
    }

    /**
     * Keeps the rider's yaw within 160° of the mount's. For example, with the mount at 0° and the
     * rider at 170°, the rider is pulled back to 160°, and yRotO is shifted by the same amount to
     * avoid a visual snap.
     */
    private void clampRotation(Entity pEntity) {
        pEntity.setYBodyRot(this.getYRot());
        float f = pEntity.getYRot();
        float f1 = Mth.wrapDegrees(f - this.getYRot());
        float f2 = Mth.clamp(f1, -160.0F, 160.0F);
        pEntity.yRotO += f2 - f1;
        f += f2 - f1;
        pEntity.setYRot(f);
        pEntity.setYHeadRot(f);
    }

    @Override
    public boolean isPushedByFluid() {
        return false;
    }

    @Override
    public boolean isImmobile() {
        // A relaxing surfer cannot move.
        return super.isImmobile() || this.isRelaxing();
    }

    @Override
    public boolean canBeCollidedWith() {
        // Other entities collide with it as a solid box only while it is relaxing.
        return this.isRelaxing();
    }

    @Override
    public boolean isBodyArmorItem(ItemStack itemStack) {
        return itemStack.is(WabItems.SURFER_ARMOR.get());
    }

    public boolean isWearingArmor() {
        // Reads the synced flag, which tick refreshes from the body slot each server tick, so
        // client and server agree.
        return this.entityData.get(HAS_ARMOR);
    }

    @Override
    public boolean canUseSlot(EquipmentSlot slot) {
        return true;
    }

    @Override
    public boolean canJump() {
        // A jump needs the surfer in or just above water, not already jumping, and at most 5 water
        // blocks above it.
        return super.canJump() && this.isInWaterOrAbove() && !this.isJumping() && this.distanceFromSurface() <= 5;
    }

    @Override
    public boolean isJumping() {
        return this.entityData.get(IS_JUMPING);
    }

    @Override
    public void setIsJumping(boolean isJumping) {
        super.setIsJumping(isJumping);
        this.entityData.set(IS_JUMPING, isJumping);
    }

    /**
     * Left empty so the horse's own jump never runs; handleStartJump drives the leap instead.
     */
    @Override
    public void onPlayerJump(int power) {
    }

    @Override
    public void handleStartJump(int playerForce) {
        if (this.abortJumpIn != -1) {
            // A jump is already in progress
            return;
        }

        this.setIsJumping(true);
        final double rotYRad = Math.toRadians(Optional.ofNullable(this.getControllingPassenger()).map(Entity::getYRot).orElse(0.0f));

        // Calcola il vettore di movimento
        this.jumpVec = new Vec3(
                -Math.sin(rotYRad) * ( 0.15 + playerForce / 200.0),
                0.2 + playerForce / 200.0,
                Math.cos(rotYRad) * ( 0.15 + playerForce / 200.0)
        );
        this.abortJumpIn = 20 * 3 / 2;   // 1,5 secondi

        this.level().playSound(null, this.getX(), this.getY(), this.getZ(), WabSounds.SURFER_JUMP_START.get(this.isBaby()), SoundSource.NEUTRAL, this.getSoundVolume() * 0.5F, this.getVoicePitch());

        // Only a full-power jump of 100 or more fires the max-jump trigger.
        if (this.getControllingPassenger() instanceof ServerPlayer player && playerForce >= 100) {
            WabTriggers.SURFER_MAX_JUMP.get().trigger(player);
        }
    }

    @Override
    public boolean canSprint() {
        return true;
    }

    @Override
    public void setSprinting(boolean sprinting) {
        // Roars only on the server, when a ridden surfer goes from not sprinting to sprinting.
        if (!this.level().isClientSide && !this.isSprinting() && sprinting && this.getControllingPassenger() != null) {
            this.level().playSound(null, this.getX(), this.getY(), this.getZ(), WabSounds.SURFER_ROAR.get(this.isBaby()), SoundSource.NEUTRAL, this.getSoundVolume(), this.getVoicePitch());
        }
        super.setSprinting(sprinting);
    }

    @Override
    public void setCustomName(@Nullable Component component) {
        super.setCustomName(component);
        if (this.level().isClientSide) {
            return;
        }

        if (component == null) {
            return;
        }

        if (!component.getString().equalsIgnoreCase("silver")) {
            return;
        }

        for (final var entity : this.level().getEntitiesOfClass(ServerPlayer.class, AABB.ofSize(this.position(), 6, 6, 6))) {
            WabTriggers.SURFER_VARIANT.get().trigger(entity, LEGACY_VARIANTS.getLast());
        }
    }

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
        for (int i = 0; i < this.subEntities.length; i++) {
            this.subEntities[i].setId(id + i + 1);
        }
    }

    @Override
    public boolean canMate(Animal animal) {
        if (animal instanceof Surfer surfer) {
            return this != surfer && this.canParent() && surfer.canParent();
        }
        return false;
    }

    @Override
    protected boolean canParent() {
        return !this.isVehicle() && !this.isPassenger() && !this.isBaby() && this.isInLove();
    }

    @Override
    public boolean canEatGrass() {
        return false;
    }

    public boolean isScaredByPlayer() {
        return this.scaredByPlayer;
    }

    @Deprecated
    public static Variant parseVariantFromItem(Item item) {
        final ResourceLocation rc = BuiltInRegistries.ITEM.getKey(item);
        if (rc == BuiltInRegistries.ITEM.getDefaultKey()) {
            return Variant.BASE;
        }
        return Variant.parseVariant(rc.getPath().replace("_coral_fan", ""));
    }

    public boolean isRelaxing() {
        return this.entityData.get(IS_RELAXING);
    }

    public boolean isAwake() {
        // True only once relaxedTime is below -15, i.e. after the RELAX_TO_IDLE animation's length
        // has passed since relaxing ended.
        return this.relaxedTime < -State.RELAX_TO_IDLE.getDuration();
    }

    public void setRelaxingTime(int time) {
        // Plays the relax or wake sound only when the value crosses zero, so the per-tick calls
        // from tick stay silent, and it always resyncs IS_RELAXING.
        if (time > 0 && this.relaxedTime <= 0) {
            this.level().playSound(null, this.getX(), this.getY(), this.getZ(), WabSounds.SURFER_IDLE_TO_RELAX.get(this.isBaby()), SoundSource.NEUTRAL, this.getSoundVolume(), this.getVoicePitch());
        } else if (time <= 0 && this.relaxedTime > 0) {
            this.level().playSound(null, this.getX(), this.getY(), this.getZ(), WabSounds.SURFER_RELAX_TO_IDLE.get(this.isBaby()), SoundSource.NEUTRAL, this.getSoundVolume(), this.getVoicePitch());
        }
        this.relaxedTime = time;
        this.entityData.set(IS_RELAXING, this.relaxedTime > 0);
    }

    public int getRelaxingTime() {
        return this.relaxedTime;
    }

    public boolean canBeTamed() {
        // Tameable while relaxing, untamed and not scared; mobInteract uses this to decide whether
        // coral can tame an adult.
        return !this.isTamed() && this.isRelaxing() && !this.isScaredByPlayer();
    }

    @Override
    protected void playGallopSound(SoundType soundType) { }

    @Override
    @Nullable
    protected SoundEvent getAmbientSound() {
        if (this.isRelaxing()) {
            return WabSounds.SURFER_RELAX.get(this.isBaby());
        }
        return this.isInWaterOrAbove() ? WabSounds.SURFER_IDLE_WATER.get(this.isBaby()) : WabSounds.SURFER_IDLE.get(this.isBaby());
    }

    protected SoundEvent getSwimSound() {
        return this.isRunning() ? WabSounds.SURFER_FAST_SWIM.get(this.isBaby()) : WabSounds.SURFER_SWIM.get(this.isBaby());
    }

    @Override
    @Nullable
    protected SoundEvent getHurtSound(DamageSource source) {
        return WabSounds.SURFER_HURT.get();
    }

    @Override
    @Nullable
    protected SoundEvent getDeathSound() {
        return WabSounds.SURFER_DEATH.get(this.isBaby());
    }

    @Override
    protected float getSoundVolume() {
        return 0.9f;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public void setVariant(ResourceLocation pVariant) {
        this.entityData.set(Surfer.CORAL_COLOR, pVariant.toString());
    }

    @Override
    public ResourceLocation getVariant() {
        if (this.getDisplayName().getString().equalsIgnoreCase("silver")) {
            return WanAncientBeasts.resource("silver");
        }
        return ResourceLocation.tryParse(this.entityData.get(Surfer.CORAL_COLOR));
    }

    /**
     * Order matters: old saves store an index into this list, so index 0 is base and the last
     * entry is silver, matching Variant's order.
     */
    public static final List<ResourceLocation> LEGACY_VARIANTS = Stream.of("base", "tube", "brain", "bubble", "fire", "horn", "silver").map(WanAncientBeasts::resource).toList();

    /**
     * Older enum form of the variants; parseVariant falls back to BASE for any unmatched name.
     */
    public enum Variant implements StringRepresentable {
        BASE("base"),
        TUBE("tube"),
        BRAIN("brain"),
        BUBBLE("bubble"),
        FIRE("fire"),
        HORN("horn"),
        SILVER("silver");

        private final String name;

        Variant(String name) {
            this.name = name;
        }

        public static Variant parseVariant(String name) {
            for (Variant surfervariant : values()) {
                if (surfervariant.getSerializedName().equals(name)) {
                    return surfervariant;
                }
            }

            return Variant.BASE;
        }

        @Override
        public String getSerializedName() {
            return this.name;
        }
    }

    /**
     * Each state pairs an animation with whether the head may turn and a hold duration in ticks; a
     * duration of 0 lets the controller switch right away.
     */
    public enum State {
        IDLE(RawAnimation.begin().thenPlay("misc.idle"), true),
        WALK(RawAnimation.begin().thenPlay("move.walk"), true),
        RUN(RawAnimation.begin().thenPlay("move.run"), true),
        IDLE_TO_RELAX(RawAnimation.begin().thenPlay("misc.idle_to_relax"), false, 10),
        RELAX(RawAnimation.begin().thenPlay("misc.relax"), false),
        RELAX_TO_IDLE(RawAnimation.begin().thenPlay("misc.relax_to_idle"), false, 15),
        IDLE_WATER(RawAnimation.begin().thenPlay("misc.idle_water"), true),
        SWIM(RawAnimation.begin().thenPlay("move.swim"), false),
        FAST_SWIM(RawAnimation.begin().thenPlay("move.fast_swim"), false),
        JUMP_START(RawAnimation.begin().thenPlay("jump.start"), false, 10),
        JUMP(RawAnimation.begin().thenPlay("jump.pose"), false),
        JUMP_END(RawAnimation.begin().thenPlay("jump.end"), false, 15),
        SITTING(RawAnimation.begin().thenPlay("move.sitting"), false, 15),
        IDLE_SITTING(RawAnimation.begin().thenPlay("move.idle_sitting"), false),
        STAND_UP(RawAnimation.begin().thenPlay("move.stand_up"), false, 15);

        private final RawAnimation animation;
        private final boolean turnHead;
        private final int duration;

        State(RawAnimation animation, boolean turnHead) {
            this(animation, turnHead, 0);
        }

        State(RawAnimation animation, boolean turnHead, int duration) {
            this.animation = animation;
            this.turnHead = turnHead;
            this.duration = duration;
        }

        public RawAnimation getAnimation() {
            return this.animation;
        }

        public boolean canTurnHead() {
            return this.turnHead;
        }

        public int getDuration() {
            return this.duration;
        }
    }

    @Override
    public AABB getBoundingBoxForCulling() {
        return super.getBoundingBoxForCulling().inflate(2.0);
    }
}
