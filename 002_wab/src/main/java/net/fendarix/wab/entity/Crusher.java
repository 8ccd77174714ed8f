/*
 * Runs a neutral, breedable mob whose behaviour and animations are driven by synced entity data. A
 * sleep countdown in SLEEPING_TICK is started by feeding a rafflesia, counted down in tick, and
 * mapped by getState to the looping state animation. While asleep the mob crushes recipe inputs
 * held by a player, and when awake a chisel drops a spike and makes it retaliate. An attack state
 * in STATE_ATTACK, timed by attackTicksLeft, decides in tick which ticks deal damage and feeds the
 * second animation controller. The hasDamage map is shared across ticks of one attack so that each
 * entity is not hit on every tick of a hit window.
 */
package net.fendarix.wab.entity;

import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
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
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;
import net.fendarix.wab.config.WabWorldConfig;
import net.fendarix.wab.entity.goals.common.SleepingCheckGoal;
import net.fendarix.wab.entity.goals.crusher.CrusherIdleGoal;
import net.fendarix.wab.entity.goals.crusher.CrusherMeleeAttackGoal;
import net.fendarix.wab.init.data.WabTags;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.init.world.WabItems;
import net.fendarix.wab.init.world.WabRecipes;
import net.fendarix.wab.init.world.WabSounds;
import net.fendarix.wab.recipe.CrusherRecipe;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.system.NonnullDefault;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Extends a vanilla animal so breeding, tempting and feeding work, and implements GeckoLib's
 * entity interface so both animation controllers below read this entity's synced state on the
 * client.
 */
@NonnullDefault
public class Crusher extends Animal implements GeoEntity, NeutralMob {

  /**
   * Server-set flag; while true tick zeroes the velocity and getState reports IDLE2.
   */
  public static final EntityDataAccessor<Boolean> IS_IDLE2 =
      SynchedEntityData.defineId(Crusher.class, EntityDataSerializers.BOOLEAN);
  public static final EntityDataAccessor<Integer> STATE =
      SynchedEntityData.defineId(Crusher.class, EntityDataSerializers.INT);
  /**
   * Stores the ordinal of a StateAttack so the client's attack controller can choose the
   * animation; getStateAttack clamps it back into range.
   */
  public static final EntityDataAccessor<Integer> STATE_ATTACK =
      SynchedEntityData.defineId(Crusher.class, EntityDataSerializers.INT);
  /**
   * Network id of the player who last chiselled a spike, or -1 for none; tick turns a set value
   * into a SCROLL attack aimed at that player.
   */
  public static final EntityDataAccessor<Integer> HIT_SPIKE =
      SynchedEntityData.defineId(Crusher.class, EntityDataSerializers.INT);
  public static final EntityDataAccessor<Long> LAST_DROP_SPIKE =
      SynchedEntityData.defineId(Crusher.class, EntityDataSerializers.LONG);
  /**
   * Positive while asleep, counting down one per tick to a floor of -SLEEPING_RESET_TIME; the part
   * below zero is the cooldown before the mob can be put to sleep again.
   */
  public static final EntityDataAccessor<Integer> SLEEPING_TICK =
      SynchedEntityData.defineId(Crusher.class, EntityDataSerializers.INT);

  private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

  /**
   * Length of a full sleep in ticks (five minutes at 20 ticks per second).
   */
  public static final int SLEEPING_TIME = 6000;
  /**
   * Cooldown after waking, in ticks; the rafflesia only works once SLEEPING_TICK has dropped back
   * to minus this value.
   */
  public static final int SLEEPING_RESET_TIME = 2400;

  private boolean isMoving = false;
  /**
   * Ticks left in the current attack, counted down in tick and floored at -20; 0 is the one tick
   * on which an attack finishes, and negative values mean no attack is running.
   */
  public int attackTicksLeft = -20;
  /**
   * Number of crushings done in this mob's lifetime, saved with the entity; it raises the chance
   * that the next crushing wakes the mob.
   */
  protected int recipesMade = 0;
  /**
   * Per-attack record of entities already struck; the value is a hit-tick cooldown for area
   * attacks and Integer.MAX_VALUE for a single-target hit.
   */
  private final HashMap<LivingEntity, Integer> hasDamage = new HashMap<>();

  public Crusher(EntityType<? extends Animal> animal, Level level) {
    super(animal, level);
  }

