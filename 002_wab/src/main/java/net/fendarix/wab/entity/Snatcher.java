/*
 * A tameable shoulder-riding mob that can carry a barrel, loot items from nearby block containers
 * into a 9-slot inventory, wear a dyeable collar, sit, breed and ride on its owner's shoulder.
 * Animation state, the barrel flag and the collar colour are synced entity data, so the GeckoLib
 * controller in state can choose an animation on the client. steal moves items from a block's item
 * handler and plays LOOTING for 40 ticks. tick counts that animation down to NONE and counts down
 * the stealing window that setStealing opens. Barrel contents are written and read through
 * saveBarrel and loadBarrel only while the barrel flag is set.
 */
package net.fendarix.wab.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Container;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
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
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.ShoulderRidingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.fendarix.wab.config.WabWorldConfig;
import net.fendarix.wab.entity.goals.snatcher.SnatcherEatItemGoal;
import net.fendarix.wab.entity.goals.snatcher.SnatcherStealFromContainerGoal;
import net.fendarix.wab.entity.goals.snatcher.SnatcherStealItemGoal;
import net.fendarix.wab.entity.inventory.SnatcherInventoryMenu;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.init.world.WabSounds;
import net.fendarix.wab.init.world.WabTriggers;
import net.fendarix.wab.mixin.accessor.PlayerAccessor;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.system.NonnullDefault;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;

