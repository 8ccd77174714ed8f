/*
 * Defines a breedable multipart beast with GeckoLib animations and a timed attack cycle.
 * setAttackState stores an AttackState ordinal in synced data and starts the attackTick countdown.
 * When the level flag f_46443_ is false, m_8119_ counts that down, lands the hit at the state's
 * strike tick and resets to NONE at zero. Feeding raw ancient meat sets neutralTick, which blocks
 * player and animal targeting; feeding the other item raises lootingTick, which drives
 * getLootingLevel. The attack state and all three counters pass through the tag methods, and
 * m_8107_ updates the head and tail parts.
 */
package net.fendarix.wab.entity;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.EntityTypeTags;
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
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveThroughVillageGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.entity.PartEntity;
import net.fendarix.wab.config.WabWorldConfig;
import net.fendarix.wab.entity.goals.raider.RaiderMeleeAttackGoal;
import net.fendarix.wab.entity.goals.raider.RiderTargetGoal;
import net.fendarix.wab.entity.part.WabEntityPart;
import net.fendarix.wab.entity.part.WabEntityPartHead;
import net.fendarix.wab.init.data.WabTags;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.init.world.WabItems;
import net.fendarix.wab.init.world.WabSounds;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.system.NonnullDefault;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

@NonnullDefault
public class Raider extends Animal implements GeoEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Both values are registered as synced data, so getAttackState, isTroop and the animation
     * controllers all read the stored value rather than a plain field.
     */
    private static final EntityDataAccessor<Integer> ATTACK_STATE = SynchedEntityData.m_135353_(Raider.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> IS_TROOP = SynchedEntityData.m_135353_(Raider.class, EntityDataSerializers.f_135035_);
    public static final int NEUTRAL_TIME = 3600; // 3 minutes
    public static final int LOOTING_TIME = 2400; // 2 minutes
    public static final int MAX_LOOTING_LEVEL = 4;
    /**
     * Recomputed by the state animation controller on every evaluation and never saved.
     */
    private State state = State.IDLE;
    /**
     * Written only on the branch of m_8119_ where f_46443_ is true; the state controller reads it.
     */
    private boolean isMoving = false;
    /**
     * Counts down from the current AttackState's duration; while it is above zero setAttackState
     * refuses any new state.
     */
    private int attackTick = 0;
    private int neutralTick = 0;
    private int lootingTick = 0;
    /**
     * Index 0 is the head and 1 the tail; m_20234_ gives each the id after the raider's own id
     * plus its index.
     */
    private final WabEntityPart<Raider>[] subEntities;
    private final WabEntityPartHead<Raider> head = new WabEntityPartHead<>(this, 1, 0.8f, 1.1f, 1.1f);

    public Raider(EntityType<? extends Raider> type, Level level) {
        super(type, level);
        WabEntityPart<Raider> tail = new WabEntityPart<>(this, 0.5f, 0.7f, 1, 0.9f, 180f);
        // subEntities has to be set before the id call below, because the overridden m_20234_
        // loops over it; with two parts the shared counter advances by 3, the raider takes the old
        // value plus 1, and the head and tail take plus 2 and plus 3.
        this.subEntities = new WabEntityPart[] {this.head, tail};
        // Reserve consecutive ids for the body parts
        this.m_20234_(f_19843_.getAndAdd(this.subEntities.length + 1) + 1);
    }

    /**
     * These are base values only; m_6518_ later replaces four of them with WabWorldConfig values.
     */
    public static AttributeSupplier.Builder getDefaultAttributes() {
        return Mob.m_21552_()
            .m_22268_(Attributes.f_22279_, Attributes.f_22279_.m_22082_())
            .m_22268_(Attributes.f_22276_, 60.0)
            .m_22268_(Attributes.f_22278_, 0.4)
            .m_22268_(Attributes.f_22285_, 2.0)
            .m_22268_(Attributes.f_22284_, 4.0)
            .m_22268_(Attributes.f_22281_, 12.0)
            .m_22268_(Attributes.f_22288_, 0.0)
            .m_22268_(Attributes.f_22279_, 0.18);
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        return WabEntities.RAIDER.get().m_20615_(level);
    }

    @Override
    public void m_27563_(ServerLevel level, Animal parent) {
        // Breeding here drops a raider egg item at this raider's position: the item entity is
        // built first, m_277117_ runs with the partner, a sound plays, and the item is added to
        // the level last.
        ItemStack itemStack = new ItemStack(WabBlocks.RAIDER_EGG.get().m_5456_());
        ItemEntity itemEntity = new ItemEntity(level, this.m_20182_().m_7096_(), this.m_20182_().m_7098_(), this.m_20182_().m_7094_(), itemStack);
        itemEntity.m_32060_();

        this.m_277117_(level, parent, null);

        this.m_5496_(
            SoundEvents.f_279531_,
            1.2F,
            ((this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F) + 0.5F
        );

        level.m_7967_(itemEntity);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance instance, MobSpawnType type, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag tag) {
        // Four attribute bases are replaced by config values before super runs, and Optional skips
        // any attribute this entity lacks; the RAIDER_HEALTH value is then also written through
        // m_21153_.
        Optional.ofNullable(this.m_21051_(Attributes.f_22276_)).ifPresent(attributeInstance -> attributeInstance.m_22100_(WabWorldConfig.RAIDER_HEALTH.get()));
        Optional.ofNullable(this.m_21051_(Attributes.f_22284_)).ifPresent(attributeInstance -> attributeInstance.m_22100_(WabWorldConfig.RAIDER_ARMOR.get()));
        Optional.ofNullable(this.m_21051_(Attributes.f_22285_)).ifPresent(attributeInstance -> attributeInstance.m_22100_(WabWorldConfig.RAIDER_ARMOR_TOUGHNESS.get()));
        Optional.ofNullable(this.m_21051_(Attributes.f_22281_)).ifPresent(attributeInstance -> attributeInstance.m_22100_(WabWorldConfig.RAIDER_DAMAGE.get()));
        this.m_21153_(WabWorldConfig.RAIDER_HEALTH.get().floatValue());
        return super.m_6518_(levelAccessor, instance, type, spawnGroupData, tag);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defaults are ordinal 0, which is NONE, and not a troop.
        this.f_19804_.m_135372_(ATTACK_STATE, 0);
        this.f_19804_.m_135372_(IS_TROOP, false);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The ordinal and all three counters are saved, so a reload resumes a half-finished
        // attack, neutral period or looting timer; state and isMoving are rebuilt instead.
        tag.m_128405_("attack", this.f_19804_.m_135370_(ATTACK_STATE));
        tag.m_128405_("attack_tick", this.attackTick);
        tag.m_128405_("neutral_tick", this.neutralTick);
        tag.m_128405_("looting_tick", this.lootingTick);
        tag.m_128379_("troop", this.isTroop());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.f_19804_.m_135381_(ATTACK_STATE, tag.m_128451_("attack"));
        this.attackTick = tag.m_128451_("attack_tick");
        this.neutralTick = tag.m_128451_("neutral_tick");
        this.lootingTick = tag.m_128451_("looting_tick");
        this.setIsTroop(tag.m_128471_("troop"));
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();

        // Movement goals in priority order: floating, melee chasing at speed 1.6, village roaming,
        // breeding, being tempted by MEAT_FOOD, strolling, then looking around.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new RaiderMeleeAttackGoal(this, 1.6F, true));
        this.f_21345_.m_25352_(2, new MoveThroughVillageGoal(this, 1.0D, false, 4, () -> false));
        this.f_21345_.m_25352_(3, new BreedGoal(this, 1.0));
        this.f_21345_.m_25352_(4, new TemptGoal(this, 1.0, Ingredient.m_204132_(WabTags.Items.MEAT_FOOD), false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 0.6F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));

        // Players and animals are picked only while not neutral, and animals only when m_20160_ is
        // false and their type is not tagged RAIDER_IGNORE; the earlier goals apply regardless.
        this.f_21346_.m_25352_(1, new RiderTargetGoal(this, false));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this).m_26044_());
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Charger.class, true));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<>(this, Player.class, true, entity -> !this.isNeutral()));
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal<>(this, Animal.class, true, entity -> !this.m_20160_() && !this.isNeutral() && !entity.m_6095_().m_204039_(WabTags.Entities.RAIDER_IGNORE)));
    }

    protected void m_8022_() {
        // MOVE and LOOK goals are enabled only when m_6688_ is null or its type is tagged
        // f_13121_; JUMP additionally needs m_20202_ not to be a Boat.
        boolean flag = this.m_6688_() == null || this.m_6688_().m_6095_().m_204039_(EntityTypeTags.f_13121_);
        boolean flag2 = !(this.m_20202_() instanceof Boat);
        this.f_21345_.m_25360_(Goal.Flag.MOVE, flag);
        this.f_21345_.m_25360_(Goal.Flag.JUMP, flag && flag2);
        this.f_21345_.m_25360_(Goal.Flag.LOOK, flag);
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        // The same MEAT_FOOD tag drives the TemptGoal, so anything that tempts the raider also
        // counts as its food here.
        return stack.m_204117_(WabTags.Items.MEAT_FOOD);
    }

    @Override
    public void m_6710_(@Nullable LivingEntity pTarget) {
        // A new target more than 8 blocks away triggers a roar, which setAttackState ignores if
        // another attack is still counting down; clearing the target with null never roars.
        if (pTarget != null && pTarget != this.m_5448_() && this.m_20270_(pTarget) > 8F) this.setAttackState(AttackState.ROAR);
        super.m_6710_(pTarget);
    }

    @Override
    protected boolean m_6107_() {
        // The super result is also forced true for as long as the roar state lasts.
        return super.m_6107_() || this.getAttackState() == AttackState.ROAR;
    }

    @Override
    public InteractionResult m_6071_(Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        // The meat is accepted only when not already neutral; it gives 3600 ticks of neutrality
        // and drops the current target, and the player and animal target goals stay off until
        // neutralTick reaches 0.
        if (itemstack.m_150930_(WabItems.RAW_ANCIENT_MEAT.get()) && !this.isNeutral()) {
            this.m_142075_(pPlayer, pHand, itemstack);
            this.neutralTick = NEUTRAL_TIME;
            this.m_6710_(null);
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        else if (itemstack.m_150930_(Items.f_276698_) && this.lootingTick < LOOTING_TIME * (MAX_LOOTING_LEVEL - 1.5)) {
            this.m_142075_(pPlayer, pHand, itemstack);
            this.lootingTick = Math.min(this.lootingTick + LOOTING_TIME, LOOTING_TIME * (MAX_LOOTING_LEVEL - 1));
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        return super.m_6071_(pPlayer, pHand);
    }

    @Override
    public double m_21133_(Attribute attribute) {
        // During HEADBUTT, f_22281_ is scaled by 0.75, so a base of 12 gives 9, and f_22282_ is
        // replaced by 1.5; other states pass values through unchanged.
        if (attribute == Attributes.f_22281_) {
            return super.m_21133_(attribute) * ((this.getAttackState() == AttackState.HEADBUTT) ? 0.75 : 1);
        }
        else if (attribute == Attributes.f_22282_) {
            return (this.getAttackState() == AttackState.HEADBUTT) ? 1.5 : super.m_21133_(attribute);
        }
        return super.m_21133_(attribute);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (this.m_9236_().f_46443_) {
            // Moving requires a nonzero horizontal velocity plus either m_20096_ or being in a
            // fluid.
            this.isMoving = (this.m_20184_().f_82479_ != 0 || this.m_20184_().f_82481_ != 0) && (this.m_20096_() || this.isInFluidType());
        } else {
            // Drops by one per tick, so each 2400 added lasts 2400 ticks before the looting level
            // falls.
            this.lootingTick = Math.max(this.lootingTick - 1, 0);

            if (this.attackTick > 0) {
                this.attackTick--;
                // The hit lands when the countdown equals the state's strike tick: BITE starts at
                // 20 and strikes at 13, 7 ticks later, while HEADBUTT strikes at 11. NONE and ROAR
                // use -1, which the countdown never reaches, so they deal no damage.
                if (this.attackTick == this.getAttackState().attackTick && this.m_6084_()) {
                    this.m_6674_(InteractionHand.MAIN_HAND);

                    // Every living entity in the head part's box, inflated by 0.5, 1 and 0.5, is
                    // hit except other raiders, types tagged f_13121_ and the first passenger.
                    for(LivingEntity livingentity : this.m_9236_().m_45976_(LivingEntity.class, this.head.m_20191_().m_82377_(0.5, 1, 0.5))) {
                        if (!(livingentity instanceof Raider) && !livingentity.m_6095_().m_204039_(EntityTypeTags.f_13121_) && (this.m_20197_().isEmpty() || livingentity != this.m_20197_().get(0)))
                            this.m_7327_(livingentity);
                    }
                }
                else if (this.attackTick == 0) {
                    // Resetting to NONE is accepted because attackTick is already 0, and NONE has
                    // no sound and a duration of 0.
                    this.setAttackState(AttackState.NONE);
                }
            }
            if (this.neutralTick > 0) this.neutralTick--;
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Each part is updated after super's work for the tick, in array order.
        for (WabEntityPart<Raider> part : subEntities) {
            part.update();
        }
    }

    /**
     * @return from 1 to 4
     */
    public int getLootingLevel() {
        // A lootingTick of 0 gives 1, 1 to 2400 gives 2, and up to 7200 gives 4; for example, 3000
        // gives 1 + ceil(1.25) = 3.
        return (int) (1 + Math.ceil(this.lootingTick / (double) LOOTING_TIME));
    }

    @Override
    public double m_6048_() {
        return 1.6F;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controller) {
        controller.add(state(this));
        controller.add(attack(this));
    }

    private static AnimationController<Raider> attack(Raider raider) {
        // While any state other than NONE is stored, its animation plays; otherwise the controller
        // is reset so the next attack starts from its first frame.
        return new AnimationController<>(raider, "attack", 1, state -> {
            if (raider.isAttacking()) {
                    return state.setAndContinue(raider.getAttackState().animation);
            }
            state.getController().forceAnimationReset();
            return PlayState.STOP;
        });
    }

    private static AnimationController<Raider> state(Raider raider) {
        // Rewrites raider.state on each evaluation: RUN when moving and isRunning, WALK when only
        // moving, otherwise IDLE.
        return new AnimationController<>(raider, "state", 1, state -> {
            if (raider.isMoving) {
                if (raider.isRunning()) raider.state = State.RUN;
                else raider.state = State.WALK;
            }
            else {
                raider.state = State.IDLE;
            }

            return state.setAndContinue(raider.getState().animation);
        });
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    public State getState() {
        return state;
    }

    public AttackState getAttackState() {
        AttackState[] states = AttackState.values();
        // The stored ordinal is clamped into 0 to 3, so an out-of-range value from a tag reads as
        // NONE or ROAR instead of throwing.
        return states[Mth.m_14045_(this.f_19804_.m_135370_(ATTACK_STATE), 0, states.length-1)];
    }

    public void setAttackState(AttackState state) {
        // A running countdown blocks every new state, NONE included, so a 70-tick roar cannot be
        // cut short by a bite.
        if (this.attackTick > 0) return;

        this.attackTick = state.duration;

        this.f_19804_.m_135381_(ATTACK_STATE, state.ordinal());

        SoundEvent sound = state.sound;
        if (sound != null) this.m_5496_(sound, this.m_6121_() * 2, this.m_6100_());
    }

    public boolean isAttacking() {
        return this.getAttackState() != AttackState.NONE;
    }

    public void setIsTroop(boolean isTroop) {
        this.f_19804_.m_135381_(IS_TROOP, isTroop);
    }

    public boolean isTroop() {
        return this.f_19804_.m_135370_(IS_TROOP);
    }

    public boolean isNeutral() {
        return this.neutralTick > 0;
    }

    public boolean isRunning() {
        // True when m_20142_ holds, or when m_20160_ is false and a target is set; this choice
        // selects both the run animation and the run step sound.
        return this.m_20142_() || (!this.m_20160_() && this.m_5448_() != null);
    }

    public boolean isMultipartEntity() {
        return true;
    }

    @Nullable
    public PartEntity<?>[] getParts() {
        return this.subEntities;
    }

    @Override
    public void m_20234_(int id) {
        super.m_20234_(id);

        // Part ids follow the raider's own id in array order, matching the block reserved in the
        // constructor.
        for(int i = 0; i < this.subEntities.length; ++i) {
            this.subEntities[i].m_20234_(id + i + 1);
        }
    }

    @org.jetbrains.annotations.Nullable
    @Override
    protected SoundEvent m_7515_() {
        return WabSounds.RAIDER_IDLE.get();
    }

    @org.jetbrains.annotations.Nullable
    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return WabSounds.RAIDER_HURT.get();
    }

    @Override
    protected void m_7355_(BlockPos pPos, BlockState pBlock) {
        this.m_216990_(this.isRunning() ? WabSounds.RAIDER_RUN.get() : WabSounds.RAIDER_WALK.get());
    }

    public enum State {
        IDLE(RawAnimation.begin().thenPlay("misc.idle")),
        WALK(RawAnimation.begin().thenPlay("move.walk")),
        RUN(RawAnimation.begin().thenPlay("move.run"));

        public final RawAnimation animation;

        State(RawAnimation animation) {
            this.animation = animation;
        }
    }

    public enum AttackState {
        /**
         * duration seeds the attackTick countdown, and attackTick is the countdown value at which
         * the hit lands, with -1 meaning no hit.
         */
        NONE(null, null, 0, -1),
        BITE(RawAnimation.begin().thenPlay("attack.bite"), WabSounds.RAIDER_BITE.get(), 20, 13),
        HEADBUTT(RawAnimation.begin().thenPlay("attack.headbutt"), WabSounds.RAIDER_HEADBUTT.get(), 20, 11),
        ROAR(RawAnimation.begin().thenPlay("attack.roar"), WabSounds.RAIDER_ROAR.get(), 70, -1);

        @Nullable
        public final RawAnimation animation;
        @Nullable
        public final SoundEvent sound;
        public final int duration;
        public final int attackTick;

        AttackState(@Nullable RawAnimation animation, @Nullable SoundEvent sound, int duration, int attackTick) {
            this.animation = animation;
            this.sound = sound;
            this.duration = duration;
            this.attackTick = attackTick;
        }
    }

    @Override
    public AABB m_6921_() {
        // The box is widened by 1 on each side in x and z and left unchanged in y.
        return super.m_6921_().m_82377_(1.0,
            0,
            1.0);
    }
}