  @Override
  public SpawnGroupData finalizeSpawn(
      ServerLevelAccessor level,
      DifficultyInstance difficulty,
      MobSpawnType spawnType,
      @Nullable SpawnGroupData spawnGroupData) {
    // Config values replace the defaults from getDefaultAttributes at spawn; health is set after
    // max health so the mob starts full at the configured maximum.
    Optional.ofNullable(getAttribute(Attributes.MAX_HEALTH))
        .ifPresent(attribute -> attribute.setBaseValue(WabWorldConfig.CRUSHER_HEALTH.get()));
    Optional.ofNullable(getAttribute(Attributes.ATTACK_DAMAGE))
        .ifPresent(attribute -> attribute.setBaseValue(WabWorldConfig.CRUSHER_DAMAGE.get()));
    Optional.ofNullable(getAttribute(Attributes.ARMOR))
        .ifPresent(attribute -> attribute.setBaseValue(WabWorldConfig.CRUSHER_ARMOR.get()));
    Optional.ofNullable(getAttribute(Attributes.ARMOR_TOUGHNESS))
        .ifPresent(attribute -> attribute.setBaseValue(WabWorldConfig.CRUSHER_ARMOR_TOUGHNESS.get()));
    setHealth(WabWorldConfig.CRUSHER_HEALTH.get().floatValue());
    return super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
  }

  public static AttributeSupplier.Builder getDefaultAttributes() {
    return Mob.createMobAttributes()
        .add(Attributes.MAX_HEALTH, 40.0)
        .add(Attributes.KNOCKBACK_RESISTANCE, 0.5)
        .add(Attributes.ARMOR_TOUGHNESS, 4.0)
        .add(Attributes.ARMOR, 20.0)
        .add(Attributes.ATTACK_DAMAGE, 10.0)
        .add(Attributes.MOVEMENT_SPEED, 0.16);
  }

  @Override
  protected void defineSynchedData(final SynchedEntityData.Builder builder) {
    super.defineSynchedData(builder);
    // Starting SLEEPING_TICK at -SLEEPING_RESET_TIME means a new mob can be fed a rafflesia at
    // once, without waiting out a cooldown.
    builder.define(IS_IDLE2, false);
    builder.define(STATE, 0);
    builder.define(STATE_ATTACK, 0);
    builder.define(HIT_SPIKE, -1);
    builder.define(LAST_DROP_SPIKE, -1L);
    builder.define(SLEEPING_TICK, -SLEEPING_RESET_TIME);
  }

  @Override
  public void addAdditionalSaveData(final CompoundTag tag) {
    super.addAdditionalSaveData(tag);
    tag.putInt("hit_spike", entityData.get(HIT_SPIKE));
    tag.putLong("last_drop_spike", entityData.get(LAST_DROP_SPIKE));
    tag.putInt("sleeping_tick", entityData.get(SLEEPING_TICK));
    tag.putInt("recipes_made", this.recipesMade);
  }

  @Override
  public void readAdditionalSaveData(final CompoundTag tag) {
    super.readAdditionalSaveData(tag);
    // Zero is a valid entity id, so a missing key must fall back to -1 explicitly; the other keys
    // read as 0 when absent, which leaves SLEEPING_TICK 2400 ticks above its floor.
    entityData.set(HIT_SPIKE, tag.contains("hit_spike") ? tag.getInt("hit_spike") : -1);
    entityData.set(LAST_DROP_SPIKE, tag.getLong("last_drop_spike"));
    entityData.set(SLEEPING_TICK, tag.getInt("sleeping_tick"));
    this.recipesMade = tag.getInt("recipes_made");
  }

  @Override
  public boolean isFood(final ItemStack stack) {
    return stack.is(Items.HANGING_ROOTS);
  }

  @Override
  protected void registerGoals() {
    // Every movement goal is wrapped in SleepingCheckGoal, with melee attack at the highest
    // priority after floating; target selection is not wrapped.
    goalSelector.addGoal(0, new SleepingCheckGoal(this, new FloatGoal(this)));
    goalSelector.addGoal(1, new SleepingCheckGoal(this, new CrusherMeleeAttackGoal(this, 1.2, false)));
    goalSelector.addGoal(2, new SleepingCheckGoal(this, new BreedGoal(this, 1.0)));
    goalSelector.addGoal(3, new SleepingCheckGoal(this, new TemptGoal(this, 1.0, Ingredient.of(Items.HANGING_ROOTS), false)));
    goalSelector.addGoal(4, new SleepingCheckGoal(this, new CrusherIdleGoal(this)));
    goalSelector.addGoal(5, new SleepingCheckGoal(this, new WaterAvoidingRandomStrollGoal(this, 1.0)));
    goalSelector.addGoal(6, new SleepingCheckGoal(this, new LookAtPlayerGoal(this, Player.class, 0.6f)));
    goalSelector.addGoal(7, new SleepingCheckGoal(this, new RandomLookAroundGoal(this)));
    targetSelector.addGoal(1, new HurtByTargetGoal(this));
    targetSelector.addGoal(2, new ResetUniversalAngerTargetGoal<>(this, false));
  }

