/*
 * Defines a rideable, breedable mob with a chest and GeckoLib animations. Its movement animation
 * is driven by a small state machine kept in the synced STATE value. The "walk" controller picks
 * IDLE, WALK or RUN from movement, setState rewrites a change between standing and moving into
 * START_WALK or STOP_WALK, and tickLeft holds the controller off until that transition has played.
 * m_8119_ counts tickLeft down and plays step sounds in its level.f_46443_ branch, and in the
 * other branch damages nearby living entities. Up to four passengers sit at fixed offsets, and
 * m_6071_ routes item use to taming, breeding, feeding, chest fitting, inventory opening or
 * mounting.
 */
package net.fendarix.wab.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.RiderShieldingMount;
import net.minecraft.world.entity.Saddleable;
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.fendarix.wab.block.WalkerEggBlock;
import net.fendarix.wab.entity.goals.walker.WalkerBreedGoal;
import net.fendarix.wab.entity.goals.walker.WalkerPanicGoal;
import net.fendarix.wab.entity.inventory.WalkerInventoryMenu;
import net.fendarix.wab.network.PacketHandler;
import net.fendarix.wab.network.client.WalkerScreenOpenPacket;
import net.fendarix.wab.register.ModBlocks;
import net.fendarix.wab.register.ModEntities;
import net.fendarix.wab.register.ModSounds;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class Walker extends AbstractChestedHorse implements PlayerRideableJumping, RiderShieldingMount, Saddleable, GeoEntity {
    public static final String ID = "walker";
    public static final String SPAWN_EGG_ID = "walker_spawn_egg";
    /**
     * Holds the ordinal of a State constant; getState and setState read and write it, and the 0
     * given in m_8097_ is IDLE's ordinal.
     */
    public static final EntityDataAccessor<Integer> STATE = SynchedEntityData.m_135353_(Walker.class, EntityDataSerializers.f_135028_);
    private static final RawAnimation BABY = RawAnimation.begin().thenPlay("misc.baby");
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Ticks left before the walk controller may choose a new state; setState sets it and only the
     * level.f_46443_ branch of m_8119_ counts it down.
     */
    private int tickLeft = 0;

    public Walker(EntityType<? extends AbstractChestedHorse> entityType, Level level) {
        super(entityType, level);
        this.m_274367_(1.5f);

        // The cast assumes m_21573_ returns a GroundPathNavigation; any other navigation type
        // would throw ClassCastException during construction.
        GroundPathNavigation groundpathnavigation = (GroundPathNavigation)this.m_21573_();
        groundpathnavigation.m_255224_(true);
    }

    public static AttributeSupplier.Builder getDefaultAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 100D)
                .m_22268_(Attributes.f_22278_, 2147483647.0)
                .m_22268_(Attributes.f_22285_, 4.0D)
                .m_22268_(Attributes.f_22284_, 5D)
                .m_22268_(Attributes.f_22288_, 0.1d)
                .m_22268_(Attributes.f_22279_, 0.2d);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(STATE, 0);
    }

    public static boolean canSpawn(EntityType<? extends Walker> entityType, LevelAccessor level, MobSpawnType spawnType, BlockPos blockPos, RandomSource rs) {
        return m_186209_(level, blockPos);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new WalkerPanicGoal(this, 1.2d));
        this.f_21345_.m_25352_(3, new WalkerBreedGoal(this));
        // m_6898_ accepts the same three items and m_6071_ handles them, so changing this list
        // alone leaves those two out of step.
        this.f_21345_.m_25352_(4, new TemptGoal(this, 1.1, Ingredient.m_43929_(Items.f_151014_, Items.f_151009_, Items.f_186362_), false));
        this.f_21345_.m_25352_(5, new FollowParentGoal(this, 1.0));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.4d));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 0.6f));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
    }

    //region Breed mechanics

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        return ModEntities.WALKER.get().m_20615_(serverLevel);
    }

    // Breeding drops an egg item instead of spawning a baby directly
    @Override
    public void m_27563_(@NotNull ServerLevel serverLevel, @NotNull Animal animal) {
        // The egg item comes from the registered WalkerEggBlock and is placed at this walker's own
        // coordinates from m_20182_.
        ItemStack itemStack = new ItemStack(((WalkerEggBlock)ModBlocks.WALKER_EGG.get()).m_5456_());
        ItemEntity itemEntity = new ItemEntity(serverLevel,
                this.m_20182_().m_7096_(),
                this.m_20182_().m_7098_(),
                this.m_20182_().m_7094_(), itemStack);
        itemEntity.m_32060_();
        // The third argument is null because this override never calls m_142606_ and so creates no
        // baby entity.
        this.m_277117_(serverLevel, animal, null);
        this.m_5496_(SoundEvents.f_279531_, 1.2f,
                (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 0.5F);
        serverLevel.m_7967_(itemEntity);
    }

    //endregion

    @Override
    public boolean m_6898_(ItemStack itemStack) {
        return itemStack.m_41720_() == Items.f_151009_ || itemStack.m_41720_() == Items.f_186362_ || itemStack.m_41720_() == Items.f_151014_;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar animatableManager) {
        animatableManager.add(walk(this));
        animatableManager.add(baby(this));
    }

    private static <T extends LivingEntity & GeoAnimatable> AnimationController<T> baby(T animatable) {
        // Plays BABY while m_6162_ is true; once it turns false the controller resets and stops,
        // so a later true value starts the animation from its beginning.
        return new AnimationController<>(animatable, "baby", 1, state -> {
            if (animatable.m_6162_()) {
                return state.setAndContinue(BABY);
            }
            state.getController().forceAnimationReset();
            return PlayState.STOP;
        });
    }

    private static AnimationController<Walker> walk(Walker animatable) {
        return new AnimationController<>(animatable, "walk", 1, state -> {
            // A new state is chosen only after tickLeft runs out, so START_WALK and STOP_WALK play
            // fully; for example, moving from IDLE requests WALK, setState stores START_WALK with
            // tickLeft 18, and WALK is requested again once m_8119_ has counted down to 0.
            if (animatable.tickLeft <= 0) {
                if (state.isMoving()) {
                    if (animatable.m_20142_()) {
                        animatable.setState(State.RUN);
                    } else {
                        animatable.setState(State.WALK);
                    }
                } else {
                    animatable.setState(State.IDLE);
                }
            }

            // The state is read back from STATE, so the controller plays what setState stored,
            // including a transition, rather than what it requested.
            return state.setAndContinue(animatable.getState().animation);
        });
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        Level level = m_9236_();
        if (level.f_46443_) {
            if (tickLeft > 0) {
                tickLeft--;
            }

            if (getState() != State.IDLE) {
                // Level time from m_46467_ serves as the clock: a step every 12 ticks with
                // m_20142_ true, every 15 without; START_WALK and STOP_WALK count as not IDLE and
                // also play steps.
                if (m_20142_() && (level.m_46467_()) % 12 == 0) {
                    level.m_7785_(this.m_20185_(), this.m_20186_(), this.m_20189_(), ModSounds.WALKER_STEP.get(), SoundSource.NEUTRAL, 1.0f, 1.0f, false);
                } else if (!m_20142_() && level.m_46467_() % 15 == 0) {
                    level.m_7785_(this.m_20185_(), this.m_20186_(), this.m_20189_(), ModSounds.WALKER_STEP.get(), SoundSource.NEUTRAL, 1.0f, 1.0f, false);
                }
            }
        } else if (this.m_20142_()) {
            // While sprinting, damage nearby non-walker entities every 10 ticks
            if (level.m_46467_() % 10 == 0) {
                // The search box is the one from m_20191_ passed through m_82377_ with 3.7, 1.0
                // and 3.7, the same 3.7 that m_262813_ returns.
                for (LivingEntity livingEntity : level.m_45976_(LivingEntity.class, this.m_20191_().m_82377_(3.7D, 1.0D, 3.7D))) {
                    // Other walkers and entities for which m_20363_ is true are skipped; every
                    // other match takes 2 damage of a DamageTypes entry looked up from the
                    // registry.
                    if (!(livingEntity instanceof Walker) && !this.m_20363_(livingEntity)) {
                        livingEntity.m_6469_(new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_)), 2f);
                    }
                }
            }
        }
    }

    public State getState() {
        State[] states = State.values();
        // m_14045_ gets bounds 0 and states.length - 1, which is 4 for the five constants, and its
        // result indexes values(), so enum order is the encoding of STATE.
        int id = Mth.m_14045_(f_19804_.m_135370_(STATE), 0, states.length - 1);
        return states[id];
    }

    public void setState(State state) {
        // WALK or RUN requested from IDLE becomes START_WALK, IDLE requested from WALK or RUN
        // becomes STOP_WALK, and other pairs are stored as given; IDLE requested during START_WALK
        // is stored directly, without STOP_WALK.
        if (state == State.WALK || state == State.RUN) {
            if (getState() == State.IDLE) {
                state = State.START_WALK;
            }
        } else if (state == State.IDLE && (getState() == State.WALK || getState() == State.RUN)) {
            state = State.STOP_WALK;
        }

        // tickLeft is reset on every call: START_WALK gives 18, STOP_WALK 12 and the rest 0, so
        // repeated WALK or RUN requests leave the controller free each frame.
        tickLeft = state.getDuration();
        f_19804_.m_135381_(STATE, state.ordinal());
    }

    @Override
    @NotNull
    public InteractionResult m_6071_(Player player, @NotNull InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        // The item checks form an else-if chain: if the held item matches one of the first three
        // but its inner conditions fail, the method returns PASS and never reaches the mounting
        // branch.
        if (itemStack.m_41720_() == Items.f_151014_) {
            // Here the item is used up and m_188503_(3) picks one of three values; only 0 calls
            // m_30637_, the others call m_30669_(false).
            if (this.m_6162_() && !this.m_30614_()) {

                this.m_142075_(player, hand, itemStack);
                if (this.f_19796_.m_188503_(3) == 0) {
                    this.m_30637_(player);
                } else {
                    this.m_30669_(false);
                }

                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
            if (!this.m_6162_() && !m_27593_()) {
                this.m_142075_(player, hand, itemStack);
                m_27595_(player);
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        } else if (itemStack.m_41720_() == Items.f_151009_ || itemStack.m_41720_() == Items.f_186362_) {
            if (this.m_6162_()) {
                this.m_142075_(player, hand, itemStack);
                // A m_6162_ walker gets m_146740_ with the value m_216967_ computes from the
                // negated m_146764_; an adult instead heals 3.0 through m_5634_, and only while
                // m_21223_ is below m_21233_.
                this.m_146740_(this.m_216967_(-this.m_146764_()), true);
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
            if (this.m_21223_() < this.m_21233_()) {
                this.m_142075_(player, hand, itemStack);
                this.m_5634_(3.0f);
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        } else if (this.m_30614_() && !this.m_6162_()) {
            // m_36341_ is checked first, so it opens the inventory even when the held item is
            // Items.f_42009_ or a seat is free.
            if (player.m_36341_()) {
                this.m_213583_(player);
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
            if (!this.m_30502_() && itemStack.m_150930_(Items.f_42009_)) {
                m_246066_(player, itemStack);
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
            // The limit of four matches m_7310_ and the seats laid out in m_19956_.
            if (this.m_20197_().size() < 4) {
                this.m_6835_(player);
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        }
        return InteractionResult.PASS;
    }

    /**
     * Uses the Items.f_42009_ passed from m_6071_: calls m_30504_(true), m_7609_ and m_30625_, and
     * takes one item from the stack unless the player's f_35937_ flag is set.
     */
    private void m_246066_(Player player, ItemStack item) {
        this.m_30504_(true);
        this.m_7609_();
        if (!player.m_150110_().f_35937_) {
            item.m_41774_(1);
        }

        this.m_30625_();
    }

    protected boolean m_7310_(Entity pPassenger) {
        // Passengers are accepted only while fewer than four ride and m_30614_ is true; m_19956_
        // defines seats for indices 0 to 3.
        return this.m_20197_().size() < 4 && this.m_30614_();
    }

    protected void m_19956_(Entity pPassenger, Entity.MoveFunction pCallback) {
        // Seats by index: 0 at (-0.75, 3.85, 0.5), 1 at (0.75, 3.85, 0.5), 2 at (-0.75, 3.25,
        // -1.3), 3 at (0.75, 3.25, -1.3); a higher index would reuse seat 0, and an entity not in
        // the list (index -1) is not moved.
        int i = this.m_20197_().indexOf(pPassenger);
        if (i >= 0) {
            boolean flag = i == 0;
            double xOffset = -0.75d;
            double yOffset = 3.85d;
            double zOffset = 0.5d;

            if (!flag) {
                if (i == 1) {
                    xOffset = 0.75d;
                } else if (i == 2) {
                    xOffset = -0.75d;
                    yOffset = 3.25d;
                    zOffset = -1.3d;
                } else if (i == 3) {
                    xOffset = 0.75d;
                    yOffset = 3.25d;
                    zOffset = -1.3d;
                }
            }
            // The offset is turned by m_82524_ with the negated f_20883_ times the constant and
            // then added to this walker's position, so the seats follow the body.
            Vec3 vec3 = (new Vec3(xOffset, yOffset, zOffset)).m_82524_(-this.f_20883_ * 0.017453292F);
            pCallback.m_20372_(pPassenger, this.m_20185_() + vec3.f_82479_, this.m_20186_() + vec3.f_82480_, this.m_20189_() + vec3.f_82481_);
            this.clampRotation(pPassenger);
        }
    }

    public double m_6048_() {
        return m_6972_(Pose.STANDING).f_20378_ - 0.6d;
    }

    public void m_7340_(Entity pEntity) {
        // The controlling passenger from m_6688_ is left unclamped; every other passenger goes
        // through clampRotation.
        if (this.m_6688_() != pEntity) {
            this.clampRotation(pEntity);
        }

    }

    private void clampRotation(Entity pEntity) {
        // Sets m_5618_ to this walker's m_146908_, then takes the passenger's yaw difference
        // through m_14177_ and passes it to m_14036_ with bounds -160 and 160.
        pEntity.m_5618_(this.m_146908_());
        float yaw = pEntity.m_146908_();
        float clamped = Mth.m_14177_(yaw - this.m_146908_());
        float clamped2 = Mth.m_14036_(clamped, -160.0F, 160.0F);
        // The same correction, clamped2 - clamped, goes to f_19859_ and the new yaw so they shift
        // together; a difference of 170 brought to 160 moves both by -10, and one already within
        // bounds moves nothing.
        pEntity.f_19859_ += clamped2 - clamped;
        yaw = yaw + clamped2 - clamped;
        pEntity.m_146922_(yaw);
        pEntity.m_5616_(yaw);
    }

    @Nullable
    public LivingEntity m_6688_() {
        // Returns the first passenger only if it is a LivingEntity and m_6254_ is true; otherwise
        // null.
        if (!this.m_20197_().isEmpty() && this.m_6254_()) {
            Entity entity = this.m_20197_().get(0);
            if (entity instanceof LivingEntity) {
                return (LivingEntity)entity;
            }
        }
        return null;
    }

    public double m_262813_() {
        return 3.7d;
    }

    protected float m_245547_(Player player) {
        // If m_21133_ returns the 0.2 set for f_22279_ in getDefaultAttributes, the result is 0.23
        // when the player's m_20142_ is true and 0.2 otherwise.
        float f = player.m_20142_() ? 0.03f : 0.0f;
        return (float)this.m_21133_(Attributes.f_22279_) + f;
    }

    @Override
    public boolean m_264410_() {
        return true;
    }

    @Override
    protected boolean m_245259_() {
        return false;
    }

    @Override
    public boolean m_7848_(Animal pOtherAnimal) {
        // A pair needs a different object that is also a Walker, with m_30628_ true on both sides.
        if (pOtherAnimal == this) {
            return false;
        } else if (!(pOtherAnimal instanceof Walker)) {
            return false;
        } else {
            Walker walker = (Walker)pOtherAnimal;
            return this.m_30628_() && walker.m_30628_();
        }
    }

    protected boolean m_30628_() {
        // All four must hold: m_20160_ false, m_20159_ false, m_6162_ false and m_27593_ true.
        return !this.m_20160_() && !this.m_20159_() && !this.m_6162_() && this.m_27593_();
    }

    @Override
    protected int m_7506_() {
        // Gives 49 when m_30502_ is true, else the inherited count; m_213583_ adds this to the
        // player inventory's m_6643_ for the slot count sent to the client.
        return this.m_30502_() ? 49 : super.m_7506_();
    }

    @Override
    public int m_7488_() {
        return 7;
    }

    @Override
    public void m_213583_(Player player) {
        // Acts only when level.f_46443_ is false and m_30614_ is true, and only if m_20160_ is
        // false or the player satisfies m_20363_; a player who is not a ServerPlayer gets nothing.
        if (!this.m_9236_().f_46443_ && (!this.m_20160_() || this.m_20363_(player)) && this.m_30614_()) {
            if (player instanceof ServerPlayer) {
                ServerPlayer serverplayer = (ServerPlayer)player;
                // An open menu other than f_36095_ is closed through m_6915_ first, so the new
                // menu replaces it.
                if (serverplayer.f_36096_ != serverplayer.f_36095_) {
                    serverplayer.m_6915_();
                }

                serverplayer.m_9217_();
                // Both the packet and the WalkerInventoryMenu read f_8940_ after m_9217_ has run,
                // so they carry the same value; the packet also carries the slot count and this
                // entity's m_19879_.
                PacketHandler.sendToPlayer(new WalkerScreenOpenPacket(
                                serverplayer.f_8940_,
                                serverplayer.m_150109_().m_6643_() + this.m_7506_(),
                                this.m_19879_()),
                        serverplayer);
                // f_30520_ is the walker-side container; the new menu is stored in f_36096_,
                // passed to m_143399_, and posted on the Forge event bus as
                // PlayerContainerEvent.Open.
                serverplayer.f_36096_ = new WalkerInventoryMenu(serverplayer.f_8940_, serverplayer.m_150109_(), f_30520_, this);
                serverplayer.m_143399_(serverplayer.f_36096_);
                MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(serverplayer, serverplayer.f_36096_));
            }

        }
    }

    @Nullable
    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.WALKER_DEATH.get();
    }

    @Nullable
    @Override
    protected SoundEvent m_7975_(@NotNull DamageSource source) {
        return ModSounds.WALKER_HIT.get();
    }

    @Nullable
    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.WALKER_IDLE.get();
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * STATE stores ordinal(), so reordering or inserting constants changes which state each stored
     * integer means, including the 0 that means IDLE.
     */
    public enum State {
        IDLE(RawAnimation.begin().thenPlay("misc.idle")),
        START_WALK(RawAnimation.begin().thenPlay("move.start_walk"), 18),
        WALK(RawAnimation.begin().thenPlay("move.walk")),
        RUN(RawAnimation.begin().thenPlay("move.run")),
        STOP_WALK(RawAnimation.begin().thenPlay("move.stop_walk"), 12);

        private final RawAnimation animation;
        /**
         * Ticks this state plays before the walk controller chooses again; the one-argument
         * constructor sets 0, meaning no hold.
         */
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


}
