/*
 * Defines a horse-derived mob, animated with GeckoLib, that carries two hitbox parts (head and
 * tail) and uses the head's box to decide whom it strikes. Its per-tick method splits on the
 * level's f_46443_ flag: one branch counts down the animation lock and rolls the random scratch,
 * and the other drives three timers for a timed strike, an aggression window and a rider-started
 * charge. Synced data flags set by those timers feed the animation controllers, the step sounds
 * and the riding speed. The aggression, charge and loaf counters are saved to NBT. m_7888_ sends a
 * strike power to the server as a ChargerAttackPacket, and vehicleAbility starts a charge.
 */
package net.fendarix.wab.entity;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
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
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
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
import net.minecraftforge.entity.PartEntity;
import net.fendarix.wab.config.WabWorldConfig;
import net.fendarix.wab.entity.goals.charger.ChargerHurtByTargetGoal;
import net.fendarix.wab.entity.goals.charger.ChargerMeleeAttackGoal;
import net.fendarix.wab.entity.goals.charger.ChargerRunAroundLikeCrazyGoal;
import net.fendarix.wab.entity.part.WabEntityPart;
import net.fendarix.wab.entity.part.WabEntityPartHead;
import net.fendarix.wab.event.Keybindings;
import net.fendarix.wab.init.data.WabTags;
import net.fendarix.wab.init.data.WabTriggers;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.init.world.WabSounds;
import net.fendarix.wab.item.ChargerArmor;
import net.fendarix.wab.network.PacketHandler;
import net.fendarix.wab.network.server.ChargerAttackPacket;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.system.NonnullDefault;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Multipart, neutral mob that extends AbstractHorse and reacts to a vehicle-ability key. Most of
 * its behaviour comes from counters that the server-side tick decrements, mirrored to clients
 * through SynchedEntityData keys.
 */
@NonnullDefault
public class Charger extends AbstractHorse implements GeoEntity, NeutralMob, Keybindings.VehicleAbility {
    private static final RawAnimation ATTACK = RawAnimation.begin().thenPlay("attack.attack");
    private static final RawAnimation BABY = RawAnimation.begin().thenPlay("misc.baby");
    /**
     * One cache per instance, returned by getAnimatableInstanceCache for GeckoLib to keep
     * controller state in.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Ordinal of the State enum currently playing. The default of 0 is IDLE, and getState reads it
     * back with bounds applied.
     */
    private static final EntityDataAccessor<Integer> STATE = SynchedEntityData.m_135353_(Charger.class, EntityDataSerializers.f_135028_);
    /**
     * True from setAttacking until attackTickLeft runs out. It blocks new strikes and charges and
     * drives the attack animation.
     */
    private static final EntityDataAccessor<Boolean> ATTACKING = SynchedEntityData.m_135353_(Charger.class, EntityDataSerializers.f_135035_);
    /**
     * Mirrors aggressiveTickLeft > 0. It is read through m_5912_, which both the target goals and
     * isRunning consult.
     */
    private static final EntityDataAccessor<Boolean> IS_AGGRESSIVE = SynchedEntityData.m_135353_(Charger.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_RUNNING = SynchedEntityData.m_135353_(Charger.class, EntityDataSerializers.f_135035_);
    /**
     * True while a charge is in progress (chargeTick below 0). It overrides the riding input, the
     * speed and the step sound.
     */
    private static final EntityDataAccessor<Boolean> IS_CHARGING = SynchedEntityData.m_135353_(Charger.class, EntityDataSerializers.f_135035_);
    /**
     * Remaining anger time for the NeutralMob contract, kept in synced data rather than a plain
     * field.
     */
    private static final EntityDataAccessor<Integer> DATA_REMAINING_ANGER_TIME = SynchedEntityData.m_135353_(Charger.class, EntityDataSerializers.f_135028_);

    /**
     * A fixed id lets setArmorEquipment find and remove the previous armor bonus before adding a
     * new one, so the bonus never stacks.
     */
    private static final UUID ARMOR_MODIFIER_UUID = UUID.fromString("e7f0a75e-2918-4185-b129-df7d15388a16");
    @Nullable private UUID persistentAngerTarget;
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);