  @Nullable
  @Override
  public AgeableMob getBreedOffspring(final ServerLevel level, final AgeableMob ageableMob) {
    return WabEntities.CRUSHER.get().create(level);
  }

  /**
   * Checks three interactions in order: crushing while asleep, chiselling a spike, then feeding a
   * rafflesia. Anything else falls through to the vanilla feeding and breeding handling.
   */
  @Override
  public InteractionResult mobInteract(final Player pPlayer, final InteractionHand pHand) {
    final ItemStack heldItem = pPlayer.getItemInHand(pHand);
    if (isSleeping()) {
      final SingleRecipeInput crushingContainer = new SingleRecipeInput(heldItem);
      // The held stack is the only recipe input; only the first matching recipe is used.
      final List<RecipeHolder<CrusherRecipe>> crushingRecipes = level().getRecipeManager().getRecipesFor(WabRecipes.CRUSHING.get(), crushingContainer, level());
      if (!crushingRecipes.isEmpty()) {
        // Wear is read before usePlayerItem, because that call can empty the stack and change what
        // these getters report.
        final float maxDamage = heldItem.getMaxDamage();
        final float damage = heldItem.getDamageValue();
        usePlayerItem(pPlayer, pHand, heldItem);
        final ItemStack result = crushingRecipes.getFirst().value().assemble(crushingContainer, this.level().registryAccess());
        // maxDamage is 0 for items that cannot be damaged, so the check avoids dividing by zero.
        // Example: a 4-item result from a tool at damage 50 of 100 loses round(4 × 0.5) = 2 and
        // yields 2.
        if (maxDamage > 0) { // worn inputs yield proportionally less
          result.shrink(Math.round(result.getCount() * (damage / maxDamage)));
        }
        // The result spawns just above the mob's bounding box so it is not dropped inside the mob.
        final ItemEntity itemEntity = new ItemEntity(level(), position().x(), position().y() + getBoundingBox().getYsize() + 0.2, position().z(), result);
        itemEntity.setDefaultPickUpDelay();
        level().addFreshEntity(itemEntity);
        this.recipesMade += 1;
        // nextInt(2) yields 0 or 1, so the third crushing wakes the mob half the time and every
        // later one always does, after which it targets the crushing player.
        if (recipesMade >= 3 && random.nextInt(2) <= recipesMade - 3) {
          wakeUp();
          setTarget(pPlayer);
        }
        return InteractionResult.sidedSuccess(level().isClientSide());
      }
    }
    // Spikes can be chiselled at most once per 6000 game ticks after the time stored in
    // LAST_DROP_SPIKE; with the initial -1, the first one becomes possible once game time passes
    // 5999.
    if (heldItem.getItem() == WabItems.CHISEL.get() && level().getGameTime() - 6000L > entityData.get(LAST_DROP_SPIKE)) {
      if (level().isClientSide()) {
        // The client only reports CONSUME, and all world changes happen on the server.
        return InteractionResult.CONSUME;
      }
      heldItem.hurtAndBreak(1, pPlayer, pHand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
      final ItemStack spike = new ItemStack(WabBlocks.CRUSHER_SPIKE.get());
      final ItemEntity itemEntity = new ItemEntity(level(), position().x(), position().y() + getBoundingBox().getYsize() + 0.2, position().z(), spike);
      itemEntity.setDefaultPickUpDelay();
      level().addFreshEntity(itemEntity);
      // Recording the player makes tick start a SCROLL attack on the next tick with no attack
      // running, and the player becomes the target when that attack ends.
      setHitSpike(pPlayer);
      entityData.set(LAST_DROP_SPIKE, level().getGameTime());
      return InteractionResult.sidedSuccess(level().isClientSide());
    }
    // Sleep can start only when the cooldown has fully run out and nothing is targeted; setting
    // SLEEPING_TICK to SLEEPING_TIME starts the START_SLEEPING phase.
    if (heldItem.is(WabBlocks.RAFFLESIA.get().asItem()) && entityData.get(SLEEPING_TICK) <= -SLEEPING_RESET_TIME && getTarget() == null) {
      usePlayerItem(pPlayer, pHand, heldItem);
      entityData.set(SLEEPING_TICK, SLEEPING_TIME);
      return InteractionResult.sidedSuccess(level().isClientSide());
    }
    return super.mobInteract(pPlayer, pHand);
  }

  @Override
  public void spawnChildFromBreeding(final ServerLevel level, final Animal mate) {
    final ItemStack eggStack = new ItemStack(WabBlocks.CRUSHER_EGG.get().asItem());
    final ItemEntity itemEntity = new ItemEntity(level, position().x(), position().y(), position().z(), eggStack);
    itemEntity.setDefaultPickUpDelay();
    finalizeSpawnChildFromBreeding(level, mate, null);
    playSound(SoundEvents.SNIFFER_EGG_PLOP, 1.2F, (random.nextFloat() - random.nextFloat()) * 0.2F + 0.5F);
    level.addFreshEntity(itemEntity);
  }

  @Override
  protected float getKnockback(final Entity attacker, final DamageSource damageSource) {
    // Head attacks add 1 to the base knockback and tail swipes add 0.5; other attack states add
    // nothing.
    return (float) (super.getKnockback(attacker, damageSource) + (getStateAttack() == StateAttack.HEAD ? 1 : 0) + (getStateAttack() == StateAttack.TAIL_SWIPE ? 0.5 : 0));
  }

  @Override
  public boolean hurt(final DamageSource pSource, final float pAmount) {
    // Projectile damage is ignored entirely and returns before wakeUp, so shooting neither hurts
    // nor wakes the mob.
    if (pSource.is(DamageTypeTags.IS_PROJECTILE)) {
      return false;
    }
    // Damage types tagged as spike triggers hurt a living attacker within 3 blocks for 5 as a mob
    // attack; the mob still takes the original damage.
    if (pSource.getEntity() instanceof final LivingEntity entity && (pSource.is(WabTags.DamageTypes.SPIKE_TRIGGER) && distanceTo(entity) <= 3)) {
      entity.hurt(entity.damageSources().mobAttack(this), 5);
    }
    wakeUp();
    return super.hurt(pSource, pAmount);
  }


  @Override
  public void tick() {
    super.tick();
    // Runs on both sides, so getState on the client follows the same countdown whether or not the
    // synced value has arrived yet.
    entityData.set(SLEEPING_TICK, Math.max(entityData.get(SLEEPING_TICK) - 1, -SLEEPING_RESET_TIME));
    if (level().isClientSide) {
      // isMoving is client-only and feeds getState's WALK, RUN or SWIM choice.
      this.isMoving = (getDeltaMovement().x != 0 || getDeltaMovement().z != 0) && (onGround() || isInFluidType());
    } else {
      updatePersistentAnger((ServerLevel) level(), true);
      if (isIdle2()) {
        setDeltaMovement(0, 0, 0);
      }
      this.attackTicksLeft = Math.max(this.attackTicksLeft - 1, -20);
      if (this.attackTicksLeft > 0 && this.isAlive()) {
        final LivingEntity target = getTarget();
        final StateAttack state = getStateAttack();
        // The tick index is counted from the start of the attack. Example for SCROLL, set to 73
        // below: the next tick decrements to 72, giving index 73 - 73 = 0, and the 6..65 window
        // covers attackTicksLeft 66 down to 7.
        if ((state == StateAttack.TAIL_SWIPE || state == StateAttack.SCROLL) && state.isHitTick(state.getDuration() - (attackTicksLeft + 1))) {
          try {
            // Iterates over a copy of the keys because entries are updated and removed in the
            // loop. An entity struck with 15 is removed and can be hit again 16 hit ticks later,
            // so SCROLL's 60-tick window allows up to four hits per entity and TAIL_SWIPE's window
            // allows one.
            for (final LivingEntity hurtEntity : List.copyOf(this.hasDamage.keySet())) {
              final int tick = this.hasDamage.get(hurtEntity);
              if (tick > 0) {
                this.hasDamage.put(hurtEntity, this.hasDamage.get(hurtEntity) - 1);
              } else {
                this.hasDamage.remove(hurtEntity);
              }
            }
            // Area attacks strike every living entity within one block horizontally and two
            // vertically of the bounding box, except other Crushers, which also excludes this mob.
            for (final LivingEntity nearby : level().getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(1, 2, 1))) {
              if (!(nearby instanceof Crusher) && !this.hasDamage.containsKey(nearby)) {
                swing(InteractionHand.MAIN_HAND);
                doHurtTarget(nearby);
                this.hasDamage.put(nearby, 15);
              }
            }
          } catch (final ConcurrentModificationException ignored) {
          }
        } else if (target != null && target.isAlive() && this.isWithinMeleeAttackRange(target) && state.isHitTick(state.getDuration() - (attackTicksLeft + 1))) {
          // Single-target attacks need the target alive, in melee range and inside the hit window;
          // marking it with Integer.MAX_VALUE limits it to one hit per attack.
          if (!this.hasDamage.containsKey(target)) {
            swing(InteractionHand.MAIN_HAND);
            doHurtTarget(target);
            this.hasDamage.put(target, Integer.MAX_VALUE);
          }
        }
      } else if (this.attackTicksLeft == 0) {
        this.hasDamage.clear();
        setStateAttack(StateAttack.NONE);
        final Player player = hitSpike();
        setHitSpike(null);
        if (player != null && !player.isCreative() && !player.isSpectator()) {
          setTarget(player);
        }
      } else if (hitSpike() != null) {
        setStateAttack(StateAttack.SCROLL);
        this.attackTicksLeft = StateAttack.SCROLL.getDuration();
      }
    }
  }