@NonnullDefault
public class Snatcher extends ShoulderRidingEntity implements GeoEntity, HasCustomInventoryScreen, MenuProvider, Sittable {
    /**
     * Holds an AnimationState ordinal so that a state set on the server reaches the client
     * animation controller.
     */
    private static final EntityDataAccessor<Integer> ANIMATION_STATE_ID = SynchedEntityData.defineId(Snatcher.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> HAS_BARREL_ID = SynchedEntityData.defineId(Snatcher.class, EntityDataSerializers.BOOLEAN);
    /**
     * Stores a DyeColor id and defaults to red in defineSynchedData.
     */
    private static final EntityDataAccessor<Integer> COLLAR_COLOR_ID = SynchedEntityData.defineId(Snatcher.class, EntityDataSerializers.INT);

    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    public static final int BARREL_SLOTS = 9;
    /**
     * Exists whether or not a barrel is fitted, but is saved and loaded only while hasBarrel is
     * true.
     */
    private final SimpleContainer inventory = new SimpleContainer(BARREL_SLOTS);
    /**
     * Ticks left on a timed animation, with -1 meaning none is pending. tick lowers it to 0, then
     * sets NONE and drops it to -1 so the reset happens once: setAnimationStateFor(LOOTING, 40)
     * shows LOOTING for about 40 ticks.
     */
    private int animationCooldown = -1;
    /**
     * Ticks left in the stealing window. setStealing sets it to 2000, steal zeroes it, and
     * saveWithoutId and load persist it.
     */
    private int stealingChestCooldown = 0;
    /**
     * Block most recently looted by steal; tick reads it only while the state is LOOTING.
     */
    @Nullable
    private BlockPos target;

    public Snatcher(EntityType<? extends ShoulderRidingEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Gets the default attributes for the Snatcher entity.
     *
     * @return the default attributes for the Snatcher entity.
     */
    public static AttributeSupplier.Builder getDefaultAttributes() {
        // Base health 10 and speed 0.3; finalizeSpawn then replaces the health with the configured
        // value.
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 10.)
                .add(Attributes.MOVEMENT_SPEED, 0.3f);
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
        // Raises the max-health base before setHealth, because setHealth clamps to the current
        // maximum and would otherwise cap a larger configured value at 10.
        Optional.ofNullable(this.getAttribute(Attributes.MAX_HEALTH)).ifPresent(attribute -> {
            attribute.setBaseValue(WabWorldConfig.SNATCHER_HEALTH.get());
        });
        this.setHealth(WabWorldConfig.SNATCHER_HEALTH.get().floatValue());
        return super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    protected void registerGoals() {
        // Three goals share priority 0 and may run side by side when their control flags don't
        // clash; lower numbers win over higher ones.
        goalSelector.addGoal(0, new SnatcherStealFromContainerGoal(this, 1.25)); // 0. SNATCH CHESTS
        goalSelector.addGoal(0, new SnatcherEatItemGoal(this)); // 0. EAT ITEMS
        /* 0. STEAL ITEM or small items stealing */
        goalSelector.addGoal(0, new SnatcherStealItemGoal(this, 1.25, false));
        // Targets the nearest player it can see and reach, with a random check interval of 100;
        // any target found makes isRunning true.
        targetSelector.addGoal(0, new NearestAttackableTargetGoal<>(
                this, Player.class, 100, true, true, null
        ));
        goalSelector.addGoal(1, new SitWhenOrderedToGoal(this)); // 1. SIT
        goalSelector.addGoal(1, new FloatGoal(this)); // 1. SWIM
        goalSelector.addGoal(2, new BreedGoal(this, 1.)); // 2. BREED
        goalSelector.addGoal(2, new PanicGoal(this, 1.25)); // 2. PANIC
        goalSelector.addGoal(3, new WaterAvoidingRandomStrollGoal(this, 1.)); // 3. WANDER
        goalSelector.addGoal(4, new LookAtPlayerGoal(this, Player.class, 6.0F)); // 4. LOOK AT PLAYER
        goalSelector.addGoal(5, new RandomLookAroundGoal(this)); // 5. LOOK AROUND
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Every synced value must be defined here before any getter reads it; NONE is ordinal 0.
        builder.define(ANIMATION_STATE_ID, AnimationState.NONE.ordinal());
        builder.define(HAS_BARREL_ID, false);
        builder.define(COLLAR_COLOR_ID, DyeColor.RED.getId());
    }

    @Override
    protected @Nullable SoundEvent getAmbientSound() {
        return WabSounds.SNATCHER_IDLE.get();
    }

    @Override
    protected @Nullable SoundEvent getHurtSound(DamageSource damageSource) {
        return WabSounds.SNATCHER_HURT.get();
    }

    public AnimationState getAnimationState() {
        // Indexes values() directly, so the enum order must stay in step with the synced ordinals.
        return AnimationState.values()[entityData.get(ANIMATION_STATE_ID)];
    }

    /**
     * duration is in ticks; tick returns the state to NONE once it runs out.
     */
    public void setAnimationStateFor(AnimationState state, int duration) {
        animationCooldown = duration;
        setAnimationState(state);
    }

    public void setAnimationState(AnimationState state) {
        entityData.set(ANIMATION_STATE_ID, state.ordinal());
    }

    public boolean isRunning() {
        // && binds tighter than ||, so this is sprinting, or having a target while carrying no
        // passenger.
        return isSprinting() || !isVehicle() && getTarget() != null;
    }

    public boolean canGoStealing() {
        // True only while the stealing window is open and the barrel still has room.
        return stealingChestCooldown > 0 && !isBarrelFull();
    }

    public boolean isBarrelFull() {
        // Full only when every slot holds a stack at its max size. One empty slot or one partial
        // stack is enough to count as room, even if that stack won't take a given item.
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack inside = inventory.getItem(i);

            if (inside.isEmpty() || inside.getCount() < inside.getMaxStackSize())
                return false;
        }

        return true;
    }

    public void setStealing() {
        if (hasBarrel()) {
            // Opens a 2000-tick window, which is 100 seconds at 20 ticks per second, and only
            // while a barrel is fitted.
            stealingChestCooldown = 2000;
        }
    }

    public DyeColor getCollarColor() {
        return DyeColor.byId(entityData.get(COLLAR_COLOR_ID));
    }

    public void setCollarColor(DyeColor color) {
        entityData.set(COLLAR_COLOR_ID, color.getId());
    }

    public boolean hasBarrel() {
        return entityData.get(HAS_BARREL_ID);
    }

    public void setBarrel(boolean value) {
        entityData.set(HAS_BARREL_ID, value);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putBoolean("Barrel", hasBarrel());
        // Written as a byte; on read, contains with type 99 accepts any numeric tag, so the byte
        // is read back through getInt.
        compound.putByte("CollarColor", (byte)getCollarColor().getId());
        if (hasBarrel()) {
            // Without a barrel, nothing in the inventory is written.
            compound.put("Inventory", saveBarrel(inventory, this.registryAccess()));
        }
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        // The flag is restored first because the hasBarrel check below decides whether the
        // inventory is read. Type 10 in getList selects compound entries.
        setBarrel(compound.getBoolean("Barrel"));
        if (compound.contains("CollarColor", 99)) {
            setCollarColor(DyeColor.byId(compound.getInt("CollarColor")));
        }
        if (hasBarrel()) {
            loadBarrel(inventory, compound.getList("Inventory", 10), this.registryAccess());
        }
    }

    @Override
    public CompoundTag saveWithoutId(CompoundTag compound) {
        // Written into the same tag that super fills. setEntityOnShoulder saves through this
        // method, so the cooldown travels with the shoulder tag too.
        compound.putInt("StealingChestCooldown", stealingChestCooldown);
        return super.saveWithoutId(compound);
    }

    @Override
    public void load(CompoundTag compound) {
        super.load(compound);
        // A tag without the key yields 0, which leaves the window closed.
        this.stealingChestCooldown = compound.getInt("StealingChestCooldown");
    }


    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controller) {
        controller.add(state(this));
    }