    /**
     * Length of a charge in ticks. vehicleAbility sets chargeTick to the negative of this, and the
     * tick counts it up to 0.
     */
    public static final int CHARGE_MAX_TIME = 100;
    /**
     * chargeTick must climb back to this value before vehicleAbility accepts a new charge. A
     * charge with no hit therefore takes 100 ticks plus 200 ticks of cooldown.
     */
    public static final int CHARGE_TIME_RESET = 200;
    /**
     * Scratch odds on the f_46443_ side: one chance in this many per tick, and only while sitting
     * with no live target.
     */
    protected static final int PROBABILITY_SCRATCH = 1200;

    /**
     * Ticks before the state controller may choose a new State. setState sets it from the chosen
     * state's duration, and only the f_46443_ tick branch counts it down.
     */
    private int tickLeft = 0;
    private boolean isMoving = false;
    /**
     * Strike countdown started at 20 by setAttacking. Damage lands when it reaches 11, and the
     * ATTACKING flag clears at 0.
     */
    private int attackTickLeft = 0;
    /**
     * When this reaches 0 in the tick, m_30665_(false) is called. It is public, so other classes
     * can set it.
     */
    public int loafTickLeft = 0;
    private int aggressiveTickLeft = 0;
    /**
     * Starts fully reset, so a fresh entity can charge at once. Negative values mean a charge is
     * running.
     */
    private int chargeTick = CHARGE_TIME_RESET;
    /**
     * Scales the damage attribute in m_21133_. attack and vehicleAbility multiply it,
     * stopAggressivity doubles it, and the strike tick resets it to 1.
     */
    private float attackMultiplier = 1;
    /**
     * When set, the strike may hit the first passenger after removing it with m_20153_. It is
     * cleared when the strike countdown ends.
     */
    public boolean angryWithPassenger = false;
    private final WabEntityPart<Charger>[] subEntities;
    private final WabEntityPartHead<Charger> head = new WabEntityPartHead<>(this, 1, 1.2f, 1, 0.6f);

    public Charger(EntityType<? extends Charger> entityType, Level level) {
        super(entityType, level);

        WabEntityPart<Charger> tail = new WabEntityPart<>(this, 0.7f, 0.8f, 1.2f, 0.7f, 180);
        // The array order fixes each part's id. With m_20234_ overridden below, getAndAdd(3)
        // returning n gives this entity n+1, the head n+2 and the tail n+3.
        this.subEntities = new WabEntityPart[]{head, tail};

        // reserve consecutive ids for the parts right after this entity's id
        this.m_20234_(f_19843_.getAndAdd(this.subEntities.length + 1) + 1);
    }

