/*
 * A tameable, rideable, multi-part mob built on the chested-horse base, with sitting, breeding by
 * egg, trampling and block breaking. On the client, tick() works out isMoving and counts tickLeft
 * down, and the GeckoLib walk controller picks a State once tickLeft reaches zero. setState slips
 * in start, stop and sit transitions, then stores the ordinal in the synced STATE value. On the
 * server, tick() clears sitting while ridden and damages nearby mobs when sprinting, and aiStep()
 * updates the neck part and breaks tagged blocks. The constructor reserves one id per part, and
 * setId passes ids on to the parts.
 */
package net.fendarix.wab.entity;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.horse.AbstractChestedHorse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.entity.PartEntity;
import net.neoforged.neoforge.event.EventHooks;
import net.fendarix.wab.config.WabWorldConfig;
import net.fendarix.wab.entity.goals.StaySeatedGoal;
import net.fendarix.wab.entity.goals.walker.WalkerBreedGoal;
import net.fendarix.wab.entity.goals.walker.WalkerPanicGoal;
import net.fendarix.wab.entity.inventory.WalkerInventoryMenu;
import net.fendarix.wab.entity.part.WabEntityPart;
import net.fendarix.wab.init.data.WabTags;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.init.world.WabSounds;

import org.jetbrains.annotations.NotNull;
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

@NonnullDefault
public class Walker extends AbstractChestedHorse implements PlayerRideableJumping, Saddleable, MenuProvider, GeoEntity, Sittable {
    /**
     * Synced sitting flag: read by wabIsSitting, saved under "Seduta", and cleared by the server
     * tick whenever the walker has a rider.
     */
    private static final EntityDataAccessor<Boolean> SITTING = SynchedEntityData.defineId(Walker.class, EntityDataSerializers.BOOLEAN);
    /**
     * Holds the ordinal of a State rather than the enum itself, so reordering State constants
     * changes what every stored value means.
     */
    public static final EntityDataAccessor<Integer> STATE = SynchedEntityData.defineId(Walker.class, EntityDataSerializers.INT);

    private static final RawAnimation BABY = RawAnimation.begin().thenPlay("misc.baby");
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Parts whose ids follow this entity's id; the array length decides how many extra ids the
     * constructor reserves.
     */
    private final WabEntityPart<Walker> [] subEntities;
    /**
     * Ticks left in the current timed State; the walk controller only picks a new state once this
     * is zero or less, and the client tick decrements it.
     */
    private int tickLeft = 0;
    /**
     * Set only on the client each tick, from horizontal velocity and ground or fluid contact.
     */
    private boolean isMoving = false;

    public Walker(EntityType<? extends AbstractChestedHorse> animal, Level level) {
        super(animal, level);
        final var neck = new WabEntityPart<>(this, 1f, 5.8f, 2.4f, 3f);
        // subEntities must be assigned before setId runs, because the overridden setId loops over
        // this array.
        subEntities = new WabEntityPart[]{neck};
        // reserve consecutive ids for the sub-entities
        setId(ENTITY_COUNTER.getAndAdd(subEntities.length + 1) + 1);
        ((GroundPathNavigation)this.navigation).setCanWalkOverFences(true); /* Lets the walker path over fences */
    }

    @Override
    @Nullable
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
        // Base values come from config at spawn, overriding getDefaultAttributes; walkers loaded
        // from save data skip this and keep their stored attributes.
        Optional.ofNullable(this.getAttribute(Attributes.MAX_HEALTH)).ifPresent(a -> a.setBaseValue(WabWorldConfig.WALKER_HEALTH.get()));
        Optional.ofNullable(this.getAttribute(Attributes.ARMOR)).ifPresent(a -> a.setBaseValue(WabWorldConfig.WALKER_ARMOR.get()));
        Optional.ofNullable(this.getAttribute(Attributes.ARMOR_TOUGHNESS)).ifPresent(a -> a.setBaseValue(WabWorldConfig.WALKER_ARMOR_TOUGHNESS.get()));

        // Runs after MAX_HEALTH is raised, because setHealth clamps to the current maximum and
        // would otherwise cap the new value.
        this.setHealth(WabWorldConfig.WALKER_HEALTH.get().floatValue());