    private static AnimationController<Snatcher> state(Snatcher entity) {
        // Runs every animation tick with a one-tick transition. Being off the ground overrides
        // everything, then the synced state decides, and NONE falls through to sitting or movement
        // poses.
        return new AnimationController<>(entity,"state", 1, state -> {
            if (!entity.onGround()) {
                return state.setAndContinue(State.IN_AIR_POSE);
            }else {
                return switch (entity.getAnimationState()){
                    case LOOTING -> state.setAndContinue(State.LOOTING);
                    case BITE -> state.setAndContinue(State.BITE);
                    case STEAL -> state.setAndContinue(State.STEAL);
                    default -> {
                    if (entity.isInSittingPose()){
                        yield state.setAndContinue(State.SITTING_IDLE);
                    }else {
                        // Moving and sprinting plays RUN, moving alone plays WALK, and standing
                        // still plays IDLE. This checks isSprinting, not isRunning.
                        yield state.isMoving() ? entity.isSprinting() ?
                                state.setAndContinue(State.RUN) : state.setAndContinue(State.WALK) : state.setAndContinue(State.IDLE);
                        }
                    }
                };
            }
        });
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * Each string must match an animation name in the entity's GeckoLib animation file.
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

    /**
     * Synced by ordinal, so adding or reordering constants changes what the client reads.
     */
    public enum AnimationState {
        NONE,
        LOOTING,
        BITE,
        STEAL
    }

    @Nullable
    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        // create can return null. When this parent has an owner, the baby is tamed to that same
        // owner; the other parent's owner is never looked at.
        var baby = WabEntities.SNATCHER.get().create(level);
        if (baby == null) return null;
        var owner = getOwnerUUID();
        if (owner != null) {
            baby.setOwnerUUID(owner);
            baby.setTame(true, true);
        }
        return baby;
    }

    @Override
    public AABB getBoundingBoxForCulling() {
        // Grows the culling box by one block on each side so the model is not culled while parts
        // of it extend past the hitbox.
        return super.getBoundingBoxForCulling().inflate(1D);
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        // The client reports success at once, and every change is made on the server.
        if (player.level().isClientSide) {
            return InteractionResult.SUCCESS;
        } else if (this.isTame() && player.getUUID().equals(this.getOwnerUUID())) {
            ItemStack stack = player.getItemInHand(hand);

            // Sneaking with a barrel fits one when none is present and uses up one barrel. Any
            // other sneaking click goes to wabToggleSitting.
            if (player.isShiftKeyDown()) {
                if (stack.is(Items.BARREL) && !hasBarrel()) {
                    setBarrel(true);
                    stack.shrink(1);
                    return InteractionResult.CONSUME;
                }

                this.wabToggleSitting(player);

                return InteractionResult.sidedSuccess(level().isClientSide);
            }

            // A dye is used up only when the colour actually changes and the player is not in
            // creative mode. The click is consumed either way.
            if (stack.getItem() instanceof DyeItem dye) {
                DyeColor chosen = dye.getDyeColor();
                if(chosen != this.getCollarColor()) {
                    this.setCollarColor(chosen);
                    if(!player.getAbilities().instabuild)
                        stack.shrink(1);
                }
                return InteractionResult.CONSUME;
            }

            if (isFood(stack)) {
                if (this.isBaby()) {
                    this.usePlayerItem(player, hand, stack);
                    // The age is negative while young and is divided as an int. For example,
                    // -24000 gives 24000 / 20 = 1200, times 0.1 = 120, and ageUp(120) moves the
                    // age 2400 ticks toward adulthood, a tenth of what remains.
                    this.ageUp((int)((float)(-this.getAge() / 20) * 0.1F), true);
                    return InteractionResult.CONSUME;
                } else {
                    // Only an adult whose age is exactly 0, meaning no breeding cooldown, and
                    // which canFallInLove eats the food. Otherwise PASS leaves the item untouched.
                    if(this.getAge() == 0){
                        if (canFallInLove()) {
                            this.usePlayerItem(player, hand, stack);
                            this.setInLove(player);
                            return InteractionResult.CONSUME;
                        }
                    }
                    return InteractionResult.PASS;
                }
            } else {
                // Any other item, or an empty hand, tries to mount the shoulder; the result is
                // CONSUME even if the shoulders are taken.
                this.setEntityOnShoulder((ServerPlayer)player);
            }

            return InteractionResult.CONSUME;
        }

        return super.mobInteract(player, hand);
    }