  public void setHitSpike(@Nullable final Player player) {
    entityData.set(HIT_SPIKE, player == null ? -1 : player.getId());
  }

  @Nullable
  public Player hitSpike() {
    final int id = entityData.get(HIT_SPIKE);
    // The id is resolved against the current level; an id that no longer names a player yields
    // null.
    return id == -1 ? null : (level().getEntity(id) instanceof final Player player ? player : null);
  }

  public void setIdle2(boolean idle2) {
    entityData.set(IS_IDLE2, idle2);
  }

  public boolean isIdle2() {
    return entityData.get(IS_IDLE2);
  }

  /**
   * Cuts a sleep short to the STOP_SLEEPING phase, so the 20-tick wake-up animation still plays;
   * it does nothing while awake or already waking.
   */
  public void wakeUp() {
    if (entityData.get(SLEEPING_TICK) > State.STOP_SLEEPING.duration) {
      entityData.set(SLEEPING_TICK, State.STOP_SLEEPING.duration);
    }
  }

  @Override
  public boolean isSleeping() {
    return entityData.get(SLEEPING_TICK) > 0;
  }

  /**
   * Sleep phases take priority over everything else. With SLEEPING_TIME 6000, values 5986 to 6000
   * are START_SLEEPING, 21 to 5985 are SLEEPING and 1 to 20 are STOP_SLEEPING; below that the
   * choice falls to IDLE2, the movement states or IDLE.
   */
  public State getState() {
    final int sleepingTick = entityData.get(SLEEPING_TICK);
    if (sleepingTick > SLEEPING_TIME - State.START_SLEEPING.duration) {
      return State.START_SLEEPING;
    } else if (sleepingTick > State.STOP_SLEEPING.duration) {
      return State.SLEEPING;
    } else if (sleepingTick > 0) {
      return State.STOP_SLEEPING;
    } else if (isIdle2()) {
      return State.IDLE2;
    } else if (this.isMoving) {
      // Water takes priority over the target check, so a mob with a target swims rather than runs.
      return isInWaterOrBubble() ? State.SWIM : getTarget() == null ? State.WALK : State.RUN;
    } else {
      return State.IDLE;
    }
  }

