/*
 * A tameable mob that rides on shoulders, steals items from nearby block containers into an
 * 18-slot inventory, and drives its GeckoLib animations from a synced action state. Its goals call
 * setStealing, steal and setAnimationStateFor. The tick then counts down two timers: one sets the
 * action state back to NONE, the other runs a stealing window. The owner's interaction adds a
 * barrel, opens the inventory screen, or moves the mob onto a shoulder. The barrel flag and the
 * inventory are written to saved data with one pair of methods, and the stealing countdown with
 * another pair.
 */
package net.fendarix.wab.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HasCustomInventoryScreen;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.ShoulderRidingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.items.IItemHandler;
import net.fendarix.wab.config.WabWorldConfig;
import net.fendarix.wab.entity.goals.snatcher.SnatcherEatItemGoal;
import net.fendarix.wab.entity.goals.snatcher.SnatcherStealFromContainerGoal;
import net.fendarix.wab.entity.goals.snatcher.SnatcherStealItemGoal;
import net.fendarix.wab.entity.inventory.SnatcherInventoryMenu;
import net.fendarix.wab.init.world.WabSounds;
import net.fendarix.wab.mixin.accessor.PlayerAccessor;
import net.fendarix.wab.network.PacketHandler;
import net.fendarix.wab.network.client.SnatcherScreenOpenPacket;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.system.NonnullDefault;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

/**
 * The mob carries an inventory only in saved data and on screen once it has a barrel. The synced
 * action state picks the animation, and the cooldown fields decide how long each state and the
 * stealing window last.
 */