        return super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public void wabOpenInventory(Player player) {
        // Only tamed walkers go further; openCustomInventoryScreen adds the server, rider and
        // adult checks.
        if (isTamed()) {
            openCustomInventoryScreen(player);
        }
    }

    @Override
    public boolean wabIsSitting() {
        return this.entityData.get(SITTING);
    }

    @Override
    public void wabSetSitting(boolean sitting) {
        this.entityData.set(SITTING, sitting);
        if (sitting) {
            // Stopping the current path keeps a walker that has just been seated from finishing
            // its old route.
            this.getNavigation().stop();
        }
    }

    @Override
    public boolean wabIsOwner(Player pPlayer) {
        // getOwnerUUID can be null on an untamed walker; equals then returns false, and the
        // isTamed check comes first anyway.
        return isTamed() && pPlayer.getUUID().equals(this.getOwnerUUID());
    }

    @Override
    public void addAdditionalSaveData(CompoundTag pCompound) {
        super.addAdditionalSaveData(pCompound);
        // The key must match the one read in readAdditionalSaveData, or sitting is lost on reload.
        pCompound.putBoolean("Seduta", this.wabIsSitting());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag pCompound) {
        super.readAdditionalSaveData(pCompound);
        // Goes through wabSetSitting, so a walker loaded while seated also has its navigation
        // stopped.
        this.wabSetSitting(pCompound.getBoolean("Seduta"));
    }

    /**
     * Left empty so the horse base does not randomise health, speed or jump; values come only from
     * the defaults and config.
     */
    protected void randomizeAttributes(RandomSource pRandom) {}