  public StateAttack getStateAttack() {
    StateAttack[] states = StateAttack.values();
    return states[Mth.clamp(entityData.get(STATE_ATTACK), 0, states.length - 1)];
  }

  public void setStateAttack(StateAttack state) {
    entityData.set(STATE_ATTACK, state.ordinal());
  }

  @Override
  public void registerControllers(final AnimatableManager.ControllerRegistrar controller) {
    controller.add(state(this));
    controller.add(attack(this));
  }

  /**
   * Plays the current State animation every frame, with a one-tick transition between states.
   */
  private static AnimationController<Crusher> state(final Crusher crusher) {
    return new AnimationController<>(crusher, "state", 1, animState -> {
      return animState.setAndContinue(crusher.getState().animation);
    });
  }

  private static AnimationController<Crusher> attack(final Crusher crusher) {
    return new AnimationController<>(crusher, "attack", 1, animState -> {
      // When no attack is active the controller is reset, so the next attack animation starts from
      // its first frame instead of resuming.
      if (crusher.getStateAttack() != StateAttack.NONE) {
        return animState.setAndContinue(crusher.getStateAttack().getAnimation());
      } else {
        animState.getController().forceAnimationReset();
        return PlayState.CONTINUE;
      }
    });
  }

  @Nullable
  @Override
  protected SoundEvent getHurtSound(final DamageSource pDamageSource) {
    return WabSounds.CRUSHER_HURT.get();
  }

