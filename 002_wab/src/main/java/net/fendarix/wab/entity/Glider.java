/*
 * A tamable, breedable flying animal with a separate head hitbox and GeckoLib animations driven by
 * a synced state number. Each time the "state" animation controller runs and no timed state is
 * still playing, it asks setState for fly, dance, sit or idle; setState swaps in takeoff and
 * landing states, sets their countdown in tickLeft and resets the flap-sound timer that tick reads
 * on the client to play sounds. The partying flag is set near a playing jukebox, sent over a
 * packet, saved in NBT, freezes movement and lets the server drop feathers. Pufferfish tames,
 * salmon heals, grows or breeds, and breeding drops an egg item instead of a child.
 */
package net.fendarix.wab.entity;

import java.util.Optional;

import net.minecraft.core.BlockPos;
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
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.entity.PartEntity;
import net.neoforged.neoforge.network.PacketDistributor;
import net.fendarix.wab.config.WabWorldConfig;
import net.fendarix.wab.entity.goals.common.FlyFollowOwnerGoal;
import net.fendarix.wab.entity.goals.common.FlyPanicGoal;
import net.fendarix.wab.entity.goals.common.RandomFlyGoal;
import net.fendarix.wab.entity.part.WabEntityPart;
import net.fendarix.wab.entity.part.WabEntityPartHead;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.init.world.WabItems;
import net.fendarix.wab.init.world.WabSounds;
import net.fendarix.wab.network.bidirection.GliderPartyingPacket;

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
public class Glider extends TamableAnimal implements FlyingAnimal, GeoEntity, Sittable {
    /**
     * Holds the ordinal of a State value and is synced to clients; getState clamps it, so
     * reordering the enum changes what stored numbers mean.
     */
    public static final EntityDataAccessor<Integer> STATE = SynchedEntityData.defineId(Glider.class, EntityDataSerializers.INT);
    private static final RawAnimation BABY = RawAnimation.begin().thenPlay("misc.baby");
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    @Nullable
    private BlockPos jukebox;
    /**
     * Saved to NBT, sent to each player who starts tracking the glider, and read by isImmobile,
     * the state controller and the server feather drop.
     */
    private boolean partying;
    /**
     * Ticks left in a timed state (25 for START_FLYING, 30 for STOP_FLYING, 0 for the rest). The
     * state controller picks no new state while this is above zero, and only the client-side tick
     * counts it down.
     */
    private int tickLeft = 0;
    /**
     * -1 means no flap sounds; while flying it counts down from 60 and plays a flap at 60 and at
     * 30.
     */
    private int flapTick = -1;
    private final WabEntityPart<Glider>[] subEntities;

    public Glider(EntityType<Glider> animal, Level level) {
        super(animal, level);
        // The single head part; aiStep updates it and setId gives it the id right after the
        // glider's.
        WabEntityPartHead<Glider> head = new WabEntityPartHead<>(this, 0.6f, 1.1f, 0.8f, 0.3f);
        this.subEntities = new WabEntityPart[]{head};
        // Reserves one id for the glider plus one per part. With the counter at 100, getAndAdd(2)
        // returns 100 and moves the counter to 102; the glider takes 101 and the setId override
        // gives the head 102.
        this.setId(ENTITY_COUNTER.getAndAdd(this.subEntities.length + 1) + 1);
        this.moveControl = new FlyingMoveControl(this, 10, false);
        // A negative malus makes the pathfinder treat fire and fire-damage cells as impassable.
        this.setPathfindingMalus(PathType.DANGER_FIRE, -1.0f);
        this.setPathfindingMalus(PathType.DAMAGE_FIRE, -1.0f);
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
        // Health comes from the world config only here, at spawn; the base value is replaced when
        // the attribute exists and current health is then set to match, so the glider starts full.
        Optional.ofNullable(this.getAttribute(Attributes.MAX_HEALTH)).ifPresent(attribute ->
                attribute.setBaseValue(WabWorldConfig.GLIDER_HEALTH.get()));
        this.setHealth(WabWorldConfig.GLIDER_HEALTH.get().floatValue());
        return super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
    }