    public static AttributeSupplier.Builder getDefaultAttributes() {
        // finalizeSpawn later replaces health, armor and toughness with config values; speed,
        // jump, step height and knockback resistance stay as listed here.
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 200.0)
                .add(Attributes.KNOCKBACK_RESISTANCE, 2.147483647E9)
                .add(Attributes.ARMOR_TOUGHNESS, 4)
                .add(Attributes.ARMOR, 10)
                .add(Attributes.JUMP_STRENGTH, 0.1)
                .add(Attributes.MOVEMENT_SPEED, 0.12)
                .add(Attributes.STEP_HEIGHT, 1.5);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);

        // 0 is the ordinal of IDLE, so a new walker starts idle.
        builder.define(STATE, 0);
        builder.define(SITTING, false);
    }


    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(1, new FloatGoal(this));
        // FloatGoal and StaySeatedGoal share priority 1 and can run together; panic at 2 outranks
        // breeding, tempting and wandering.
        this.goalSelector.addGoal(1, new StaySeatedGoal(this));
        this.goalSelector.addGoal(2, new WalkerPanicGoal(this, 1.25));

        this.goalSelector.addGoal(3, new WalkerBreedGoal(this, 1D));
        // Tempts with the same three items isFood accepts.
        this.goalSelector.addGoal(4, new TemptGoal(this, 1D, Ingredient.of(Items.SPORE_BLOSSOM, Items.AZALEA_LEAVES, Items.FLOWERING_AZALEA_LEAVES), false));
        this.goalSelector.addGoal(5, new FollowParentGoal(this, 1.0D));
        this.goalSelector.addGoal(6, new WaterAvoidingRandomStrollGoal(this, 1));
        this.goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 0.6f));
        this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));

    }

    public int getInventorySize() {
        // With a chest, 7 columns give 7 * 7 + 1 = 50 slots; without one, the size is 1.
        return this.getInventoryColumns() * 7 + 1;
    }

    /**
     * Returns true when the item was used. The branches are checked in order: azalea grows a baby;
     * spore blossom tries taming an untamed baby, or any untamed walker for a creative player;
     * otherwise spore blossom puts an adult in love.
     */
    protected boolean handleEating(Player pPlayer, ItemStack pStack) {
        if ((pStack.is(Items.AZALEA_LEAVES) || pStack.is(Items.FLOWERING_AZALEA_LEAVES)) && this.isBaby()) {
            this.level().addParticle(ParticleTypes.HAPPY_VILLAGER, this.getRandomX(1.0D), this.getRandomY() + 0.5D, this.getRandomZ(1.0D), 0.0D, 0.0D, 0.0D);
            // Baby age is negative, so at age -24000 the call gets 24000 ticks and, by
            // AgeableMob's formula, ageUp receives 24000 / 20 * 0.1 = 120 seconds.
            this.ageUp(getSpeedUpSecondsWhenFeeding(-this.getAge()), true);
            return true;
        } else  if (pStack.is(Items.SPORE_BLOSSOM) && (this.isBaby() || pPlayer.isCreative()) && !isTamed()) {
            // One chance in three to tame; on failure, entity event 6 is broadcast to clients
            // instead.
            if (this.random.nextInt(3) == 0) {
                tameWithName(pPlayer);
            } else {
                this.level().broadcastEntityEvent(this, (byte) 6);
            }
            return true;
        } else if (pStack.is(Items.SPORE_BLOSSOM) && !isBaby() && !isInLove() && (this.level().isClientSide || this.getAge() == 0)) {
            this.setInLove(pPlayer);
            return true;
        }
        return false;
    }

    @Override
    public @NotNull InteractionResult mobInteract(@NotNull Player pPlayer, @NotNull InteractionHand pHand) {
        // Sneak-use by anyone on a tamed, unridden walker toggles sitting before feeding is tried,
        // so sneaking with food in hand never feeds.
        if (pPlayer.isSecondaryUseActive() && isTamed() && !this.isVehicle()) {
            wabToggleSitting(pPlayer);
            return InteractionResult.sidedSuccess(this.level().isClientSide);
        }

        final var itemInHand = pPlayer.getItemInHand(pHand);
        if (this.handleEating(pPlayer, itemInHand)) {
            // The item is only used up after handleEating confirmed it was applied.
            usePlayerItem(pPlayer, pHand, itemInHand);
            return InteractionResult.sidedSuccess(this.level().isClientSide);
        }

        // Any other interaction falls through to the horse base, such as mounting, saddling or
        // adding a chest.
        return super.mobInteract(pPlayer, pHand);
    }

    public void openCustomInventoryScreen(Player pPlayer) {
        // Opens only on the server, for a tamed adult that either has no riders or is carrying
        // this player.
        if (!this.level().isClientSide && (!this.isVehicle() || this.hasPassenger(pPlayer)) && this.isTamed() && !this.isBaby()) {
            // The menu's extra data is the entity id followed by the column count, in that order.
            pPlayer.openMenu(this, (buffer) -> {
                buffer.writeInt(this.getId());
                buffer.writeInt(this.getInventoryColumns());
            });
        }
    }

    public int getInventoryColumns() {
        // Having a chest is the only thing that enables the storage grid; 7 columns with a chest,
        // none without.
        return this.hasChest() ? 7 : 0;
    }
    public net.minecraft.world.SimpleContainer getInventory() { return this.inventory; }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int pContainerId, Inventory pPlayerInventory, Player pPlayer) {
        // Uses the same column count written into the open-menu buffer, so both sides build the
        // same layout.
        return new WalkerInventoryMenu(pContainerId, pPlayerInventory, this.getInventory(), this, this.getInventoryColumns());
    }

    @Nullable
    @Override
    public AgeableMob getBreedOffspring(ServerLevel pLevel, AgeableMob pOtherParent) {
        // Returns a new walker, but spawnChildFromBreeding is overridden here and never calls it.
        return WabEntities.WALKER.get().create(pLevel);
    }

    @Override
    public void spawnChildFromBreeding(ServerLevel pLevel, Animal pMate) {
        // Breeding drops a walker egg item at this walker's position instead of spawning a baby.
        final var stack = new ItemStack(WabBlocks.WALKER_EGG.get().asItem());
        final var entity = new ItemEntity(pLevel, this.position().x(), this.position().y(), this.position().z(), stack);
        entity.setDefaultPickUpDelay();
        // A null child still runs the base parent handling after breeding, without any offspring.
        finalizeSpawnChildFromBreeding(pLevel, pMate, null);
        // Pitch is 0.5 plus up to ±0.2 from the difference of two random floats, so it falls
        // between 0.3 and 0.7.
        playSound(SoundEvents.SNIFFER_EGG_PLOP, 1.2F, (this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 0.5F);
        pLevel.addFreshEntity(entity);
    }

    @Override
    public boolean isFood(ItemStack pStack) {
        return pStack.getItem() == Items.AZALEA_LEAVES || pStack.getItem() == Items.FLOWERING_AZALEA_LEAVES || pStack.getItem() == Items.SPORE_BLOSSOM;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controller) {
        // The walk and baby controllers run side by side, so the baby animation can layer over
        // movement states.
        controller.add(walk(this));
        controller.add(baby(this));
    }

    private static <T extends LivingEntity & GeoAnimatable> AnimationController<T> baby(T entity) {
        // Loops the baby animation while young; once grown, the reset makes it start fresh if it
        // is ever needed again.
        return new AnimationController<>(entity, "baby", 1, state -> {
            if (entity.isBaby()) {
                return state.setAndContinue(BABY);
            }
            state.getController().forceAnimationReset();
            return PlayState.STOP;
        });
    }

    private static AnimationController<Walker> walk(Walker walker) {
        return new AnimationController<>(walker, "walk", 1, state -> {
            // Timed states play out fully: starting from IDLE, a move requests WALK, setState
            // turns it into START_WALK with 18 ticks, and only when those run out does WALK
            // follow.
            if (walker.tickLeft <= 0) {
                final var current = walker.getState();
                if (walker.wabIsSitting()) {
                    // Sitting plays SITTING for 25 ticks, then stays in IDLE_SITTING, which has no
                    // duration and is picked again each time.
                    walker.setState(current == State.SITTING || current == State.IDLE_SITTING ? State.IDLE_SITTING : State.SITTING);
                } else if (current == State.SITTING || current == State.IDLE_SITTING) {
                    // Leaving a seated state always goes through STAND_UP for 25 ticks before any
                    // walk or idle state.
                    walker.setState(State.STAND_UP);
                } else if (walker.isMoving) walker.setState(walker.isSprinting() ? State.RUN : State.WALK);
                else walker.setState(State.IDLE);
            }
            return state.setAndContinue(walker.getState().getAnimation());
        }).setParticleKeyframeHandler(particleKeyframeEvent -> {

        });
    }

    @Override
    public void tick() {
        super.tick();
        if (!this.level().isClientSide) {
            // Checked on the server every tick, so mounting a seated walker makes it stand.
            if (this.wabIsSitting() && this.isVehicle()) {
                this.wabSetSitting(false);
            }
        }

        if (this.level().isClientSide) {
            // Motion through the air does not count, so a walker that is jumping or falling does
            // not start walking animations.
            this.isMoving = (this.getDeltaMovement().x != 0  || this.getDeltaMovement().z != 0)
                    && (this.onGround() || this.isInFluidType());

            if (this.tickLeft > 0) this.tickLeft--;


            // The else belongs to the inner if: outside water, any non-IDLE state plays a step
            // every 12 game ticks when sprinting and every 15 when not.
            if (this.getState() != State.IDLE && !this.isInWaterOrBubble())
                if (this.isSprinting() && this.level().getGameTime() % 12 == 0)
                    this.level().playLocalSound(this.getX(), this.getY(), this.getZ(), WabSounds.WALKER_STEP.get(), SoundSource.NEUTRAL, 1F, 1F, false);
                else if (!this.isSprinting() && this.level().getGameTime() % 15 == 0)
                    this.level().playLocalSound(this.getX(), this.getY(), this.getZ(), WabSounds.WALKER_STEP.get(), SoundSource.NEUTRAL, 1F, 1F, false);
        } else {
            // a sprinting walker tramples nearby living entities
            if (this.isSprinting() && this.level().getGameTime() % 10 == 0) {
                // Runs every 10 ticks over a box widened 3.7 blocks sideways and 1 block
                // vertically, dealing 2 mob-attack damage to each living entity found.
                for (var entity : this.level().getEntitiesOfClass(LivingEntity.class, this.getBoundingBox().inflate(3.7D, 1.0D, 3.7D))) {
                    // Skips every Walker, including this one, and its own passengers.
                    if (entity instanceof Walker || this.hasPassenger(entity)) continue;
                    entity.hurt(new DamageSource(this.level().registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(DamageTypes.MOB_ATTACK)), 2);
                }
            }
        }
    }


    @Override
    public void aiStep() {
        super.aiStep();
        // Parts update after the base AI and movement step of each tick.
        for (var part : subEntities) part.update();

        // Blocks are only broken while the walker is ridden and pushing into a wall, and only if
        // the grief event hook allows it.
        if (this.isAlive() && this.isVehicle() && this.horizontalCollision
                && EventHooks.canEntityGrief(this.level(), this)) {

            var aabb = this.getBoundingBox().inflate(.2D);
            // Covers every block the box inflated by 0.2 touches; box x from 1.0 to 3.0 becomes
            // 0.8 to 3.2 and floors to blocks 0 through 3.
            for(var pos : BlockPos.betweenClosed(Mth.floor(aabb.minX), Mth.floor(aabb.minY), Mth.floor(aabb.minZ),
                    Mth.floor(aabb.maxX), Mth.floor(aabb.maxY), Mth.floor(aabb.maxZ))) {
                var state = this.level().getBlockState(pos);
                if (state.is(WabTags.Blocks.BEAST_DESTROY)) {
                    // The true argument drops the broken block as items.
                    this.level().destroyBlock(pos, true, this);
                }
            }
        }
    }

    public State getState() {
        final var states = State.values();
        // Clamping keeps an out-of-range synced value from throwing; 9 would read as STAND_UP, the
        // last constant.
        return states[Mth.clamp(this.entityData.get(STATE), 0, states.length - 1)];
    }

    public void setState(State state) {
        // check if this state follows the start_walk animation
        if ((state == State.WALK || state == State.RUN) && this.getState() == State.IDLE) {
            state = State.START_WALK;
        } // check if this state follows the stop_walk animation
        else if (state == State.IDLE && (this.getState() == State.WALK || this.getState() == State.RUN)) {
            state = State.STOP_WALK;
        }

        // States with duration 0 leave tickLeft at 0, so the controller may replace them at its
        // next check.
        this.tickLeft = state.getDuration();
        this.entityData.set(STATE, state.ordinal());
    }

    protected boolean canAddPassenger(Entity pPassenger) {
        // Up to four riders, and only once tamed; positionRider has a seat for each of the four
        // indexes.
        return this.getPassengers().size() < 4 && this.isTamed();
    }

    protected void positionRider(Entity pPassenger, Entity.MoveFunction pCallback) {
        // The seat comes from the passenger's order: seats 0 and 1 sit side by side at height
        // 3.85, and seats 2 and 3 sit lower at 3.25 and 1.3 blocks further back.
        final var seatNumber = this.getPassengers().indexOf(pPassenger);

        if (seatNumber >= 0) {
            final var isPlayer1 = seatNumber == 0;

            var x = -.75;
            var y = 3.85;
            var z = .5;

            if (!isPlayer1) {
                if (seatNumber == 1) {
                    x = .75;
                } else if (seatNumber == 2) {
                    y = 3.25;
                    z = -1.3;
                } else if (seatNumber == 3) {
                    y = 3.25;
                    x = .75;
                    z = -1.3;
                }
            }

            // The seat offset is turned by body yaw in radians; at yaw 90 seat 0's (-0.75, 3.85,
            // 0.5) becomes (-0.5, 3.85, -0.75).
            final var offset = new Vec3(x, y, z)
                    .yRot(-this.yBodyRot * ((float)Math.PI / 180F));

            pCallback.accept(pPassenger, this.getX() + offset.x, this.getY() + offset.y, this.getZ() + offset.z);
            this.clampRotation(pPassenger);
        }
    }

    public void onPassengerTurned(Entity pEntityToUpdate) {
        // The controlling rider's yaw steers the walker, so only the other passengers are limited.
        if (this.getControllingPassenger() != pEntityToUpdate) this.clampRotation(pEntityToUpdate);
    }

    /**
     * Keeps a rider within 160 degrees of the walker's yaw: walker at 0 and rider at 170 gives a
     * difference of 170, clamped to 160, so the rider is moved back 10 degrees to 160.
     */
    private void clampRotation(Entity pEntity) {
        pEntity.setYBodyRot(this.getYRot());
        final var riderYaw = pEntity.getYRot();
        final var yawDiff = Mth.wrapDegrees(riderYaw - this.getYRot());
        final var clampedDiff = Mth.clamp(yawDiff, -160.0F, 160.0F);
        // yRotO gets the same shift, so the clamp does not show as a jump in interpolated
        // rotation.
        pEntity.yRotO += clampedDiff - yawDiff;
        final var newYaw = riderYaw + clampedDiff - yawDiff;
        pEntity.setYRot(newYaw);
        pEntity.setYHeadRot(newYaw);
    }

    @Nullable
    @Override
    public LivingEntity getControllingPassenger() {
        // Steering needs a saddle and a living first passenger; otherwise null, and the walker is
        // not controlled.
        if (!getPassengers().isEmpty() && this.isSaddled()) {
            if (getPassengers().get(0) instanceof LivingEntity livingEntity) return livingEntity;
        }
        return null;
    }

    @Override
    protected Vec3 getPassengerAttachmentPoint(Entity pEntity, EntityDimensions pDimensions, float pScale) {
        // A fixed point, whatever the dimensions or scale passed in.
        return new Vec3(0, 3.7, 0);
    }

    @Override
    protected float getRiddenSpeed(Player pPlayer) {
        // With the default speed of 0.12, a rider moves at 0.09 while walking and the full 0.12
        // while sprinting.
        final var speedOffset = pPlayer.isSprinting() ? 0 : -.03f;

        return (float) this.getAttributeValue(Attributes.MOVEMENT_SPEED) + speedOffset;
    }

    @Override
    public boolean canSprint() {
        return true;
    }

    @Override
    protected boolean canPerformRearing() {
        // Turns off the horse's rearing.
        return false;
    }

    @Override
    public boolean canMate(Animal pOtherAnimal) {
        // Only pairs with a different Walker, and both must pass canParent.
        if (pOtherAnimal == this || !(pOtherAnimal instanceof Walker walker)) return false;
        return canParent() && walker.canParent();
    }

    @Override
    protected boolean canParent() {
        // A parent must be in love, adult, and neither carrying riders nor riding anything.
        return !this.isVehicle() && !this.isPassenger() && !this.isBaby() && this.isInLove();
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
    public void setId(int pId) {
        super.setId(pId);

        // Part i gets pId + i + 1, matching the block of ids the constructor reserves.
        for (int i = 0; i < this.subEntities.length; i++) { // Update ID for sub-entities
            this.subEntities[i].setId(pId + i + 1);
        }
    }

    @Override
    public boolean canBeCollidedWith() {
        // Babies cannot be collided with, so other entities pass through them.
        return !this.isBaby();
    }

    @Override
    protected @Nullable SoundEvent getDeathSound() {
        return WabSounds.WALKER_DEATH.get();
    }

    @Override
    protected @Nullable SoundEvent getHurtSound(DamageSource pDamageSource) {
        return WabSounds.WALKER_HIT.get();
    }

    @Override
    protected @Nullable SoundEvent getAmbientSound() {
        return WabSounds.WALKER_IDLE.get();
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * Animation states synced by ordinal; the constructor without a duration gives 0, which lets
     * the controller replace the state right away.
     */
    public enum State {
        IDLE(RawAnimation.begin().thenPlay("misc.idle")),
        START_WALK(RawAnimation.begin().thenPlay("move.start_walk"), 18),
        WALK(RawAnimation.begin().thenPlay("move.walk")),
        RUN(RawAnimation.begin().thenPlay("move.run")),
        STOP_WALK(RawAnimation.begin().thenPlay("move.stop_walk"), 12),
        SITTING(RawAnimation.begin().thenPlay("move.sitting"), 25),
        IDLE_SITTING(RawAnimation.begin().thenPlay("move.idle_sitting")),
        STAND_UP(RawAnimation.begin().thenPlay("move.stand_up"), 25);

        private final RawAnimation animation;
        private final int duration;

        State(RawAnimation animation) {
            this.animation = animation;
            this.duration = 0;
        }

        State(RawAnimation animation, int duration) {
            this.animation = animation;
            this.duration = duration;
        }

        public RawAnimation getAnimation() {
            return animation;
        }

        public int getDuration() {
            return duration;
        }
    }

    @Override
    public AABB getBoundingBoxForCulling() {
        // Stretching the culling box 7 blocks up and 4 blocks to each side keeps the tall model
        // drawn while its base hitbox is off screen.
        return super.getBoundingBoxForCulling().expandTowards(0, 7, 0).inflate(4, 0, 4);
    }
}