  @Nullable
  @Override
  protected SoundEvent getAmbientSound() {
    return WabSounds.CRUSHER_IDLE.get();
  }

  @Override
  public AnimatableInstanceCache getAnimatableInstanceCache() {
    return this.cache;
  }

  /**
   * Anger is not stored: the time always reads 0 and the anger target always reads null, so
   * updatePersistentAnger in tick has nothing to carry over between ticks.
   */
  @Override
  public int getRemainingPersistentAngerTime() {
    return 0;
  }

  @Override
  public void setRemainingPersistentAngerTime(int pRemainingTime) {
  }

  @Nullable
  @Override
  public UUID getPersistentAngerTarget() {
    return null;
  }

  @Override
  public void setPersistentAngerTarget(@Nullable UUID pTarget) {
  }

  @Override
  public void startPersistentAngerTimer() {
  }

  /**
   * Durations are in ticks, and only the two sleep phases are used in getState's thresholds.
   */
  public enum State {
    IDLE(RawAnimation.begin().thenPlay("misc.idle")),
    IDLE2(RawAnimation.begin().thenPlay("misc.idle2"), 80),
    WALK(RawAnimation.begin().thenPlay("move.walk")),
    RUN(RawAnimation.begin().thenPlay("move.run")),
    SWIM(RawAnimation.begin().thenPlay("move.swim")),
    START_SLEEPING(RawAnimation.begin().thenPlay("misc.start_sleeping"), 15),
    SLEEPING(RawAnimation.begin().thenPlay("misc.idle_sleep")),
    STOP_SLEEPING(RawAnimation.begin().thenPlay("misc.stop_sleeping"), 20),
    ;

    public final RawAnimation animation;

    public final int duration;

    State(final RawAnimation animation) {
      this.animation = animation;
      this.duration = 0;
    }

    State(final RawAnimation animation, int duration) {
      this.animation = animation;
      this.duration = duration;
    }

  }

  /**
   * Each attack has an animation, a total duration in ticks and an inclusive window of tick
   * indices, counted from the attack's start, on which hits land.
   */
  public enum StateAttack {

    NONE(null, 0, 0, 0),
    ATTACK(RawAnimation.begin().thenPlay("attack.attack"), 16, 10, 15),
    HEAD(RawAnimation.begin().thenPlay("attack.head"), 18, 10, 15),
    TAIL_SWIPE(RawAnimation.begin().thenPlay("attack.tail_swipe"), 25, 12, 20),
    SCROLL(RawAnimation.begin().thenPlay("attack.scroll"), 73, 6, 65);


    @Nullable
    private final RawAnimation animation;
    private final int duration;
    private final int hitTickStart;
    private final int hitTickStop;

    StateAttack(final @Nullable RawAnimation animation, final int duration, final int hitTickStart, final int hitTickStop) {
      this.animation = animation;
      this.duration = duration;
      this.hitTickStart = hitTickStart;
      this.hitTickStop = hitTickStop;
    }

    @Nullable
    public RawAnimation getAnimation() {
      return this.animation;
    }

    public int getDuration() {
      return this.duration;
    }

    /**
     * Both bounds are inclusive; NONE's window of 0..0 only matters if its index is ever computed.
     */
    public boolean isHitTick(final int tick) {
      return tick >= this.hitTickStart && tick <= this.hitTickStop;

    }
  }

  @Override
  public AABB getBoundingBoxForCulling() {
    // Widens the render-culling box by one block on each horizontal side so the model is not
    // culled while any part of it still extends into view past the hitbox.
    return super.getBoundingBoxForCulling().inflate(1, 0, 1);
  }

}