    @Override
    public boolean isFood(ItemStack itemStack) {
        // Poisonous potatoes are the only food, which gates baby growth, love mode and BreedGoal.
        return itemStack.is(Items.POISONOUS_POTATO);
    }

    @Override
    public boolean setEntityOnShoulder(ServerPlayer player) {
        // The mixin accessor exposes the player's shoulder setters. Both shoulders must be empty
        // because the snatcher takes the left one and a placeholder fills the right.
        var accessor = (PlayerAccessor) player;
        if (!player.getShoulderEntityLeft().isEmpty()) {
            return false;
        } else if (!player.getShoulderEntityRight().isEmpty()) {
            return false;
        } else {
            CompoundTag compoundtag = new CompoundTag();
            compoundtag.putString("id", Objects.requireNonNull(this.getEncodeId()));
            // The full save, including the barrel inventory, collar and stealing cooldown, goes
            // into the shoulder tag.
            this.saveWithoutId(compoundtag);
            accessor.invokeSetShoulderEntityLeft(compoundtag);
            // Placeholder so the right shoulder counts as taken
            CompoundTag occupied = new CompoundTag();
            occupied.putString("id", "wan_ancient_beasts:occupied");
            player.setEntityOnShoulder(occupied);
            // Sets the right shoulder directly, whether or not the vanilla setEntityOnShoulder
            // call above placed the placeholder.
            accessor.invokeSetShoulderEntityRight(occupied);
            WabTriggers.SNATCHER_SHOULDER.get().trigger(player);
            // Removes the entity from the world; from here on it exists only as the left-shoulder
            // tag.
            this.discard();
            return true;
        }
    }

    /**
     * Sound, LOOTING animation, target and the closed window are all applied before the block is
     * checked, so they happen even when the block has no handler or nothing to take.
     */
    public void steal(BlockPos blockPos, Direction dir) {
        if (this.level().isClientSide)
            return;

        if (isBarrelFull())
            return;

        this.playSound(WabSounds.SNATCHER_LOOT.get());
        setAnimationStateFor(AnimationState.LOOTING, 40);
        target = blockPos;
        stealingChestCooldown = 0;

        // Looks up the block's item handler on side dir, with null state and block entity left for
        // the level to resolve.
        @Nullable IItemHandler itemHandler = level().getCapability(
                Capabilities.ItemHandler.BLOCK,
                blockPos,
                null,
                null,
                dir
        );

        if (itemHandler == null)
            return;

        // Gathered once and not updated as items leave, so a slot that empties can still be picked
        // later and is then skipped.
        List<Integer> nonEmptySlots = new ArrayList<>();

        for (int i = 0; i < itemHandler.getSlots(); i++) {
            if (!itemHandler.getStackInSlot(i).isEmpty())
                nonEmptySlots.add(i);
        }

        if (nonEmptySlots.isEmpty())
            return;

        boolean stole = false;

        // At most BARREL_SLOTS attempts, each moving one item. A 1-in-10 stop comes before each
        // attempt, so all 9 run only about 0.9^9 ≈ 39% of the time.
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            // Each attempt has a 1 in 10 chance to stop stealing
            if (random.nextInt(10) == 0) {
                break;
            }

            int slot = nonEmptySlots.get(this.getRandom().nextInt(nonEmptySlots.size()));
            // A simulated extraction first, so the room check happens before anything leaves the
            // container.
            ItemStack peek = itemHandler.extractItem(slot, 1, true);

            if (peek.isEmpty())
                continue;

            if (!inventory.canAddItem(peek))
                break;

            ItemStack taken = itemHandler.extractItem(slot, 1, false);

            if (taken.isEmpty())
                continue;

            // addItem returns what did not fit.
            ItemStack leftover = inventory.addItem(taken);

            if (!leftover.isEmpty()) {
                // just put the leftover back
                itemHandler.insertItem(slot, leftover, false);
                break;
            }

            stole = true;
        }

