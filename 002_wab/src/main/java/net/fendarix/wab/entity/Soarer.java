/*
 * A tameable flying mount: players tame it with Toxlacanth, saddle it, and the owner rides and
 * steers it, with each take-off or mid-air flap using one charge from a limited flap counter. The
 * counter refills over time on the ground and when the mob is fed. A synced STATE value drives the
 * animation: on the client, the state controller picks a new State whenever the tickLeft countdown
 * runs out, and setState inserts transition states between them. A rider's jump goes through flap,
 * which sets powerFlap and flapTick; tickRidden then reads these to apply the upward boost. A
 * one-slot inventory holds the saddle, and the server mirrors it into the synced IS_SADDLED flag.
 * Two body parts, a neck and a head, take the entity ids that follow the mob's own and are updated
 * on every aiStep.
 */
package net.fendarix.wab.entity;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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
import net.minecraft.world.Container;
import net.minecraft.world.ContainerListener;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HasCustomInventoryScreen;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.DismountHelper;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.entity.PartEntity;
import net.neoforged.neoforge.network.PacketDistributor;
import net.fendarix.wab.config.WabWorldConfig;
import net.fendarix.wab.entity.goals.StaySeatedGoal;
import net.fendarix.wab.entity.goals.soarer.SoarerMeleeAttackGoal;
import net.fendarix.wab.entity.inventory.SoarerInventoryMenu;
import net.fendarix.wab.entity.part.WabEntityPart;
import net.fendarix.wab.entity.part.soarer.SoarerHead;
import net.fendarix.wab.entity.part.soarer.SoarerNeck;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.init.world.WabItems;
import net.fendarix.wab.init.world.WabSounds;
import net.fendarix.wab.init.world.WabTriggers;
import net.fendarix.wab.network.client.InitSoarerPacket;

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
public class Soarer extends TamableAnimal implements Sittable, Saddleable, PlayerRideableJumping, HasCustomInventoryScreen, ContainerListener,
		MenuProvider, FlyingAnimal, NeutralMob, GeoEntity {
	/**
	 * Upper bound that setFlaps clamps to; a new mob also starts with this many flaps.
	 */
	public static final int MAX_FLAPS = 15;

	/**
	 * Holds the ordinal of the current State; getState clamps the stored value into the enum's
	 * index range before looking it up.
	 */
	private static final EntityDataAccessor<Integer> STATE = SynchedEntityData.defineId(Soarer.class, EntityDataSerializers.INT);
	private static final EntityDataAccessor<Boolean> IS_ATTACKING = SynchedEntityData.defineId(Soarer.class, EntityDataSerializers.BOOLEAN);
	private static final EntityDataAccessor<Boolean> IS_SADDLED = SynchedEntityData.defineId(Soarer.class, EntityDataSerializers.BOOLEAN);

	private static final RawAnimation BABY = RawAnimation.begin().thenPlay("misc.baby");
	private static final RawAnimation ATTACK = RawAnimation.begin().thenPlay("attack.attack");

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	@NotNull
	protected SimpleContainer inventory;

	/**
	 * Neck and head parts; setId keeps their ids equal to this mob's id plus 1 and plus 2.
	 */
	private final WabEntityPart<Soarer>[] subEntities;

	/**
	 * Flap charges left; each flap spends one, and a mob below the flying height regains one every
	 * 160 game ticks.
	 */
	private int flaps = MAX_FLAPS;
	/**
	 * Countdown set by flap and lowered by one each tick on both sides; while it is above zero the
	 * mob cannot jump or sprint, and ground input is ignored.
	 */
	private int flapTick = 0;
	/**
	 * Upward speed that tickRidden applies when flapTick reaches 16.
	 */
	private double powerFlap = 0;

	public Soarer(EntityType<Soarer> type, Level level) {
		super(type, level);

		SoarerNeck neck = new SoarerNeck(this);
		SoarerHead head = new SoarerHead(this);
		this.subEntities = (WabEntityPart<Soarer>[]) new WabEntityPart[] { neck, head };
		// Reserves one id for the mob plus one per part from the shared counter: getAndAdd returns
		// the old value, so with the counter at 100 it moves to 103, the mob gets 101, and setId
		// gives the neck 102 and the head 103. subEntities must be assigned before this call,
		// because the setId override loops over it.
		this.setId(ENTITY_COUNTER.getAndAdd(this.subEntities.length + 1) + 1);

		// A negative malus makes the pathfinder treat fire and burning-damage nodes as impassable.
		this.setPathfindingMalus(PathType.DANGER_FIRE, -1F);
		this.setPathfindingMalus(PathType.DAMAGE_FIRE, -1F);

		// Creates the saddle slot, registers this mob as its listener and syncs the saddled flag.
		this.createInventory();
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType,
			@Nullable SpawnGroupData spawnGroupData) {
		// The config values replace the defaults from getDefaultAttributes on spawn, and health is
		// then set to the configured maximum so the mob spawns at full health. Optional skips any
		// attribute the mob does not have.
		Optional.ofNullable(this.getAttribute(Attributes.MAX_HEALTH)).ifPresent(attribute -> attribute.setBaseValue(WabWorldConfig.SOARER_HEALTH.get()));
		Optional.ofNullable(this.getAttribute(Attributes.ATTACK_DAMAGE)).ifPresent(attribute -> attribute.setBaseValue(WabWorldConfig.SOARER_DAMAGE.get()));
		this.setHealth(WabWorldConfig.SOARER_HEALTH.get().floatValue());

		return super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
	}

	public static AttributeSupplier.Builder getDefaultAttributes() {
		// Base attributes for registration; finalizeSpawn overwrites max health and attack damage
		// from config.
		return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 40.0D).add(Attributes.MOVEMENT_SPEED, 0.11D).add(Attributes.FLYING_SPEED, 0.6D)
				.add(Attributes.ATTACK_DAMAGE, 15.0D).add(Attributes.ATTACK_KNOCKBACK, 0.6D);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);

		builder.define(STATE, 0);
		builder.define(IS_ATTACKING, false);
		builder.define(IS_SADDLED, false);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		// getInt returns 0 when the tag is missing, so a save without "flaps" loads with no flaps.
		// The loaded value is assigned directly and not clamped.
		compound.putInt("flaps", this.flaps);

		// Only the saddle slot is saved, and only when it holds something.
		if (!this.inventory.getItem(0).isEmpty()) {
			compound.put("SaddleItem", this.inventory.getItem(0).save(this.registryAccess()));
		}
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		this.flaps = compound.getInt("flaps");

		// Type id 10 is a compound tag. Any parsed item other than a saddle is discarded, and
		// updateContainerEquipment then resyncs IS_SADDLED from the slot.
		if (compound.contains("SaddleItem", 10)) {
			ItemStack saddle = ItemStack.parse(this.registryAccess(), compound.getCompound("SaddleItem")).orElse(ItemStack.EMPTY);
			if (saddle.is(Items.SADDLE)) {
				this.inventory.setItem(0, saddle);
			}
		}

		this.updateContainerEquipment();
	}

	@Override
	public void startSeenByPlayer(ServerPlayer player) {
		super.startSeenByPlayer(player);

		// The flap count is a plain field rather than synced data, so each player who starts
		// tracking the mob is sent its id and current count.
		PacketDistributor.sendToPlayer(player, new InitSoarerPacket(this.getId(), this.getFlaps()));
	}

	@Override
	protected void registerGoals() {
		// Lower numbers take precedence; floating and staying seated share the top priority, ahead
		// of attacking, breeding, tempting and wandering.
		this.goalSelector.addGoal(1, new FloatGoal(this));
		this.goalSelector.addGoal(1, new StaySeatedGoal(this));
		this.goalSelector.addGoal(2, new SoarerMeleeAttackGoal(this, 1.0, false));
		this.goalSelector.addGoal(3, new BreedGoal(this, 1.0));
		this.goalSelector.addGoal(4, new TemptGoal(this, 1.0, Ingredient.of(WabItems.TOXLACANTH.get()), false));
		this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
		this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 0.6f));
		this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));

		this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
		this.targetSelector.addGoal(2, new ResetUniversalAngerTargetGoal<>(this, false));
		// Besides retaliating when hurt, the mob seeks out nearby Toxlacanth entities as targets.
		this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, Toxlacanth.class, false, false));
	}

	/**
	 * Left empty, so the mob never takes fall damage.
	 */
	@Override
	protected void checkFallDamage(double y, boolean onGround, BlockState state, BlockPos pos) {
	}

	@Override
	@Nullable
	public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
		// A full Soarer is returned here, but spawnChildFromBreeding is overridden, so breeding
		// drops an egg item instead.
		return WabEntities.SOARER.get().create(level);
	}

	@Override
	public void spawnChildFromBreeding(ServerLevel level, Animal mate) {
		// Drops a Soarer egg item at the parent's position with the normal pickup delay.
		ItemStack egg = new ItemStack(WabBlocks.SOARER_EGG.get().asItem());
		ItemEntity item = new ItemEntity(level, this.position().x(), this.position().y(), this.position().z(), egg);
		item.setDefaultPickUpDelay();
		// Passing null as the child still runs the usual post-breeding handling for both parents
		// without spawning a baby entity.
		this.finalizeSpawnChildFromBreeding(level, mate, null);
		// Pitch is 0.5 plus a random offset of at most ±0.2.
		this.playSound(SoundEvents.SNIFFER_EGG_PLOP, 1.2f, (this.random.nextFloat() - this.random.nextFloat()) * 0.2f + 0.5f);
		level.addFreshEntity(item);
	}

	@Override
	public boolean isFood(ItemStack stack) {
		// Toxlacanth is used for taming, refilling flaps, healing and growing babies in
		// mobInteract; breeding uses pufferfish instead.
		return stack.getItem() == WabItems.TOXLACANTH.get();
	}

	@Override
	public void wabOpenInventory(Player player) {
		// Only the tamed owner can open the inventory, and openCustomInventoryScreen applies its
		// own further checks.
		if (this.isTame() && this.isOwnedBy(player)) {
			this.openCustomInventoryScreen(player);
		}
	}

	@Override
	public boolean wabIsSitting() {
		return this.isOrderedToSit();
	}

	@Override
	public void wabSetSitting(boolean sitting) {
		// The ordered flag and the sitting pose are set together; the state animation reads the
		// ordered flag through wabIsSitting.
		this.setOrderedToSit(sitting);
		this.setInSittingPose(sitting);
	}

	@Override
	public boolean wabIsOwner(Player player) {
		return this.isTame() && this.isOwnedBy(player);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controller) {
		// All three controllers run at the same time: body state, attack overlay and baby overlay.
		controller.add(state(this), attack(this), baby(this));
	}

	private static <T extends LivingEntity & GeoAnimatable> AnimationController<T> baby(T entity) {
		// Loops the baby animation while the mob is young; the reset means it restarts from the
		// beginning the next time it applies.
		return new AnimationController<T>(entity, "baby", 1, state -> {
			if (entity.isBaby()) {
				return state.setAndContinue(BABY);
			}

			state.getController().forceAnimationReset();
			return PlayState.STOP;
		});
	}

	private static AnimationController<Soarer> attack(Soarer entity) {
		// Plays the attack animation while the synced IS_ATTACKING flag is set, and stops and
		// resets it otherwise.
		return new AnimationController<Soarer>(entity, "attack", 1, state -> {
			if (entity.isAttacking()) {
				return state.setAndContinue(ATTACK);
			}

			state.getController().forceAnimationReset();
			return PlayState.STOP;
		});
	}

	/**
	 * Client-side ticks left in the current timed state; setState sets it from the state's
	 * duration, and tick lowers it to zero.
	 */
	private int tickLeft = 0;

	/**
	 * A new state is only chosen once tickLeft is zero, so timed transitions play out in full. The
	 * choice goes by priority: sitting, standing up, a pending flap, flight (dive when sprinting,
	 * otherwise glide), a ground attack, walking, then idle. For example, ordering an idle mob to
	 * sit gives SITTING for 15 ticks and then IDLE_SITTING. Releasing it gives STAND_UP for 15
	 * ticks and then WALK or IDLE.
	 */
	private static AnimationController<Soarer> state(Soarer soarer) {
		return new AnimationController<Soarer>(soarer, "state", 1, state -> {
			if (soarer.tickLeft <= 0) {
				State current = soarer.getState();
				if (soarer.wabIsSitting()) {
					soarer.setState(current == State.SITTING || current == State.IDLE_SITTING ? State.IDLE_SITTING : State.SITTING);
				} else if (current == State.SITTING || current == State.IDLE_SITTING) {
					soarer.setState(State.STAND_UP);
				} else {
					if (soarer.flapTick > 0) {
						soarer.setState(State.FLAP);
					} else if (soarer.isFlying()) {
						if (soarer.isSprinting()) {
							soarer.setState(State.DIVE);
						} else {
							soarer.setState(State.GLIDE);
						}
					} else if (soarer.isAttacking()) {
						// During a ground attack the body controller stops, so the attack
						// controller's animation plays on its own.
						state.getController().forceAnimationReset();
						return PlayState.STOP;
					} else {
						if (soarer.isMoving()) {
							soarer.setState(State.WALK);
						} else {
							soarer.setState(State.IDLE);
						}
					}
				}
			}

			return state.setAndContinue(soarer.getState().getAnimation());
		});
	}

	public int getFlaps() {
		return flaps;
	}

	public void setFlaps(int flaps) {
		// Clamps to 0..MAX_FLAPS: feeding at 12 flaps adds 10 but stores 15, and spending a flap
		// at 0 leaves 0.
		this.flaps = Math.min(MAX_FLAPS, Math.max(0, flaps));
	}

	public void addFlaps(int flaps) {
		this.setFlaps(this.getFlaps() + flaps);
	}

	public void setAttacking(boolean isAttacking) {
		// IS_ATTACKING is synced, so the attack controller sees changes on every client; the sound
		// only plays when an attack starts.
		this.entityData.set(IS_ATTACKING, isAttacking);
		if (isAttacking) {
			this.level().playLocalSound(this.getX(), this.getY(), this.getZ(), WabSounds.SOARER_ATTACK.get(), SoundSource.NEUTRAL, 1F, 1F, false);
		}
	}

	public boolean isAttacking() {
		return this.entityData.get(IS_ATTACKING);
	}

	public State getState() {
		State[] states = State.values();
		return states[Mth.clamp(this.entityData.get(STATE), 0, states.length - 1)];
	}

	/**
	 * The requested state is rewritten to insert transitions. Entering a flight state from the
	 * ground gives START_FLYING, and leaving flight gives STOP_FLYING. Glide or flap to dive gives
	 * GLIDE_TO_DIVE, and dive to glide or flap gives DIVE_TO_GLIDE. The transition states count as
	 * flight except landing, so after START_FLYING ends, a GLIDE request is kept as GLIDE.
	 */
	public void setState(State state) {
		State oldState = this.getState();

		if (state.isFly() && !oldState.isFly()) {
			state = State.START_FLYING;
		} else if (!state.isFly() && oldState.isFly()) {
			state = State.STOP_FLYING;
		} else if (state == State.DIVE && (oldState == State.GLIDE || oldState == State.FLAP)) {
			state = State.GLIDE_TO_DIVE;
		} else if ((state == State.GLIDE || state == State.FLAP) && oldState == State.DIVE) {
			state = State.DIVE_TO_GLIDE;
		}

		// Untimed states have a duration of 0, so the controller chooses again on its next pass.
		tickLeft = state.getDuration();
		this.entityData.set(STATE, state.ordinal());
	}

	/**
	 * Server-side attack countdown that rests at -10. When it reaches 11, the hit is resolved;
	 * when it reaches 0, the attacking flag is cleared.
	 */
	public int attackTick = -10;

	@Override
	public void tick() {
		super.tick();

		// Counts down on both client and server, so canJump, canSprint and the ridden input agree
		// on each side.
		this.flapTick = Math.max(this.flapTick - 1, 0);
		if (this.level().isClientSide) {
			// Sounds are timed against the countdown. The flap sound plays 8 ticks into the
			// 28-tick FLAP (tickLeft 20). The take-off sound plays 25 ticks into the 40-tick
			// START_FLYING (tickLeft 15). The landing sound plays when STOP_FLYING has its full 30
			// ticks left.
			if (this.getState() == State.FLAP && this.tickLeft == State.FLAP.getDuration() - 8) {
				this.level().playLocalSound(this.getX(), this.getY(), this.getZ(), WabSounds.SOARER_FLAP.get(), SoundSource.NEUTRAL, 1F, 1F, false);
			} else if (this.getState() == State.START_FLYING && this.tickLeft == State.START_FLYING.getDuration() - 25) {
				this.level().playLocalSound(this.getX(), this.getY(), this.getZ(), WabSounds.SOARER_FLAP_START.get(), SoundSource.NEUTRAL, 1F, 1F, false);
			} else if (this.getState() == State.STOP_FLYING && this.tickLeft == State.STOP_FLYING.getDuration()) {
				this.level().playLocalSound(this.getX(), this.getY(), this.getZ(), WabSounds.SOARER_LANDING.get(), SoundSource.NEUTRAL, 1F, 1F, false);
			}

			this.tickLeft = Math.max(this.tickLeft - 1, 0);
		} else {
			this.attackTick = Math.max(this.attackTick - 1, -10);

			LivingEntity target = this.getTarget();
			// The hit only lands if both mobs are alive and the target is still in melee range at
			// that moment; otherwise the swing misses.
			if (this.attackTick == 11 && target != null && target.isAlive() && this.isAlive()) {
				if (this.isWithinMeleeAttackRange(target)) {
					this.swing(InteractionHand.MAIN_HAND);
					this.doHurtTarget(target);
				}
			} else if (this.attackTick == 0) {
				this.setAttacking(false);
			}
		}

		// Every 160 game ticks (8 seconds at 20 ticks per second), a mob that is not flying
		// regains one flap. This also covers hovering less than 4 blocks above the ground.
		if (!this.isFlying() && level().getGameTime() % 160 == 0) {
			this.addFlaps(1);
		}
	}

	@Override
	public void aiStep() {
		super.aiStep();
		// Parts update after the body's own step so they follow its new position and rotation.
		for (WabEntityPart<Soarer> part : subEntities) {
			part.update();
		}
	}

	@Override
	public InteractionResult mobInteract(Player player, InteractionHand hand) {
		final ItemStack stack = player.getItemInHand(hand);

		if (this.isFood(stack)) {
			// Only adults can be tamed. On the server each feeding has a 1 in 2 chance, and entity
			// events 7 and 6 show the taming success or failure particles.
			if (!this.isTame() && !this.isBaby()) {
				this.usePlayerItem(player, hand, stack);
				if (!this.level().isClientSide) {
					if (this.random.nextInt(2) == 0) {
						this.tame(player);
						this.level().broadcastEntityEvent(this, (byte) 7);
					} else {
						this.level().broadcastEntityEvent(this, (byte) 6);
					}
				}

				return InteractionResult.sidedSuccess(this.level().isClientSide);
			}

			// Once tamed (or for a baby), the same food first refills flaps, then heals 6 health
			// if hurt, then ages a baby. For example, feeding at 8 flaps sets 15, and any excess
			// is lost. If none applies, the interaction falls through to sitting or riding.
			if (this.getFlaps() < MAX_FLAPS) {
				this.usePlayerItem(player, hand, stack);
				this.addFlaps(10);

				return InteractionResult.sidedSuccess(this.level().isClientSide);
			}

			if (this.getHealth() < this.getMaxHealth()) {
				this.usePlayerItem(player, hand, stack);
				this.heal(6f);
				return InteractionResult.sidedSuccess(this.level().isClientSide);
			}

			if (this.isBaby()) {
				this.usePlayerItem(player, hand, stack);
				this.ageUp(this.getSpeedUpSecondsWhenFeeding(-this.getAge()), true);
				return InteractionResult.sidedSuccess(this.level().isClientSide);
			}
		} else {
			// Pufferfish starts love mode for adults that are not already in love. The server also
			// requires age 0, so parents still on breeding cooldown are refused.
			if (stack.getItem() == Items.PUFFERFISH && !this.isBaby() && !this.isInLove() && (this.level().isClientSide || this.getAge() == 0)) {
				this.usePlayerItem(player, hand, stack);
				this.setInLove(player);
				return InteractionResult.sidedSuccess(this.level().isClientSide);
			}

			if (stack.getItem() == Items.SADDLE && !this.isSaddled() && this.isSaddleable()) {
				this.usePlayerItem(player, hand, stack);
				// The held saddle is consumed; equipSaddle ignores the copy passed in and places a
				// fresh saddle.
				this.equipSaddle(stack.copy(), SoundSource.PLAYERS);
				return InteractionResult.sidedSuccess(this.level().isClientSide);
			}
		}

		if (player.isSecondaryUseActive()) {
			// Sneak-use toggles sitting before any mount attempt.
			this.wabToggleSitting(player);
			return InteractionResult.sidedSuccess(this.level().isClientSide);
		}

		if (this.canAddPassenger(player)) {
			if (!this.level().isClientSide)
				player.startRiding(this);

			return InteractionResult.sidedSuccess(this.level().isClientSide);
		}

		return InteractionResult.PASS;
	}

	@Override
	public void openCustomInventoryScreen(Player player) {
		// Opens only on the server, only for a tamed mob, and only when it has no rider or the
		// player is the rider; the mob's id is written to the buffer for the client-side menu.
		if (!this.level().isClientSide && (!this.isVehicle() || this.hasPassenger(player)) && this.isTame()) {
			player.openMenu(this, (buf) -> buf.writeInt(this.getId()));
		}
	}

	@Override
	@Nullable
	public AbstractContainerMenu createMenu(int i, Inventory playerInventory, Player player) {
		return new SoarerInventoryMenu(i, playerInventory, this);
	}

	protected void createInventory() {
		// A single slot, index 0, holds the saddle.
		this.inventory = new SimpleContainer(1);
		this.inventory.removeListener(this);

		int i = Math.min(this.inventory.getContainerSize(), this.inventory.getContainerSize());

		for (int j = 0; j < i; ++j) {
			ItemStack itemstack = this.inventory.getItem(j);
			if (!itemstack.isEmpty()) {
				this.inventory.setItem(j, itemstack.copy());
			}
		}

		// Removing first and then adding avoids registering this listener twice; containerChanged
		// then runs on every change to the slot.
		this.inventory.addListener(this);
		this.updateContainerEquipment();
	}

	@Override
	public SlotAccess getSlot(int slot) {
		// Slot 400 maps to the saddle slot, which only accepts a saddle or an empty stack and
		// resyncs IS_SADDLED after each change.
		int i = slot - 400;
		if (i == 0) {
			return new SlotAccess() {
				@Override
				public ItemStack get() {
					return Soarer.this.inventory.getItem(i);
				}

				@Override
				public boolean set(ItemStack itemStack) {
					if (!itemStack.isEmpty() && !itemStack.is(Items.SADDLE)) {
						return false;
					}
					Soarer.this.inventory.setItem(i, itemStack);
					Soarer.this.updateContainerEquipment();
					return true;
				}
			};
		}

		int j = slot - 500 + 1;

		return j > 0 && j < this.inventory.getContainerSize() ? SlotAccess.forContainer(this.inventory, j) : super.getSlot(slot);
	}

	@Override
	public void setTarget(@Nullable LivingEntity target) {
		// Babies ignore target changes, so they never gain a target.
		if (!this.isBaby()) {
			super.setTarget(target);
		}
	}

	@Override
	public boolean isWithinMeleeAttackRange(LivingEntity entity) {
		// Compares squared distance with 8, so the reach is about 2.83 blocks from centre to
		// centre.
		return this.distanceToSqr(entity) < 2 * 2 * 2;
	}

	@Override
	protected void dropEquipment() {
		super.dropEquipment();

		for (int i = 0; i < this.inventory.getContainerSize(); ++i) {
			ItemStack itemstack = this.inventory.getItem(i);
			// Drops the saddle unless it carries an enchantment effect that prevents equipment
			// drops.
			if (!itemstack.isEmpty() && !EnchantmentHelper.has(itemstack, EnchantmentEffectComponents.PREVENT_EQUIPMENT_DROP)) {
				this.spawnAtLocation(itemstack);
			}
		}
	}

	/**
	 * Counts as flying only when airborne and more than 4 blocks above the first non-air block
	 * below.
	 */
	public boolean isFlying() {
		return !this.onGround() && this.height() > 4;
	}

	/**
	 * Scans down from the mob's block through air until it reaches a non-air block or the world's
	 * minimum build height. For example, a mob at y 70.5 over a solid block at y 64, with air in
	 * between, gets 6.5.
	 */
	public double height() {
		BlockPos.MutableBlockPos blockPos = new BlockPos.MutableBlockPos(this.getBlockX(), this.getBlockY(), this.getBlockZ());
		Level level = this.level();

		while (blockPos.getY() > level.getMinBuildHeight() && level.getBlockState(blockPos).isAir()) {
			blockPos.move(0, -1, 0);
		}

		return this.getY() - blockPos.getY();
	}

	@Override
	protected void tickRidden(Player player, Vec3 vec3) {
		// The mount takes the rider's yaw and half the rider's pitch; body, head and previous yaw
		// are set to match so the model does not lag.
		Vec2 vec2 = new Vec2(player.getXRot() * 0.5F, player.getYRot());

		this.setRot(vec2.y, vec2.x);
		float f = this.getYRot();

		this.yHeadRot = f;
		this.yBodyRot = f;
		this.yRotO = f;

		// Only the side that simulates the motion applies the boost. A ground take-off sets
		// flapTick to 46, so the lift comes 30 countdown steps later; a mid-air flap sets 28 (12
		// steps), or 46 when coming out of a dive.
		if (this.isControlledByLocalInstance()) {
			if (this.flapTick == 16) {
				Vec3 vec31 = this.getDeltaMovement();
				this.setDeltaMovement(vec31.x, this.powerFlap, vec31.z);
			}

			Vec3 vec31 = this.getDeltaMovement();
			// While flying, falling speed is scaled down every tick: by half when gliding, or to
			// 0.9 when sprinting. A fall of -0.4 becomes -0.2 when gliding.
			if (vec31.y < 0 && this.isFlying()) {
				this.setDeltaMovement(vec31.x, vec31.y * (isSprinting() ? 0.90 : 0.50), vec31.z);
			}
		}
	}

	@Override
	protected Vec3 getRiddenInput(Player player, Vec3 vec3) {
		// In flight the mount always moves forward; on the ground it only takes the rider's
		// forward input (no strafing or reversing), and none at all while a flap countdown is
		// running.
		if (this.isFlying()) {
			return new Vec3(0, 0, 1);
		}

		if (this.flapTick <= 0) {
			return new Vec3(0, 0, Math.max(player.zza, 0f));
		}

		return new Vec3(0, 0, 0);
	}

	@Override
	protected boolean canAddPassenger(Entity passenger) {
		if (passenger instanceof LivingEntity livingEntity) {
			// Only the owner may ride, only on an adult, and only one rider at a time.
			return !this.isBaby() && this.getPassengers().isEmpty() && this.isOwnedBy(livingEntity);
		}
		return false;
	}

	@Override
	@Nullable
	public LivingEntity getControllingPassenger() {
		// The rider steers only when they are the owner and the mob is saddled; otherwise they sit
		// without control.
		return this.getFirstPassenger() == this.getOwner() && this.isSaddled() ? this.getOwner() : null;
	}

	@Override
	protected void positionRider(Entity entity, Entity.MoveFunction moveFunction) {
		Vec3 vec3 = new Vec3(0.0, 1.3, 0.0).yRot(-this.yBodyRot * 0.017453292F);

		// Places the rider 1.3 blocks above the mob's origin, the same offset
		// getPassengerAttachmentPoint reports.
		moveFunction.accept(entity, this.getX() + vec3.x, this.getY() + vec3.y, this.getZ() + vec3.z);
		this.clampRotation(entity);
	}

	@Override
	protected Vec3 getPassengerAttachmentPoint(Entity entity, EntityDimensions dim, float partialTicks) {
		return new Vec3(0.0, 1.3, 0.0);
	}

	@Override
	public void onPassengerTurned(Entity entityToUpdate) {
		if (this.getControllingPassenger() != entityToUpdate) {
			this.clampRotation(entityToUpdate);
		}
	}

	/**
	 * Keeps the rider's yaw within 160 degrees of the mount's. For example, with the mount at 0
	 * and the rider at 170, g is 170 and h is 160, so the rider is set to 160. The previous yaw
	 * drops by the same 10 so interpolation does not snap.
	 */
	private void clampRotation(Entity entity) {
		entity.setYBodyRot(this.getYRot());

		float f = entity.getYRot();
		float g = Mth.wrapDegrees(f - this.getYRot());

		float h = Mth.clamp(g, -160.0F, 160.0F);

		entity.yRotO += h - g;

		float j = f + h - g;

		entity.setYRot(j);
		entity.setYHeadRot(j);
	}

	@Override
	public boolean onClimbable() {
		return false;
	}

	@Override
	public boolean isImmobile() {
		// A mob with a controlling rider counts as immobile.
		return super.isImmobile() || this.getControllingPassenger() != null;
	}

	@Override
	protected float getRiddenSpeed(Player player) {
		// On the ground the speed is 60% of movement speed (0.11 gives 0.066 by default). In
		// flight it is the flying speed, 0.6, plus 0.4 when sprinting.
		if (!this.isFlying()) {
			return (float) this.getAttributeValue(Attributes.MOVEMENT_SPEED) * 0.60F;
		}

		return (float) this.getAttributeValue(Attributes.FLYING_SPEED) + (this.isSprinting() ? 0.4F : 0F);
	}

	@Override
	public boolean isPushable() {
		return !this.isVehicle();
	}

	@Override
	public Vec3 getDismountLocationForPassenger(LivingEntity livingEntity) {
		// For vertical motion, the default dismount is used. Otherwise each of the rider's
		// dismount poses is tried against the block offsets for the motion direction, at the mob's
		// level, and the first spot with a valid floor where the rider fits is returned, with that
		// pose applied.
		Direction direction = this.getMotionDirection();
		if (direction.getAxis() == Direction.Axis.Y) {
			return super.getDismountLocationForPassenger(livingEntity);
		} else {
			int[][] offsets = DismountHelper.offsetsForDirection(direction);
			BlockPos blockPos = this.blockPosition();
			BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos();

			for (Pose pose : livingEntity.getDismountPoses()) {
				AABB bounds = livingEntity.getLocalBoundsForPose(pose);

				for (int[] offset : offsets) {
					mutableBlockPos.set(blockPos.getX() + offset[0], blockPos.getY(), blockPos.getZ() + offset[1]);
					double floorHeight = this.level().getBlockFloorHeight(mutableBlockPos);
					if (DismountHelper.isBlockFloorValid(floorHeight)) {
						Vec3 vec3 = Vec3.upFromBottomCenterOf(mutableBlockPos, floorHeight);
						if (DismountHelper.canDismountTo(this.level(), livingEntity, bounds.move(vec3))) {
							livingEntity.setPose(pose);
							return vec3;
						}
					}
				}
			}

			return super.getDismountLocationForPassenger(livingEntity);
		}
	}

	protected void updateContainerEquipment() {
		// Only the server writes the flag; clients receive it through synced data.
		if (!this.level().isClientSide)
			this.setSaddled(!this.inventory.getItem(0).isEmpty());
	}

	@Override
	public boolean isSaddleable() {
		return this.isAlive() && !this.isBaby() && this.isTame();
	}

	@Override
	public void equipSaddle(ItemStack itemStack, @Nullable SoundSource soundSource) {
		// Always places a new single saddle; the given stack and sound source are not used.
		this.inventory.setItem(0, new ItemStack(Items.SADDLE));
		this.updateContainerEquipment();
	}

	@Override
	public boolean isSaddled() {
		return this.entityData.get(IS_SADDLED);
	}

	public void setSaddled(boolean isSaddled) {
		this.entityData.set(IS_SADDLED, isSaddled);
	}

	@Override
	public boolean canMate(Animal otherAnimal) {
		// Mating requires another Soarer, and both must be adults in love that are neither riding
		// nor ridden.
		if (otherAnimal == this) {
			return false;
		} else if (!(otherAnimal instanceof Soarer)) {
			return false;
		} else {
			Soarer soarer = (Soarer) otherAnimal;
			return this.canParent() && soarer.canParent();
		}
	}

	protected boolean canParent() {
		return !this.isVehicle() && !this.isPassenger() && !this.isBaby() && this.isInLove();
	}

	public SimpleContainer getInventory() {
		return this.inventory;
	}

	@Override
	public void containerChanged(Container container) {
		// The saddle sound plays only when the saddled flag turns on after the first 20 ticks, so
		// early changes, such as restoring a saved saddle, are silent.
		boolean isSaddled = this.isSaddled();
		this.updateContainerEquipment();
		if (this.tickCount > 20 && !isSaddled && this.isSaddled()) {
			this.playSound(this.getSaddleSoundEvent(), 0.5F, 1.0F);
		}
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	@Override
	public boolean canJump() {
		// A jump needs a saddle, at least one flap, no flap countdown running, and the mob must
		// not be in water, powder snow or lava.
		return this.isSaddled() && this.getFlaps() > 0 && !this.isInWater() && !this.isInPowderSnow && !this.isInLava() && this.flapTick <= 0;
	}

	@Override
	public void onPlayerJump(int i) {
		this.flap(i);
	}

	@Override
	public void handleStartJump(int i) {
		this.flap(i);

		if (this.getControllingPassenger() instanceof ServerPlayer player) {
			WabTriggers.SOARER_FLYING_JUMP.get().trigger(player);
		}
	}

	@Override
	public void handleStopJump() {
	}

	/**
	 * Boost grows with the square of jump power. At power 100, an air flap gives 1.5 + 10000/6000
	 * ≈ 3.17 and a take-off gives 2 + 10000/4000 = 4.5. Flapping out of a dive adds the 18-tick
	 * transition to the countdown. Either way, one flap is spent.
	 */
	protected void flap(int power) {
		if (this.isFlying()) {
			this.powerFlap = 1.5 + (Math.pow(power, 2) / 6000);
			this.flapTick = State.FLAP.getDuration() + (this.getState() == State.DIVE ? State.DIVE_TO_GLIDE.getDuration() : 0);
		} else {
			this.powerFlap = 2 + (Math.pow(power, 2) / 4000);
			this.flapTick = State.START_FLYING.getDuration() + 6;
		}

		this.addFlaps(-1);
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
		for (int i = 0; i < this.subEntities.length; i++) {
			this.subEntities[i].setId(id + i + 1);
		}
	}

	@Override
	public boolean canSprint() {
		// Sprinting, which drives the dive, is only possible in flight with no flap pending.
		return this.flapTick <= 0 && this.isFlying();
	}

	@Override
	public boolean isSprinting() {
		// Also counts as sprinting while it has a rider, its owner is sprinting, and sprinting is
		// currently allowed.
		return super.isSprinting() || (this.getOwner() != null && this.isVehicle() && this.getOwner().isSprinting() && this.canSprint());
	}

	@Override
	public AABB getBoundingBoxForCulling() {
		// Enlarged by 2 on every side for render culling.
		return super.getBoundingBoxForCulling().inflate(2);
	}

	public boolean isMoving() {
		// Only horizontal motion counts; rising or falling alone plays no walk animation.
		return this.getDeltaMovement().x != 0 || this.getDeltaMovement().z != 0;
	}

	/**
	 * Anger is never persistent: the time is always 0, the target is always null, and the setters
	 * and timer do nothing.
	 */
	@Override
	public int getRemainingPersistentAngerTime() {
		return 0;
	}

	@Override
	public void setRemainingPersistentAngerTime(int remainingPersistentAngerTime) {
	}

	@Override
	@Nullable
	public UUID getPersistentAngerTarget() {
		return null;
	}

	@Override
	public void setPersistentAngerTarget(@Nullable UUID persistentAngerTarget) {
	}

	@Override
	public void startPersistentAngerTimer() {
	}

	@Override
	protected @Nullable SoundEvent getAmbientSound() {
		// In flight, only gliding has an ambient sound; other flight states are silent. Below
		// flying height, the idle sound plays.
		if (this.isFlying()) {
			return this.getState() == State.GLIDE ? WabSounds.SOARER_GLIDE.get() : null;
		}
		return WabSounds.SOARER_IDLE.get();
	}

	/**
	 * Each state carries its animation, whether setState treats it as flight, and a duration in
	 * ticks. A duration of 0 means the state loops until the controller picks another.
	 */
	public static enum State {
		IDLE(RawAnimation.begin().thenPlay("misc.ground_idle"), false), WALK(RawAnimation.begin().thenPlay("move.walk"), false),

		START_FLYING(RawAnimation.begin().thenPlay("move.start_flying"), true, 40), GLIDE(RawAnimation.begin().thenPlay("move.glide"), true),

		GLIDE_TO_DIVE(RawAnimation.begin().thenPlay("move.glide_dive_transition"), true, 18), DIVE_TO_GLIDE(RawAnimation.begin().thenPlay("move.dive_glide_transition"), true, 18),

		DIVE(RawAnimation.begin().thenPlay("move.dive"), true),

		FLAP(RawAnimation.begin().thenPlay("move.wing_flap"), true, 28), STOP_FLYING(RawAnimation.begin().thenPlay("move.landing"), false, 30),

		SITTING(RawAnimation.begin().thenPlay("move.sitting"), false, 15), IDLE_SITTING(RawAnimation.begin().thenPlay("move.idle_sitting"), false),
		STAND_UP(RawAnimation.begin().thenPlay("move.stand_up"), false, 15);

		private final RawAnimation animation;
		private final boolean isFly;
		private final int duration;

		private State(RawAnimation animation, boolean isFly) {
			this.animation = animation;
			this.isFly = isFly;
			this.duration = 0;
		}

		private State(RawAnimation animation, boolean isFly, int duration) {
			this.animation = animation;
			this.isFly = isFly;
			this.duration = duration;
		}

		public RawAnimation getAnimation() {
			return this.animation;
		}

		public boolean isFly() {
			return this.isFly;
		}

		public int getDuration() {
			return this.duration;
		}
	}
}