@NonnullDefault
public class Snatcher extends ShoulderRidingEntity implements GeoEntity, HasCustomInventoryScreen {
    /**
     * Synced action state, stored as an ordinal of AnimationState. getAnimationState indexes
     * values() with it, so only ordinals of that enum should be written here.
     */
    private static final EntityDataAccessor<Integer> ANIMATION_STATE_ID = SynchedEntityData.m_135353_(Snatcher.class, EntityDataSerializers.f_135028_);
    /**
     * Synced barrel flag. It decides whether the inventory is saved and loaded, and whether a
     * sneaking owner opens the screen or can add a barrel.
     */
    private static final EntityDataAccessor<Boolean> HAS_BARREL_ID = SynchedEntityData.m_135353_(Snatcher.class, EntityDataSerializers.f_135035_);
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);


    private static final RawAnimation BABY = RawAnimation.begin().thenPlay("misc.baby");

    /**
     * The steal loop walks these 18 slots, and they are written to and read from the "Inventory"
     * tag only while the mob has a barrel.
     */
    private final SimpleContainer inventory = new SimpleContainer(18);

    /**
     * -1 means no reset is pending. The tick lowers a positive value to 0, then on the next tick
     * sets NONE and goes back to -1. So a cooldown of 40 keeps the state for 41 ticks.
     */
    private int animationCooldown = -1;
    /**
     * Ticks left in the stealing window. It is set to 2000 by setStealing, lowered each tick, and
     * zeroed by steal.
     */
    private int stealingChestCooldown = 0;
    /**
     * Block position from the last steal call. The tick uses it while the LOOTING state lasts.
     */
    @Nullable
    private BlockPos target;

    public Snatcher(EntityType<? extends ShoulderRidingEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * The f_22276_ value of 10.0 is only a starting point, because spawning overwrites it from
     * WabWorldConfig.SNATCHER_HEALTH.
     */
    public static AttributeSupplier.Builder getDefaultAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22279_, 0.3F);
    }

    @Override
    public @Nullable SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // The attribute base is set first and the current value second, so both hold the
        // configured health. If the attribute instance is absent, only the second call takes
        // effect.
        Optional.ofNullable(m_21051_(Attributes.f_22276_)).ifPresent(bonus -> bonus.m_22100_(WabWorldConfig.SNATCHER_HEALTH.get()));
        m_21153_(WabWorldConfig.SNATCHER_HEALTH.get().floatValue());
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }

    @Override
    protected void m_8099_() {
        // Stealing from containers, eating, stealing items and targeting players all share
        // priority 0, ahead of floating, panic, strolling and looking.
        this.f_21345_.m_25352_(0, new SnatcherStealFromContainerGoal(this, 1.25));
        this.f_21345_.m_25352_(0, new SnatcherEatItemGoal(this));
        this.f_21345_.m_25352_(0, new SnatcherStealItemGoal(this, 1.25, false));
        // Targets players with a random check interval of 100, and requires both sight and reach.
        this.f_21345_.m_25352_(0, new NearestAttackableTargetGoal<>(this, Player.class, 100, true, true, null));
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new PanicGoal(this, 1.25));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 6F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The defaults are 0, which is NONE, and false, so a new mob has no action state and no
        // barrel.
        this.f_19804_.m_135372_(ANIMATION_STATE_ID, 0);
        this.f_19804_.m_135372_(HAS_BARREL_ID, false);
    }

    public Snatcher.AnimationState getAnimationState() {
        // Return the state as the enumeration
        return Snatcher.AnimationState.values()[this.f_19804_.m_135370_(ANIMATION_STATE_ID)];
    }

    /**
     * A negative cooldown leaves the state in place until something else changes it, because the
     * tick resets only from 0.
     */
    public void setAnimationStateFor(Snatcher.AnimationState state, int cooldown) {
        this.animationCooldown = cooldown;
        this.setAnimationState(state);
    }

    public void setAnimationState(Snatcher.AnimationState state) {
        this.f_19804_.m_135381_(ANIMATION_STATE_ID, state.ordinal());
    }

    public boolean canGoStealing() {
        // True only while the 2000-tick window started by setStealing is still running.
        return stealingChestCooldown > 0;
    }

    public void setStealing() {
        // Without a barrel the window does not open, so canGoStealing stays false.
        if(hasBarrel()) {
            stealingChestCooldown = 2000;
        }
    }

    public boolean hasBarrel() {
        return this.f_19804_.m_135370_(HAS_BARREL_ID);
    }

    public void setBarrel(boolean value) {
        this.f_19804_.m_135381_(HAS_BARREL_ID, value);
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);

        // The barrel flag is always written, but the inventory only with a barrel. A mob loaded
        // without a barrel therefore starts with empty slots.
        pCompound.m_128379_("Barrel", hasBarrel());
        if(hasBarrel()) {
            pCompound.m_128365_("Inventory", inventory.m_7927_());
        }
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        this.setBarrel(pCompound.m_128471_("Barrel"));
        if(hasBarrel()) {
            // 10 is the compound tag type
            inventory.m_7797_(pCompound.m_128437_("Inventory", 10));
        }
    }

    @Override
    public CompoundTag m_20240_(CompoundTag pCompound) {
        // m_20240_ also serializes the mob into the tag that is placed on the player's shoulder,
        // so the countdown is carried there too.
        pCompound.m_128405_("StealingChestCooldown", stealingChestCooldown);
        return super.m_20240_(pCompound);
    }

    @Override
    public void m_20258_(CompoundTag pCompound) {
        super.m_20258_(pCompound);
        stealingChestCooldown = pCompound.m_128451_("StealingChestCooldown");
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controller) {
        // Each controller uses a 1-tick transition: one plays the baby pose, the other the
        // movement or action pose.
        controller.add(baby(this));
        controller.add(state(this));
    }

    private static AnimationController<Snatcher> baby(Snatcher entity) {
        // While m_6162_ is false, the controller is reset and stopped, so the baby animation
        // starts from its beginning the next time it applies.
        return new AnimationController<>(entity, "baby", 1, state -> {
            if(entity.m_6162_()) {
                return state.setAndContinue(BABY);
            }
            state.getController().forceAnimationReset();
            return PlayState.STOP;
        });
    }

    private static AnimationController<Snatcher> state(Snatcher entity) {
        return new AnimationController<>(entity, "state", 1, state -> {
            // When m_20096_ is false, the in-air pose overrides every action state. Next come
            // BITE, STEAL and LOOTING, then sitting, then run or walk while moving, and idle last.
            if(!entity.m_20096_()) {
                return state.setAndContinue(State.IN_AIR_POSE);
            }

            return switch (entity.getAnimationState()) {
                case BITE -> state.setAndContinue(State.BITE);
                case STEAL -> state.setAndContinue(State.STEAL);
                case LOOTING -> state.setAndContinue(State.LOOTING);
                default -> {
                    if (entity.m_21825_()) {
                        yield state.setAndContinue(State.SITTING_IDLE);
                    }

                    if (state.isMoving()) {
                        // m_20142_ picks RUN over WALK. This is the same check isRunning starts
                        // with.
                        yield entity.m_20142_() ? state.setAndContinue(State.RUN) : state.setAndContinue(State.WALK);
                    }

                    yield state.setAndContinue(State.IDLE);
                }
            };

        });
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    public @Nullable AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        // Returning null means breeding yields no offspring.
        return null;
    }

    public AABB m_6921_() {
        // The box from super is grown by 1.0 on every side.
        return super.m_6921_().m_82400_(1.0D);
    }

    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // The client answers SUCCESS at once, and all changes below happen on the server.
        if(player.m_9236_().f_46443_) {
            return InteractionResult.SUCCESS;
        }

        // Only the owner reaches this branch. Everyone else falls through to the inherited
        // interaction.
        if(this.m_21824_() && player.m_20148_().equals(this.m_21805_())) {
            if(player.m_6144_()) {
                ItemStack stack = player.m_21120_(hand);
                // A sneaking owner holding Items.f_42768_ adds a barrel and uses up one of the
                // item. With a barrel already present, sneaking opens the inventory whatever is
                // held.
                if(stack.m_150930_(Items.f_42768_) && !hasBarrel()) {
                    setBarrel(true);
                    stack.m_41774_(1);
                    return InteractionResult.CONSUME;
                } else if(hasBarrel()) {
                    this.m_213583_(player);
                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                }
            }

            // Reached when the owner is not sneaking, or is sneaking without a barrel and without
            // the item. On the server the player is a ServerPlayer, which makes the cast hold.
            this.m_29895_((ServerPlayer) player);
            return InteractionResult.CONSUME;
        }

        return super.m_6071_(player, hand);
    }

    /**
     * Puts this entity on the player's left shoulder and marks the right shoulder as occupied.
     */
    public boolean m_29895_(ServerPlayer player) {
        PlayerAccessor accessor = (PlayerAccessor) player;
        // Both shoulder tags must be empty, or nothing happens. Every path returns false,
        // including success, and m_6071_ ignores the result.
        if(!player.m_36331_().m_128456_()) {
            return false;
        } else if (!player.m_36332_().m_128456_()) {
            return false;
        } else {
            CompoundTag compoundtag = new CompoundTag();
            // requireNonNull throws if m_20078_ gives no id, before any tag is placed.
            compoundtag.m_128359_("id", Objects.requireNonNull(this.m_20078_()));
            // The full save data, including the barrel, inventory and stealing countdown, goes
            // onto the left shoulder.
            this.m_20240_(compoundtag);
            accessor.invokeSetShoulderEntityLeft(compoundtag);

            CompoundTag occupied = new CompoundTag();
            occupied.m_128359_("id", "wan_ancient_beasts:occupied");
            player.m_36360_(occupied);
            accessor.invokeSetShoulderEntityRight(occupied);

            // Called only after both shoulder tags are set.
            this.m_146870_();
            return false;
        }
    }


    public void steal(BlockPos blockPos, Direction dir) {
        // The sound plays and the LOOTING state starts for 41 ticks before any block lookup, so
        // these run even when nothing is stolen.
        m_216990_(WabSounds.SNATCHER_LOOT.get());
        this.setAnimationStateFor(Snatcher.AnimationState.LOOTING, 40);
        target = blockPos;
        // The countdown is cleared even when the block has no block entity or item handler. This
        // zeroes it directly, so the flags are enabled here instead of by the loop in the tick.
        if(stealingChestCooldown > 0) {
            for (Goal.Flag flag : Goal.Flag.values()) {
                f_21345_.m_25355_(flag);
            }
        }
        stealingChestCooldown = 0;

        BlockEntity be = this.m_9236_().m_7702_(blockPos);
        // With no block entity at the position, the mob still loots visually but takes nothing.
        if(be == null) {
            return;
        }

        // If the block entity exposes no item handler, ifPresent skips the whole transfer.
        LazyOptional<IItemHandler> itemHandler = be.getCapability(ForgeCapabilities.ITEM_HANDLER);

        itemHandler.ifPresent(handler -> {
            // The indices of non-empty slots are collected once. Each pick later samples from this
            // list with replacement, so one container slot can be drawn several times and may
            // already be empty.
            List<Integer> nonEmptySlots = new ArrayList<>();

            for (int i = 0; i < handler.getSlots(); i++) {
                if (!handler.getStackInSlot(i).m_41619_()) {
                    nonEmptySlots.add(i);
                }
            }

            if(nonEmptySlots.isEmpty()) {
                return;
            }

            // There is one attempt per own slot. The container slot is drawn before the 1-in-10
            // stop check, and all 18 attempts run with probability 0.9^18, about 0.15.
            for (int i = 0; i < inventory.m_6643_(); i++) {
                int slot = nonEmptySlots.get(this.m_217043_().m_188503_(nonEmptySlots.size()));

                if (this.f_19796_.m_188503_(10) == 0)
                    break;

                ItemStack stack = inventory.m_8020_(i);
                ItemStack stack1 = handler.getStackInSlot(slot);
                // At most one item moves per own slot per call, so one steal takes at most 18
                // items. Own slots that are full or hold a different item are skipped.
                if ((stack.m_41619_() || ItemStack.m_150942_(stack, stack1)) && stack.m_41613_() != stack.m_41741_()) {
                    if (!stack.m_41619_()) {
                        // extractItem may return an empty stack if the slot was emptied earlier in
                        // this loop. Adding its count of 0 then leaves the stack unchanged.
                        stack.m_41764_(stack.m_41613_() + handler.extractItem(slot, 1, false).m_41613_());
                    } else {
                        // An empty own slot receives the extracted stack as is, normally one item,
                        // or an empty stack if the drawn slot is already drained.
                        inventory.m_6836_(i, handler.extractItem(slot, 1, false));
                    }
                }
            }
        });
    }


    @Override
    public void m_8119_() {
        super.m_8119_();

        // The reset happens one tick after the count reaches 0, which is why the -1 sentinel stops
        // further resets.
        if(animationCooldown > 0) {
            animationCooldown--;
        } else if(animationCooldown == 0) {
            animationCooldown--;
            this.setAnimationState(Snatcher.AnimationState.NONE);
        }

        // Depends on target from the last steal. The call at the top of steal sets this state, so
        // the block runs for its 41 ticks.
        if(getAnimationState() == Snatcher.AnimationState.LOOTING && target != null) {
            this.m_21563_().m_24964_(target.m_252807_());
            this.m_21573_().m_26573_();
        }

        // The sound follows world time, not the start of BITE, so the first bite sound comes 0 to
        // 19 ticks after the state is set.
        if(getAnimationState() == AnimationState.BITE && this.m_9236_().m_46467_() % 20 == 0) {
            m_216990_(WabSounds.SNATCHER_BITE.get());
        }

        // Starting from 2000, ticks 1 to 1999 call m_25374_ on every Goal.Flag, and the tick that
        // reaches 0 calls m_25355_ on each instead.
        if(stealingChestCooldown > 0) {
            stealingChestCooldown--;


            for (Goal.Flag flag : Goal.Flag.values()) {
                if(stealingChestCooldown == 0) {
                    f_21345_.m_25355_(flag);
                } else {
                    f_21345_.m_25374_(flag);
                }
            }
        }
    }

    @Deprecated
    public void m_213583_(Player player) {
        // Runs only on the server, so the menu and the packet are created in one place.
        if (this.m_9236_().f_46443_) {
            return;
        }

        if (!this.m_20160_() || this.m_20363_(player)) {
            if (this.m_21824_()) {
                if (player instanceof ServerPlayer serverPlayer) {
                    // Any other open menu is closed first, so the new menu replaces it rather than
                    // stacking on it.
                    if (serverPlayer.f_36096_ != serverPlayer.f_36095_) {
                        serverPlayer.m_6915_();
                    }

                    serverPlayer.m_9217_();

                    // The packet carries the same f_8940_ id as the menu built next, so client and
                    // server refer to the same container. Its size argument is the player
                    // inventory's m_6643_ plus one.
                    PacketHandler.sendToPlayer(new SnatcherScreenOpenPacket(serverPlayer.f_8940_, serverPlayer.m_150109_().m_6643_() + 1, this.m_19879_()), serverPlayer);
                    serverPlayer.f_36096_ = new SnatcherInventoryMenu(serverPlayer.f_8940_, serverPlayer.m_150109_(), this.inventory, this);
                    serverPlayer.m_143399_(serverPlayer.f_36096_);
                    // The Forge open event is posted only after the menu is assigned and passed to
                    // m_143399_.
                    MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(serverPlayer, serverPlayer.f_36096_));
                }
            }
        }
    }


    @Nullable
    protected SoundEvent m_7515_() {
        return WabSounds.SNATCHER_IDLE.get();
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return WabSounds.SNATCHER_HURT.get();
    }

    public boolean isRunning() {
        // Counts as running when m_20142_ is set, or when the mob has a m_5448_ target and
        // m_20160_ is false. Step sounds use this.
        return m_20142_() || (!this.m_20160_() && this.m_5448_() != null);
    }

    protected void m_7355_(BlockPos pos, BlockState state) {
        m_216990_(isRunning() ? WabSounds.SNATCHER_RUN.get() : WabSounds.SNATCHER_WALK.get());
    }

    /**
     * The ordinal is the synced value. NONE must stay first because the default is 0, and
     * reordering changes which state each stored number means.
     */
    public enum AnimationState {
        NONE,
        LOOTING,
        BITE,
        STEAL
    }

    /**
     * Animation names looked up by the state controller. BITE, STEAL and LOOTING are chosen from
     * the synced action state, the rest from movement, sitting and ground contact.
     */
    public static class State {
        private static final RawAnimation IDLE = RawAnimation.begin().thenPlay("move.idle");
        private static final RawAnimation SITTING_IDLE = RawAnimation.begin().thenPlay("move.sitting_idle");
        private static final RawAnimation WALK = RawAnimation.begin().thenPlay("move.walk");
        private static final RawAnimation RUN = RawAnimation.begin().thenPlay("move.run");
        private static final RawAnimation BITE = RawAnimation.begin().thenPlay("attack.bite");
        private static final RawAnimation STEAL = RawAnimation.begin().thenPlay("attack.steal");
        private static final RawAnimation IN_AIR_POSE = RawAnimation.begin().thenPlay("move.in_air_pose");
        private static final RawAnimation LOOTING = RawAnimation.begin().thenPlay("move.looting");
    }
}