    /**
     * Base attributes for registration; finalizeSpawn overwrites max health with the configured
     * value.
     */
    public static AttributeSupplier.Builder getDefaultAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 25.0)
                .add(Attributes.MOVEMENT_SPEED, 0.2)
                .add(Attributes.FLYING_SPEED, 0.5);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Starts at 0, which getState reads as IDLE.
        builder.define(STATE, 0);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag pCompound) {
        super.addAdditionalSaveData(pCompound);
        // Only partying is persisted; state, tickLeft and flapTick start over after a reload.
        pCompound.putBoolean("partying", this.partying);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag pCompound) {
        super.readAdditionalSaveData(pCompound);
        this.partying = pCompound.getBoolean("partying");
    }

    @Override
    protected void registerGoals() {
        // Lower numbers win when goals compete, so floating and panic come before sitting,
        // breeding, following the owner, tempting and wandering.
        this.goalSelector.addGoal(1, new FloatGoal(this));
        this.goalSelector.addGoal(2, new FlyPanicGoal(this, 1.2));
        this.goalSelector.addGoal(3, new SitWhenOrderedToGoal(this));
        this.goalSelector.addGoal(4, new BreedGoal(this, 1.0));
        this.goalSelector.addGoal(5, new FlyFollowOwnerGoal(this, 1.0, 16f, 5f));
        this.goalSelector.addGoal(6, new TemptGoal(this, 1, Ingredient.of(Items.PUFFERFISH), false));
        this.goalSelector.addGoal(7, new RandomFlyGoal(this, 1));
        this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 0.6f));
        this.goalSelector.addGoal(9, new RandomLookAroundGoal(this));
    }

    protected PathNavigation createNavigation(Level world) {
        FlyingPathNavigation flyingpathnavigator = new FlyingPathNavigation(this, world);
        // Flying navigation that does not open doors but may path while floating in water.
        flyingpathnavigator.setCanOpenDoors(false);
        flyingpathnavigator.setCanFloat(true);
        return flyingpathnavigator;
    }

    @Override
    public void startSeenByPlayer(ServerPlayer player) {
        // Sends the current partying flag to the player who just began tracking the glider, so a
        // client joining mid-party sees the dance.
        PacketDistributor.sendToPlayer(player,new GliderPartyingPacket(this.getId(), this.partying));
    }

    /**
     * Left empty so no fall distance is ever turned into fall damage.
     */
    protected void checkFallDamage(double pY, boolean pOnGround, BlockState pState, BlockPos pPos) {}

    @Nullable
    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob pOtherParent) {
        return (AgeableMob) WabEntities.GLIDER.get().create(level);
    }

    @Override
    public void spawnChildFromBreeding(ServerLevel level, Animal mate) {
        // Breeding drops a glider egg item at this glider's position with the default pickup delay
        // instead of spawning a child; finalizeSpawnChildFromBreeding gets a null child and still
        // handles the parents' breeding bookkeeping.
        net.minecraft.world.item.ItemStack itemstack = new net.minecraft.world.item.ItemStack(WabBlocks.GLIDER_EGG.get().asItem());
        net.minecraft.world.entity.item.ItemEntity item = new net.minecraft.world.entity.item.ItemEntity(level, this.position().x(), this.position().y(), this.position().z(), itemstack);
        item.setDefaultPickUpDelay();
        this.finalizeSpawnChildFromBreeding(level, mate, null);
        // Pitch is 0.5 plus a random spread of up to 0.2 either way, so it lies between 0.3 and
        // 0.7.
        this.playSound(SoundEvents.SNIFFER_EGG_PLOP, 1.2f, (this.random.nextFloat() - this.random.nextFloat()) * 0.2f + 0.5f);
        level.addFreshEntity(item);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Salmon is the breeding food, used by BreedGoal's love checks and by the salmon branch of
        // mobInteract.
        return stack.getItem() == Items.SALMON;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controller) {
        // Two controllers run side by side: "state" for the main body animation and "baby" layered
        // on top.
        controller.add(state(this), baby(this));
    }

    /**
     * Loops the baby animation while the entity is a baby; otherwise the animation is reset so it
     * starts fresh if it is needed again.
     */
    private static <T extends LivingEntity & GeoAnimatable> AnimationController<T> baby(final T entity) {
        return new AnimationController<>(entity, "baby", 1, state -> {
            if (entity.isBaby()) {
                return state.setAndContinue(BABY);
            }
            state.getController().forceAnimationReset();
            return PlayState.STOP;
        });
    }

    /**
     * Priority runs fly (moving and airborne), then dance, then sit, then idle. The choice is
     * skipped while tickLeft is positive so takeoff and landing play to the end, but the current
     * state's animation is returned every time.
     */
    private static AnimationController<Glider> state(Glider glider) {
        return new AnimationController<>(glider, "state", 1, state -> {
            if (glider.tickLeft <= 0) {
                if (state.isMoving() && glider.isFlying())
                    glider.setState(State.FLY);
                else if (glider.isPartying())
                    glider.setState(State.DANCE);
                else if (glider.isInSittingPose()) {
                    glider.setState(State.SIT);
                } else
                    glider.setState(State.IDLE);
            }
            return state.setAndContinue(glider.getState().getAnimation());
        });
    }

    public State getState() {
        State[] states = State.values();
        // Out-of-range synced values are clamped: 9 reads as DANCE (index 6) and -2 as IDLE.
        return states[Mth.clamp(this.entityData.get(STATE), 0, states.length - 1)];
    }

    /**
     * Requests are rewritten into transitions: FLY from an idle-flagged state (IDLE, SIT, DANCE)
     * becomes START_FLYING, and an idle-flagged request while in FLY becomes STOP_FLYING. From
     * IDLE a FLY request gives START_FLYING with tickLeft 25; 25 ticks later the next FLY request
     * finds START_FLYING, which is not idle-flagged, and sets FLY directly.
     */
    public void setState(State state) {
        if (state == State.FLY && this.getState().isIdle()) {
            state = State.START_FLYING;
        } else if (state.isIdle() && this.getState() == State.FLY) {
            state = State.STOP_FLYING;
        }
        // Entering FLY restarts the flap cycle at 60, while a repeated FLY request leaves it
        // counting. The switch into STOP_FLYING also leaves it alone, so flaps keep playing
        // through the landing until a later setState made outside FLY sets -1.
        if (state == State.FLY && this.getState() != State.FLY) {
            flapTick = 60;
        } else if (this.getState() != State.FLY) {
            flapTick = -1;
        }
        // Untimed states set 0, letting the controller choose again on its next pass.
        this.tickLeft = state.getDuration();
        this.entityData.set(STATE, state.ordinal());
    }

    @Override
    public void tick() {
        super.tick();
        // Sound checks run before tickLeft is decremented in the same tick. The takeoff sound
        // plays when tickLeft equals 10, 15 ticks into START_FLYING; the landing sound plays on
        // the first tick of STOP_FLYING, while tickLeft still equals 30.
        if (this.level().isClientSide) {
            if (this.getState() == State.START_FLYING && this.tickLeft == State.START_FLYING.getDuration() - 15) {
                this.level().playLocalSound(this.getX(), this.getY(), this.getZ(), WabSounds.GLIDER_FLAP_START.get(), SoundSource.NEUTRAL, 1.0f, 1.0f, false);
            } else if (this.getState() == State.STOP_FLYING && this.tickLeft == State.STOP_FLYING.getDuration()) {
                this.level().playLocalSound(this.getX(), this.getY(), this.getZ(), WabSounds.GLIDER_LANDING.get(), SoundSource.NEUTRAL, 1.0f, 1.0f, false);
            }
            if (this.flapTick >= 0) {
                if (this.flapTick == 60 || this.flapTick == 30) {
                    this.level().playLocalSound(this.getX(), this.getY(), this.getZ(), WabSounds.GLIDER_FLAP.get(), SoundSource.NEUTRAL, 1.0f, 1.0f, false);
                }
                this.flapTick--;
                // Wrapping from 0 back to 60 keeps the gap even: a flap at 60, one at 30, then 30
                // more ticks to the next flap at 60.
                if (this.flapTick == 0) {
                    this.flapTick = 60;
                }
            }
            if (this.tickLeft > 0) {
                this.tickLeft--;
            }
        } else {
            // Checked only on game ticks divisible by 60 with a 1 in 12 chance, so a partying
            // glider drops a feather about once every 720 ticks on average.
            if (this.isPartying() && this.level().getGameTime() % 60 == 0 && this.random.nextInt(12) == 0) {
                net.minecraft.world.item.ItemStack itemstack = new net.minecraft.world.item.ItemStack(WabItems.GLIDER_FEATHER.get());
                net.minecraft.world.entity.item.ItemEntity item = new net.minecraft.world.entity.item.ItemEntity(this.level(), this.position().x, this.position().y, this.position().z, itemstack);
                item.setDefaultPickUpDelay();
                this.level().playSound(null, this.getX(), this.getY(), this.getZ(), SoundEvents.WOOL_FALL, SoundSource.NEUTRAL, 1.2f, (this.random.nextFloat() - this.random.nextFloat()) * 0.2f + 0.5f);
                this.level().addFreshEntity(item);
            }
        }
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // Parts are moved after the body's AI and movement step so the head tracks the glider's
        // new position.
        for (WabEntityPart<Glider> part : this.subEntities) {
            part.update();
        }
    }

    @Override
    protected boolean isImmobile() {
        // A partying glider cannot move, so it stays in place while dancing.
        return super.isImmobile() || this.isPartying();
    }

    @Override
    public void setRecordPlayingNearby(BlockPos pPos, boolean pIsPartying) {
        // Stores the flag locally and sends it with the glider's id to the server.
        this.jukebox = pPos;
        this.partying = pIsPartying;
        PacketDistributor.sendToServer(new GliderPartyingPacket(this.getId(), pIsPartying));
    }

    public boolean isPartying() {
        return this.partying;
    }

    public void setPartying(boolean partying) {
        this.partying = partying;
    }

    @Override
    public boolean hurt(DamageSource pSource, float pAmount) {
        if (this.isInvulnerableTo(pSource)) {
            return false;
        } else {
            if (!this.level().isClientSide) {
                // Any damage the glider is not immune to cancels a sit order on the server; the
                // sitting pose itself is not cleared here.
                this.setOrderedToSit(false);
            }

            return super.hurt(pSource, pAmount);
        }
    }

    @Override
    public InteractionResult mobInteract(Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.getItemInHand(pHand);
        // Untamed only: the pufferfish is used up on both sides, but the server alone rolls the 1
        // in 3 taming chance and broadcasts a success or a failure event.
        if (!this.isTame() && itemstack.is(Items.PUFFERFISH)) {
            this.usePlayerItem(pPlayer, pHand, itemstack);
            if (!this.level().isClientSide) {
                if (this.random.nextInt(3) == 0) {
                    this.tame(pPlayer);
                    this.level().broadcastEntityEvent(this, (byte)7);
                } else {
                    this.level().broadcastEntityEvent(this, (byte)6);
                }
            }

            return InteractionResult.sidedSuccess(this.level().isClientSide);
        }
        // Salmon heals 2 if the glider is hurt. Otherwise it ages a baby, or puts an adult that is
        // not in love and off its breeding cooldown into love. A healthy adult already in love falls
        // through to the sit toggle.
        if (this.isFood(itemstack)) {
            if (this.getHealth() < this.getMaxHealth()) {
                this.usePlayerItem(pPlayer, pHand, itemstack);
                this.heal(2);
                return InteractionResult.sidedSuccess(this.level().isClientSide);
            } else if (this.isBaby()) {
                this.usePlayerItem(pPlayer, pHand, itemstack);
                // getAge is negative for babies, so -getAge is the ticks left until adulthood;
                // ageUp takes off a tenth of that time in seconds.
                this.ageUp(getSpeedUpSecondsWhenFeeding(-this.getAge()), true);
                return InteractionResult.sidedSuccess(this.level().isClientSide);
            } else if (!this.isBaby() && !this.isInLove() && (this.level().isClientSide || this.getAge() == 0)) {
                this.usePlayerItem(pPlayer, pHand, itemstack);
                this.setInLove(pPlayer);
                return InteractionResult.sidedSuccess(this.level().isClientSide);
            }
        }
        // Only the owner, while sneaking, toggles sitting; other interactions fall through to
        // PASS.
        if (pPlayer.isSecondaryUseActive() && this.isOwnedBy(pPlayer)) {
            this.wabToggleSitting(pPlayer);
            return InteractionResult.sidedSuccess(this.level().isClientSide);
        }
        return InteractionResult.PASS;
    }

    @Override
    public boolean wabIsSitting() {
        return this.isOrderedToSit();
    }

    @Override
    public void wabSetSitting(boolean sitting) {
        // Sets both the sit order used by SitWhenOrderedToGoal and the pose the state controller
        // reads, so the animation changes right away.
        this.setOrderedToSit(sitting);
        this.setInSittingPose(sitting);
    }

    @Override
    public boolean wabIsOwner(Player player) {
        // Ownership needs the glider to be tame as well as owned by the player.
        return this.isTame() && this.isOwnedBy(player);
    }

    @Override
    public boolean isMultipartEntity() {
        return true;
    }

    @Nullable
    @Override
    public PartEntity<?>[] getParts() {
        // Exposes the head part through the NeoForge multipart hooks enabled by isMultipartEntity.
        return this.subEntities;
    }

    @Override
    public void setId(int id) {
        super.setId(id);
        for (int i = 0; i < this.subEntities.length; i++) {
            this.subEntities[i].setId(id + i + 1);
        }
    }

    /**
     * Drives the FLY choice in the state controller and silences the ambient sound in the air.
     */
    public boolean isFlying() {
        // Counts as flying whenever the glider is off the ground.
        return !this.onGround();
    }

    /**
     * Ladders and vines never count as climbable for the glider.
     */
    public boolean onClimbable() {
        return false;
    }

    @Nullable
    protected SoundEvent getDeathSound() {
        return WabSounds.GLIDER_DEATH.get();
    }

    @Nullable
    protected SoundEvent getHurtSound(DamageSource pDamageSource) {
        return WabSounds.GLIDER_HURT.get();
    }

    @Nullable
    protected SoundEvent getAmbientSound() {
        // The idle call plays only on the ground; in the air no ambient sound is returned.
        return this.isFlying() ? null : WabSounds.GLIDER_IDLE.get();
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    /**
     * Each state pairs an animation with an idle flag, which setState uses to put START_FLYING in
     * front of FLY, and an optional duration that becomes tickLeft.
     */
    public enum State {
        IDLE(RawAnimation.begin().thenPlay("misc.idle_ground"), true),
        SIT(RawAnimation.begin().thenPlay("misc.sit"), true),
        WALK(RawAnimation.begin().thenPlay("move.walk"), false),
        START_FLYING(RawAnimation.begin().thenPlay("move.start_flying"), false, 25),
        FLY(RawAnimation.begin().thenPlay("move.fly"), false),
        STOP_FLYING(RawAnimation.begin().thenPlay("move.landing"), false, 30),
        DANCE(RawAnimation.begin().thenPlay("misc.dance"), true),
        ;

        private final RawAnimation animation;
        private final boolean isIdle;
        private final int duration;

        /**
         * States built without a duration are untimed (0).
         */
        State(RawAnimation animation, boolean isIdle) {
            this.animation = animation;
            this.isIdle = isIdle;
            this.duration = 0;
        }

        State(RawAnimation animation, boolean isIdle, int duration) {
            this.animation = animation;
            this.isIdle = isIdle;
            this.duration = duration;
        }

        public RawAnimation getAnimation() {
            return this.animation;
        }

        public boolean isIdle() {
            return this.isIdle;
        }

        public int getDuration() {
            return this.duration;
        }
    }

    @Override
    public AABB getBoundingBoxForCulling() {
        // The box used for render culling is widened by 0.5 on each horizontal side, so the glider
        // keeps rendering while only that margin around its hitbox is in view.
        return super.getBoundingBoxForCulling().inflate(0.5, 0.0, 0.5);
    }
}