    /**
     * Spawn setup: copies four configured values from WabWorldConfig into base attributes,
     * skipping any attribute for which m_21051_ returns null. It then sets current health to the
     * configured maximum, so a new spawn does not start at the old default of 80.
     */
    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance instance, MobSpawnType type, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag tag) {
        Optional.ofNullable(m_21051_(Attributes.f_22276_)).ifPresent(attribute -> attribute.m_22100_(WabWorldConfig.CHARGER_HEALTH.get()));
        Optional.ofNullable(m_21051_(Attributes.f_22284_)).ifPresent(attribute -> attribute.m_22100_(WabWorldConfig.CHARGER_ARMOR.get()));
        Optional.ofNullable(m_21051_(Attributes.f_22285_)).ifPresent(attribute -> attribute.m_22100_(WabWorldConfig.CHARGER_ARMOR_TOUGHNESS.get()));
        Optional.ofNullable(m_21051_(Attributes.f_22281_)).ifPresent(attribute -> attribute.m_22100_(WabWorldConfig.CHARGER_DAMAGE.get()));
        this.m_21153_(WabWorldConfig.CHARGER_HEALTH.get().floatValue());
        return super.m_6518_(levelAccessor, instance, type, spawnGroupData, tag);
    }

    /**
     * Base attribute set for registration. The values here act as defaults until m_6518_ replaces
     * health, armor, toughness and damage from config on spawn.
     */
    public static AttributeSupplier.Builder getDefaultAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, Attributes.f_22279_.m_22082_())
                .m_22268_(Attributes.f_22276_, 80)
                .m_22268_(Attributes.f_22278_, 0.5)
                .m_22268_(Attributes.f_22285_, 2)
                .m_22268_(Attributes.f_22284_, 4)
                .m_22268_(Attributes.f_22281_, 15)
                .m_22268_(Attributes.f_22282_, 2)
                .m_22268_(Attributes.f_22288_, 0)
                .m_22268_(Attributes.f_22279_, 0.15);
    }

    /**
     * Registers every synced key this class reads. A getter called on a key that was not defined
     * here would have no value to return.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(STATE, 0);
        this.f_19804_.m_135372_(ATTACKING, false);
        this.f_19804_.m_135372_(IS_AGGRESSIVE, false);
        this.f_19804_.m_135372_(IS_RUNNING, false);
        this.f_19804_.m_135372_(IS_CHARGING, false);
        this.f_19804_.m_135372_(DATA_REMAINING_ANGER_TIME, 0);
    }

    /**
     * Saves the anger data and the three persisted counters. attackTickLeft, attackMultiplier and
     * tickLeft are not saved, so after a reload they start from their field initializers.
     */
    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        this.m_21678_(compoundTag);
        compoundTag.m_128405_("aggressive", this.aggressiveTickLeft);
        compoundTag.m_128405_("charge", this.chargeTick);
        compoundTag.m_128405_("loaf", this.loafTickLeft);
        if (this.m_7481_()) {
            compoundTag.m_128365_("ArmorItem", this.getArmor().m_41739_(new CompoundTag()));
        }
    }

    /**
     * Loads what m_7380_ wrote. NBT type 10 is a compound tag, so ArmorItem is read only when
     * present in that form. The stack goes into inventory slot 1 only if it is non-empty and
     * passes the armor tag check.
     */
    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.m_147285_(this.m_9236_(), compoundTag);
        this.aggressiveTickLeft = compoundTag.m_128451_("aggressive");
        this.chargeTick = compoundTag.m_128451_("charge");
        this.loafTickLeft = compoundTag.m_128451_("loaf");
        if (compoundTag.m_128425_("ArmorItem", 10)) {
            ItemStack itemstack = ItemStack.m_41712_(compoundTag.m_128469_("ArmorItem"));
            if (!itemstack.m_41619_() && this.m_6010_(itemstack)) {
                this.f_30520_.m_6836_(1, itemstack);
            }
        }
    }

    /**
     * Lower numbers win when goals conflict, so the melee attack and the frantic running goal
     * preempt breeding, tempting and wandering.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new ChargerMeleeAttackGoal(this, 1.5, true));
        this.f_21345_.m_25352_(3, new ChargerRunAroundLikeCrazyGoal(this, 1.4f));
        this.f_21345_.m_25352_(4, new BreedGoal(this, 1));
        this.f_21345_.m_25352_(5, new TemptGoal(this, 1, Ingredient.m_43929_(Items.f_151079_, Items.f_42780_, Items.f_42732_), false));
        this.f_21345_.m_25352_(6, new FollowParentGoal(this, 1));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 0.6f));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));

        this.f_21346_.m_25352_(1, new ChargerHurtByTargetGoal(this));
        // Players holding Items.f_42732_ in either hand become targets, unless canBeTarget
        // excludes them as owner, rider or owner ally.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, player -> (player.m_21205_().m_150930_(Items.f_42732_) || player.m_21206_().m_150930_(Items.f_42732_)) && canBeTarget(player)));
        // While aggressive, any living entity may be targeted except other Chargers and those
        // canBeTarget excludes.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false, mob -> m_5912_() && mob.m_6095_() != WabEntities.CHARGER.get() && canBeTarget(mob)));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Raider.class, true));
        this.f_21346_.m_25352_(5, new ResetUniversalAngerTargetGoal<>(this, false));
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob other) {
        return WabEntities.CHARGER.get().m_20615_(serverLevel);
    }

    /**
     * Breeding spawns an egg item at this entity's position instead of a baby. The sound pitch is
     * 0.5 plus 0.2 times the difference of two m_188501_ draws.
     */
    @Override
    public void m_27563_(ServerLevel serverLevel, Animal otherParent) {
        ItemStack itemstack = new ItemStack(WabBlocks.CHARGER_EGG.get().m_5456_());
        ItemEntity item = new ItemEntity(serverLevel, this.m_20182_().m_7096_(), this.m_20182_().m_7098_(), this.m_20182_().m_7094_(), itemstack);
        item.m_32060_();
        this.m_277117_(serverLevel, otherParent, null);
        this.m_5496_(SoundEvents.f_279531_, 1.2f, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 0.5f);
        serverLevel.m_7967_(item);
    }

    /**
     * Only Items.f_151079_ counts as breeding food. The same item is one of the tempt ingredients.
     */
    @Override
    public boolean m_6898_(ItemStack itemStack) {
        return itemStack.m_41720_() == Items.f_151079_;
    }

    /**
     * Interaction only applies when m_30614_ is true or there is no target; otherwise it returns
     * PASS. A sneaking owner on the ground toggles the m_30622_ flag and hears a sound chosen from
     * the value after the toggle.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        if (this.m_30614_() || this.m_5448_() == null) {
            if (player.m_36341_() && this.m_269323_() == player && this.m_20096_()) {
                if (!this.m_9236_().f_46443_) {
                    this.m_30665_(!this.m_30622_());
                    this.m_216990_(this.m_30622_() ? WabSounds.CHARGER_STAND_UP.get() : WabSounds.CHARGER_SIT.get());
                }
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            } else {
                ItemStack itemstack = player.m_21120_(hand);
                // Items.f_42780_ is used only if m_30624_ is under 16 or health is below max. It
                // adds 2 to m_30624_ only in the first case and always heals 4. If neither
                // applies, the method returns PASS without calling super.
                if (itemstack.m_150930_(Items.f_42780_)) {
                    if (this.m_30624_() < 16 || this.m_21223_() < this.m_21233_()) {
                        this.m_142075_(player, hand, itemstack);
                        if (this.m_30624_() < 16) {
                            this.m_30653_(2);
                        }
                        this.m_5634_(4.0f);
                        return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                    }
                } else if (!itemstack.m_150930_(Items.f_42732_)) {
                    return super.m_6071_(player, hand);
                } else if (!this.m_5912_()) {
                    this.m_142075_(player, hand, itemstack);
                    this.setAggressive();
                    this.m_5496_(WabSounds.CHARGER_AGGRESSIVE.get(), 3 * this.m_6121_(), this.m_6100_());
                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                }
            }
        }
        return InteractionResult.PASS;
    }

    /**
     * Starts a charge only on the non-f_46443_ side, for the controlling passenger, when not
     * mid-strike and fully cooled down. Example: chargeTick becomes -100 and the damage multiplier
     * doubles, so the charging state lasts at most 100 ticks.
     */
    @Override
    public void vehicleAbility(Player player) {
        if (!player.m_9236_().f_46443_ && this.m_6688_() == player && !this.isAttacking() && this.chargeTick >= CHARGE_TIME_RESET) {
            this.chargeTick = -CHARGE_MAX_TIME;
            this.attackMultiplier *= 2;
            this.setCharging(true);
        }
    }

    /**
     * m_6457_ sets IS_AGGRESSIVE and IS_CHARGING from the counters, so after loading from NBT the
     * flags match the counters again.
     */
    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        this.f_19804_.m_135381_(IS_AGGRESSIVE, this.aggressiveTickLeft > 0);
        this.f_19804_.m_135381_(IS_CHARGING, this.chargeTick < 0);
    }


    /**
     * The f_46443_ branch only manages animation timing and movement detection. The other branch
     * owns all combat timers.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            if (this.tickLeft > 0) {
                this.tickLeft--;
            }
            // Moving means any nonzero horizontal (x or z) velocity while on the ground or in
            // fluid. The state controller uses this to choose WALK or RUN.
            this.isMoving = (this.m_20184_().f_82479_ != 0 || this.m_20184_().f_82481_ != 0) && (this.m_20096_() || this.isInFluidType());
            if (this.f_19796_.m_188503_(PROBABILITY_SCRATCH) == 0 && (this.m_5448_() == null || !this.m_5448_().m_6084_()) && getState() == State.SIT) {
                this.setState(State.SCRATCH);
            }
        } else {
            if (this.loafTickLeft > 0) {
                this.loafTickLeft--;
                if (this.loafTickLeft == 0) {
                    this.m_30665_(false);
                }
            }
            // Timeline from setAttacking: the counter starts at 20 and damage is dealt once, 9
            // ticks later, when it equals 11. ATTACKING clears when it reaches 0.
            if (this.attackTickLeft > 0) {
                this.attackTickLeft--;
                if (this.attackTickLeft == 11 && this.m_6084_()) {
                    boolean hasAttacked = false;
                    this.m_6674_(InteractionHand.MAIN_HAND);
                    // Hits every living entity in the head box widened by 0.5 horizontally and 1
                    // vertically, skipping all Chargers, including this one.
                    for (LivingEntity entity : this.m_9236_().m_45976_(LivingEntity.class, this.head.m_20191_()
                            .m_82377_(0.5, 1, 0.5))) {
                        if (!(entity instanceof Charger)) {
                            // The first passenger is spared unless angryWithPassenger is set, in
                            // which case it is removed with m_20153_ and then hit.
                            if (!this.m_20197_().isEmpty() && entity == this.m_20197_().get(0)) {
                                if (!this.angryWithPassenger) {
                                    continue;
                                }
                                this.m_20153_();
                            }
                            this.m_7327_(entity);
                            hasAttacked = true;
                        }
                    }

                    // A hit while aggressive ends aggression. The doubling that stopAggressivity
                    // applies to attackMultiplier is overwritten by the reset to 1 on the next
                    // line.
                    if (hasAttacked && this.m_5912_()) {
                        this.stopAggressivity();
                    }
                    this.attackMultiplier = 1;
                } else if (this.attackTickLeft == 0) {
                    this.f_19804_.m_135381_(ATTACKING, false);
                    this.angryWithPassenger = false;
                }
            }

            if (this.aggressiveTickLeft > 0) {
                this.aggressiveTickLeft--;
                if (this.aggressiveTickLeft == 0) {
                    this.stopAggressivity();
                }
            }

            // chargeTick climbs every tick until 200. Only values of 0 or less, the active charge,
            // scan for contact.
            if (this.chargeTick < CHARGE_TIME_RESET) {
                this.chargeTick++;
                if (this.chargeTick <= 0) {
                    boolean hitSomething = false;
                    // Contact is any living entity other than this one and its first passenger
                    // inside the head box widened by 0.8 horizontally and 1 vertically.
                    for (LivingEntity entity : this.m_9236_().m_45976_(LivingEntity.class, this.head.m_20191_()
                            .m_82377_(0.8, 1, 0.8))) {
                        if (entity != this && (this.m_20197_().isEmpty() || entity != this.m_20197_().get(0))) {
                            hitSomething = true;
                            break;
                        }
                    }

                    // A hit turns the charge into a strike and jumps chargeTick to 0, ending the
                    // charge early. Example: a hit at -40 leaves 200 ticks of cooldown instead of
                    // 240.
                    if (hitSomething) {
                        this.setAttacking();
                        this.chargeTick = 0;
                        if (this.m_6688_() instanceof ServerPlayer player) {
                            WabTriggers.CHARGER_CHARGE.m_222618_(player);
                        }
                    }

                    // Reached either after a hit or when the 100-tick charge runs out. From here
                    // chargeTick keeps rising to 200 before another charge is allowed.
                    if (this.chargeTick == 0) {
                        this.setCharging(false);
                    }
                }
            }
        }
    }

    /**
     * Updates anger on the non-f_46443_ side and moves the head and tail parts every call, on both
     * sides.
     */
    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel) this.m_9236_(), true);
        }

        for (WabEntityPart<Charger> part : this.subEntities) {
            part.update();
        }
    }

    /**
     * Taking damage calls m_30665_(false), the same call the sneak interaction toggles, before the
     * normal damage handling.
     */
    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        this.m_30665_(false);
        return super.m_6469_(damageSource, amount);
    }

    /**
     * Getting a target, including the null that stopAggressivity passes, also calls
     * m_30665_(false) first.
     */
    @Override
    public void m_6710_(@Nullable LivingEntity target) {
        this.m_30665_(false);
        super.m_6710_(target);
    }


    /**
     * Excludes the owner, the first passenger and anything m_7307_ ties to the owner. The last
     * test is skipped when there is no owner.
     */
    public boolean canBeTarget(LivingEntity entity) {
        return entity != this.m_269323_() &&
                (this.m_20197_().isEmpty() || entity != this.m_20197_().get(0)) &&
                (this.m_269323_() == null || !entity.m_7307_(this.m_269323_()));
    }

    @Override
    protected void m_274498_(Player player, Vec3 vec3) {
        super.m_274498_(player, vec3);
        this.m_6858_(player.m_20142_());
    }

    public boolean m_264410_() {
        return true;
    }

    /**
     * While charging, riding input is replaced by a constant forward push. Otherwise only forward
     * input counts: backward input becomes 0 and strafing is dropped.
     */
    protected Vec3 m_274312_(Player player, Vec3 vec3) {
        if (this.isCharging()) {
            return new Vec3(0, 0, 1);
        }
        return new Vec3(0, 0, Math.max(player.f_20902_, 0));
    }

    /**
     * Example with a speed attribute of 0.15: a normal ride gives 0.045, 0.0675 while m_20142_ is
     * true, and the full 0.15 during a charge.
     */
    protected float m_245547_(Player player) {
        if (this.isCharging()) {
            return (float) this.m_21133_(Attributes.f_22279_);
        }
        return (float) this.m_21133_(Attributes.f_22279_) * 0.3f * (this.m_20142_() ? 1.5f : 1);
    }


    /**
     * Seats the passenger 1.1 up and 0.2 back, rotating that offset by the negated f_20883_ angle
     * converted from degrees to radians.
     */
    protected void m_19956_(Entity entity, Entity.MoveFunction moveFunction) {
        Vec3 vec3 = (new Vec3(0, 1.1, -0.2)).m_82524_(-this.f_20883_ * ((float) Math.PI / 180F));
        moveFunction.m_20372_(entity, this.m_20185_() + vec3.f_82479_, this.m_20186_() + vec3.f_82480_, this.m_20189_() + vec3.f_82481_);
        clampRotation(entity);
    }

    /**
     * Keeps the passenger's yaw within 160 degrees of this entity's yaw. Example: an offset of 170
     * is clamped to 160, and both the current and previous yaw move by -10 so no jump is
     * interpolated.
     */
    private void clampRotation(Entity entity) {
        entity.m_5618_(this.m_146908_());
        float f = entity.m_146908_();
        float f1 = Mth.m_14177_(f - this.m_146908_());
        float f2 = Mth.m_14036_(f1, -160, 160);
        entity.f_19859_ += f2 - f1;
        f = f + f2 - f1;
        entity.m_146922_(f);
        entity.m_5616_(f);
    }

    @Override
    public boolean m_7482_() {
        return true;
    }

    /**
     * Armor validity comes from the item tag alone. m_7378_ and setArmorEquipment both apply this
     * check.
     */
    public boolean m_6010_(ItemStack itemStack) {
        return itemStack.m_204117_(WabTags.Items.CHARGER_ARMORS);
    }

    @Override
    public void m_246861_(Player player, ItemStack itemStack) {
        super.m_246861_(player, itemStack);
        this.m_7493_();
    }

    public ItemStack getArmor() {
        return this.m_6844_(EquipmentSlot.CHEST);
    }

    private void setArmor(ItemStack itemStack) {
        this.m_8061_(EquipmentSlot.CHEST, itemStack);
        this.m_21409_(EquipmentSlot.CHEST, 0);
    }

    /**
     * Syncs inventory slot 1 into the chest slot and the armor bonus. Nothing happens on the
     * f_46443_ side.
     */
    @Override
    protected void m_7493_() {
        if (!this.m_9236_().f_46443_) {
            super.m_7493_();
            this.setArmorEquipment(this.f_30520_.m_8020_(1));
        }
    }

    /**
     * Removes the old bonus by its fixed UUID and adds a new one only for tagged ChargerArmor with
     * nonzero protection. Example: protection 5 adds 5 to armor. A non-armor or empty stack leaves
     * no bonus.
     */
    private void setArmorEquipment(ItemStack itemStack) {
        this.setArmor(itemStack);
        if (!this.m_9236_().f_46443_) {
            Optional.ofNullable(this.m_21051_(Attributes.f_22284_)).ifPresent(instance -> instance.m_22120_(ARMOR_MODIFIER_UUID));
            if (this.m_6010_(itemStack) && itemStack.m_41720_() instanceof ChargerArmor armorItem) {
                int protection = armorItem.getProtection();
                if (protection != 0) {
                    Optional.ofNullable(this.m_21051_(Attributes.f_22284_)).ifPresent(instance -> instance.m_22118_(new AttributeModifier(
                            ARMOR_MODIFIER_UUID,
                            "Charger armor bonus",
                            protection,
                            AttributeModifier.Operation.ADDITION)));
                }
            }
        }
    }

    /**
     * Scales damage by the reported power. Example: power 100 gives a factor of 0.9 + 40/200 =
     * 1.1, and power 0 gives 0.6. Calls made while striking or charging are ignored.
     */
    public void attack(int power) {
        if (!this.isAttacking() && !this.isCharging()) {
            this.attackMultiplier *= 0.9f + (power - 60) / 200f;
            this.setAttacking();
        }
    }

    /**
     * Sends the power and this entity's id to the server in a ChargerAttackPacket instead of
     * acting locally.
     */
    @Override
    public void m_7888_(int power) {
        PacketHandler.sendToServer(new ChargerAttackPacket(this.m_19879_(), power));
    }

    /**
     * Returns true only when the charger is not striking, not charging and the m_30622_ flag is
     * false.
     */
    @Override
    public boolean m_7132_() {
        return !this.isAttacking() && !isCharging() && !this.m_30622_();
    }

    @Override
    public void m_7199_(int i) {
    }

    /**
     * Only the damage attribute is scaled by attackMultiplier. Every other attribute passes
     * through unchanged.
     */
    @Override
    public double m_21133_(Attribute attribute) {
        if (attribute == Attributes.f_22281_) {
            return this.attackMultiplier * super.m_21133_(attribute);
        }
        return super.m_21133_(attribute);
    }

    /**
     * Three independent controllers: baby overlay, body state and strike. Each plays its animation
     * alongside the others.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controller) {
        controller.add(baby(this));
        controller.add(state(this));
        controller.add(attack(this));
    }

    /**
     * Plays the baby animation while m_6162_ is true. Otherwise it resets the controller so the
     * animation restarts from the beginning next time.
     */
    private static <T extends LivingEntity & GeoAnimatable> AnimationController<T> baby(T entity) {
        return new AnimationController<>(entity, "baby", 1, state -> {
            if (entity.m_6162_()) {
                return state.setAndContinue(BABY);
            }
            state.getController().forceAnimationReset();
            return PlayState.STOP;
        });
    }

    private static AnimationController<Charger> attack(Charger entity) {
        return new AnimationController<>(entity, "attack", 1, state -> {
            if (entity.isAttacking()) {
                return state.setAndContinue(ATTACK);
            }
            state.getController().forceAnimationReset();
            return PlayState.STOP;
        });
    }

    /**
     * After the current state's lock runs out, chooses a state in priority order: m_30622_ flag,
     * charging, moving (run or walk), idle. It then plays whatever getState returns, which may be
     * a transition or SCRATCH.
     */
    private static AnimationController<Charger> state(Charger charger) {
        return new AnimationController<>(charger, "state", 1, state -> {
            if (charger.tickLeft <= 0) {
                if (charger.m_30622_()) {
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
     * The synced ordinal is bounded to 0..8 by Mth.m_14045_ before indexing, so an out-of-range
     * value cannot index past the enum.
     */
    public State getState() {
        final State[] values = State.values();
        return values[Mth.m_14045_(this.f_19804_.m_135370_(STATE), 0, values.length - 1)];
    }

    /**
     * Sitting changes are routed through transition states. Example: from IDLE, asking for SIT
     * stores IDLE_TO_SIT and locks the controller for 10 ticks. The next request stays SIT because
     * IDLE_TO_SIT already counts as sitting.
     */
    public void setState(State state) {
        if (state.isSitting && !(this.getState().isSitting)) {
            state = State.IDLE_TO_SIT;
        } else if (!state.isSitting && this.getState().isSitting) {
            state = State.SIT_TO_IDLE;
        }
        this.tickLeft = state.duration;
        this.f_19804_.m_135381_(STATE, state.ordinal());
    }

    public boolean isAttacking() {
        return this.f_19804_.m_135370_(ATTACKING);
    }

    /**
     * Ignored while a strike countdown is running, so repeated calls cannot restart the 20-tick
     * window or replay the sound.
     */
    public void setAttacking() {
        if (this.attackTickLeft <= 0) {
            this.m_5496_(WabSounds.CHARGER_ATTACK.get(), 2 * this.m_6121_(), this.m_6100_());
            this.attackTickLeft = 20;
            this.f_19804_.m_135381_(ATTACKING, true);
        }
    }

    public boolean isCharging() {
        return this.f_19804_.m_135370_(IS_CHARGING);
    }

    public void setCharging(boolean charging) {
        this.f_19804_.m_135381_(IS_CHARGING, charging);
    }

    public boolean m_5912_() {
        return this.f_19804_.m_135370_(IS_AGGRESSIVE);
    }

    /**
     * Opens a 600-tick aggression window and asks for the AGGRESSIVE state. If currently sitting,
     * setState plays SIT_TO_IDLE instead.
     */
    public void setAggressive() {
        this.aggressiveTickLeft = 600;
        this.f_19804_.m_135381_(IS_AGGRESSIVE, true);
        this.setState(State.AGGRESSIVE);
    }

    /**
     * Clears the aggression window and target and doubles attackMultiplier. When the timer runs
     * out, that doubling lasts until the next strike resets the multiplier.
     */
    public void stopAggressivity() {
        this.aggressiveTickLeft = 0;
        this.attackMultiplier *= 2;
        this.f_19804_.m_135381_(IS_AGGRESSIVE, false);
        this.m_6710_(null);
    }

    /**
     * Aggression alone is enough to count as running. This affects the RUN animation and the run
     * step sound.
     */
    public boolean isRunning() {
        return this.m_20142_() || this.f_19804_.m_135370_(IS_RUNNING) || this.m_5912_();
    }

    public void setRunning(boolean isRunning) {
        this.f_19804_.m_135381_(IS_RUNNING, isRunning);
    }

    @Override public boolean isMultipartEntity() {
        return true;
    }

    @Override
    @Nullable public PartEntity<?>[] getParts() {
        return this.subEntities;
    }

    /**
     * Each part takes the next id after this one, matching the block the constructor reserved.
     */
    @Override public void m_20234_(int id) {
        super.m_20234_(id);
        for (int i = 0; i < this.subEntities.length; i++) {
            this.subEntities[i].m_20234_(id + i + 1);
        }
    }

    /**
     * f_30524_ is checked before it increments, so the sound plays on every fourth grounded call
     * (checks at 0, 1, 2 fail, 3 passes) and the counter then resets.
     */
    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        if (this.m_20096_() && this.f_30524_++ >= 3) {
            this.m_216990_(this.getStepSound());
            this.f_30524_ = 0;
        }
    }

    @Nullable
    @Override protected SoundEvent m_7515_() {
        return this.m_30622_() ? WabSounds.CHARGER_IDLE_SIT.get() : WabSounds.CHARGER_IDLE.get();
    }

    @Nullable
    @Override protected SoundEvent m_7975_(DamageSource damageSource) {
        return WabSounds.CHARGER_HURT.get();
    }

    /**
     * Charging takes precedence over running for the step sound, and walking is the fallback.
     */
    protected SoundEvent getStepSound() {
        if (this.isCharging()) {
            return WabSounds.CHARGER_CHARGE.get();
        }
        return this.isRunning() ? WabSounds.CHARGER_RUN.get() : WabSounds.CHARGER_WALK.get();
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override public int m_6784_() {
        return this.f_19804_.m_135370_(DATA_REMAINING_ANGER_TIME);
    }

    @Override public void m_7870_(int time) {
        this.f_19804_.m_135381_(DATA_REMAINING_ANGER_TIME, time);
    }

    /**
     * Anger time is drawn at random from PERSISTENT_ANGER_TIME each time this is called.
     */
    @Override public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    @Nullable @Override public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    @Override public void m_6925_(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }

    /**
     * Animation states stored by ordinal in STATE. The duration is how long the controller keeps a
     * state before choosing again, and isSitting drives the transitions in setState.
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
        SIT_TO_IDLE(RawAnimation.begin().thenPlay("sit.stand_up"), 15, false, false);

        public final RawAnimation animation;
        public final int duration;
        public final boolean isSitting;
        public final boolean canTurnHead;

        /**
         * Two-argument states have no lock (duration 0) and do not count as sitting.
         */
        State(RawAnimation animation, boolean canTurnHead) {
            this.animation = animation;
            this.duration = 0;
            this.isSitting = false;
            this.canTurnHead = canTurnHead;
        }

        State(RawAnimation animation, int duration, boolean canTurnHead) {
            this.animation = animation;
            this.duration = duration;
            this.isSitting = false;
            this.canTurnHead = canTurnHead;
        }

        State(RawAnimation animation, int duration, boolean sitting, boolean canTurnHead) {
            this.animation = animation;
            this.duration = duration;
            this.isSitting = sitting;
            this.canTurnHead = canTurnHead;
        }
    }

    /**
     * Grows the bounding box from super by 2 on the x and z axes and leaves the height unchanged.
     */
    @Override
    public AABB m_6921_() {
        return super.m_6921_().m_82377_(2, 0, 2);
    }
}