        // The owner's trigger fires only if at least one item moved and the owner is a
        // ServerPlayer.
        if(stole && getOwner() instanceof ServerPlayer owner) {
            WabTriggers.SNATCHER_STEAL.get().trigger(owner);
        }
    }

    @Override
    public void tick() {
        super.tick();

        if (animationCooldown > 0)
            animationCooldown--;
        else if (animationCooldown == 0) {
            animationCooldown--;
            setAnimationState(AnimationState.NONE);
        }

        // While looting, the snatcher stops moving and keeps facing the looted block.
        if (getAnimationState() == AnimationState.LOOTING && target != null) {
            getLookControl().setLookAt(target.getCenter());
            getNavigation().stop();
        }

        // Tied to world time rather than to when biting started, so the first bite sound may come
        // anywhere within the first 20 ticks.
        if (getAnimationState() == AnimationState.BITE && level().getGameTime() % 20 == 0) {
            // Play the bite sound every 20 ticks while biting
            playSound(WabSounds.SNATCHER_BITE.get());
        }

        if (stealingChestCooldown > 0) {
            stealingChestCooldown--;

            // When the window runs out by counting down, every goal control flag is switched back
            // on for the goal selector.
            if (stealingChestCooldown == 0) {
                for (Goal.Flag flag : Goal.Flag.values()) {
                    goalSelector.enableControlFlag(flag);
                }
            }
        }
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        // Chooses the step sound with isRunning, which also counts having a target, unlike the RUN
        // animation.
        playSound(isRunning() ? WabSounds.SNATCHER_RUN.get() : WabSounds.SNATCHER_WALK.get());
    }

    @Override
    public void wabOpenInventory(Player player) {
        this.openCustomInventoryScreen(player);
    }

    @Override
    public boolean wabIsSitting() {
        return this.isOrderedToSit();
    }

    @Override
    public void wabSetSitting(boolean sitting) {
        // Sets both the sit order used by SitWhenOrderedToGoal and the pose that the animation
        // controller reads.
        this.setOrderedToSit(sitting);
        this.setInSittingPose(sitting);
    }

    @Override
    public boolean wabIsOwner(Player player) {
        return this.isTame() && player.getUUID().equals(this.getOwnerUUID());
    }

    /**
     * Writes only non-empty slots, each tagged with its index as a byte so loadBarrel can put it
     * back in place.
     */
    public static ListTag saveBarrel(Container barrel, HolderLookup.Provider registries) {
        ListTag list = new ListTag();
        for(int slot = 0; slot < barrel.getContainerSize(); slot++) {
            ItemStack stack = barrel.getItem(slot);
            if (!stack.isEmpty()) {
                CompoundTag entry = new CompoundTag();
                entry.putByte("Slot", (byte) slot);
                list.add(stack.save(registries, entry));
            }
        }
        return list;
    }

    public static void loadBarrel(Container barrel, ListTag list, HolderLookup.Provider registries) {
        // Clearing first means slots missing from the list come back empty. Entries that fail to
        // parse become empty and are skipped.
        barrel.clearContent();
        for(int i = 0; i < list.size(); ++i) {
            CompoundTag entry = list.getCompound(i);
            ItemStack stack = ItemStack.parse(registries, entry).orElse(ItemStack.EMPTY);
            if (!stack.isEmpty()) {

                if (entry.contains("Slot", 99)) {
                    // Masked with 255 to read the byte as unsigned. An index at or above the
                    // container size is dropped, and entries without Slot are appended only into a
                    // SimpleContainer.
                    int slot = entry.getByte("Slot") & 255;
                    if (slot < barrel.getContainerSize()) {
                        barrel.setItem(slot, stack);
                    }
                } else if (barrel instanceof SimpleContainer simple) {
                    simple.addItem(stack);
                }
            }
        }
    }

    public SimpleContainer getInventory() {
        // Returns the live container, so changes made by callers or the menu act on the entity's
        // own inventory.
        return inventory;
    }

    @Deprecated
    @Override
    public void openCustomInventoryScreen(Player player) {
        // Opens only on the server, only for a tamed snatcher, and only when it carries no
        // passenger or carries this player. The buffer sends the entity id and then the barrel
        // flag, and must be read in that order.
        if (!this.level().isClientSide && this.isTame() && (!this.isVehicle() || this.hasPassenger(player))) {
            player.openMenu(this, buf -> {
                buf.writeInt(getId());
                buf.writeBoolean(hasBarrel());
            });
        }
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int id, Inventory playerInventory, Player player) {
        // The menu is built around this entity, giving it access to the inventory.
        return new SnatcherInventoryMenu(id, playerInventory, this);
    }
}
