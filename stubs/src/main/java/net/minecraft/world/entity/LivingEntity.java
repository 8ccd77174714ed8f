// Stand-in for Minecraft's LivingEntity: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Keeps health, effects, equipment and item use in plain fields and maps, without Minecraft's
 * synced data, so nothing here reaches clients. The main arm is always RIGHT, and isSleeping stays
 * false because nothing sets the flag.
 */
public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes;
	private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new HashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float health;
	private float speed;
	protected boolean jumping;
	public float xxa;
	public float yya;
	public float zza;
	public float yBodyRot;
	public float yHeadRot;
	public boolean swinging;
	public InteractionHand swingingArm;
	protected ItemStack useItem = ItemStack.EMPTY;
	@Nullable
	private InteractionHand usedItemHand;
	private boolean sleeping;
	@Nullable
	private LivingEntity lastHurtByMob;
	private int lastHurtByMobTimestamp;
	private final HumanoidArm mainArm = HumanoidArm.RIGHT;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
		this.health = this.getMaxHealth();
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder()
			.add(Attributes.MAX_HEALTH)
			.add(Attributes.KNOCKBACK_RESISTANCE)
			.add(Attributes.MOVEMENT_SPEED)
			.add(Attributes.ARMOR)
			.add(Attributes.ARMOR_TOUGHNESS)
			.add(Attributes.STEP_HEIGHT)
			.add(Attributes.JUMP_STRENGTH);
	}

	@Nullable
	public AttributeInstance getAttribute(Holder<Attribute> attribute) {
		return this.attributes.getInstance(attribute);
	}

	public double getAttributeValue(Holder<Attribute> attribute) {
		return this.attributes.getValue(attribute);
	}

	public float getHealth() {
		return this.health;
	}

	public void setHealth(float health) {
		this.health = Math.max(0.0F, Math.min(health, this.getMaxHealth()));
	}

	public final float getMaxHealth() {
		return (float) this.getAttributeValue(Attributes.MAX_HEALTH);
	}

	public void heal(float amount) {
		if (this.health > 0.0F) {
			this.setHealth(this.health + amount);
		}
	}

	@Override
	public boolean isPickable() {
		return !this.isRemoved();
	}

	public boolean isDeadOrDying() {
		return this.health <= 0.0F;
	}

	@Override
	public boolean isAlive() {
		return super.isAlive() && !this.isDeadOrDying();
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
	}

	@Override
	public boolean hurt(DamageSource source, float amount) {
		if (this.isInvulnerableTo(source) || this.isDeadOrDying()) {
			return false;
		}
		if (source.getEntity() instanceof LivingEntity attacker) {
			this.lastHurtByMob = attacker;
			this.lastHurtByMobTimestamp = this.tickCount;
		}
		// Takes off the raw amount with no armor, effect or invulnerability-tick reduction, unlike
		// Minecraft.
		this.setHealth(this.health - amount);
		if (this.isDeadOrDying()) {
			this.die(source);
		}
		return true;
	}

	/**
	 * Only calls dropEquipment, which is empty here; Minecraft's die also drops loot and
	 * experience and records the death.
	 */
	public void die(DamageSource source) {
		this.dropEquipment();
	}

	protected void dropEquipment() {
	}

	public boolean doHurtTarget(Entity target) {
		return false;
	}

	@Nullable
	public LivingEntity getLastHurtByMob() {
		return this.lastHurtByMob;
	}

	public int getLastHurtByMobTimestamp() {
		return this.lastHurtByMobTimestamp;
	}

	/**
	 * Only compares levels, whereas Minecraft casts a ray and blocks can hide the entity.
	 */
	public boolean hasLineOfSight(Entity entity) {
		return entity.level() == this.level();
	}

	public HumanoidArm getMainArm() {
		return this.mainArm;
	}

	protected float getKnockback(Entity attacker, DamageSource source) {
		return (float) this.getAttributeValue(Attributes.ATTACK_KNOCKBACK);
	}

	public boolean canUseSlot(EquipmentSlot slot) {
		return true;
	}

	public boolean canAttack(LivingEntity target) {
		return !(target instanceof Player player && (player.isCreative() || player.isSpectator()));
	}

	public void knockback(double strength, double x, double z) {
		strength *= 1.0 - this.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
		if (strength > 0.0) {
			Vec3 motion = this.getDeltaMovement();
			Vec3 push = new Vec3(x, 0.0, z).normalize().scale(strength);
			this.setDeltaMovement(motion.x / 2.0 - push.x, this.onGround() ? Math.min(0.4, motion.y / 2.0 + strength) : motion.y, motion.z / 2.0 - push.z);
		}
	}

	public boolean addEffect(MobEffectInstance effect) {
		return this.addEffect(effect, null);
	}

	/**
	 * Replaces the whole stored instance when the new one is longer or stronger, while Minecraft
	 * merges it into the old instance.
	 */
	public boolean addEffect(MobEffectInstance effect, @Nullable Entity source) {
		MobEffectInstance old = this.activeEffects.get(effect.getEffect());
		if (old != null && old.getDuration() >= effect.getDuration() && old.getAmplifier() >= effect.getAmplifier()) {
			return false;
		}
		this.activeEffects.put(effect.getEffect(), effect);
		if (old == null) {
			effect.getEffect().value().onEffectStarted(this, effect.getAmplifier());
		}
		effect.getEffect().value().addAttributeModifiers(this.attributes, effect.getAmplifier());
		return true;
	}

	public boolean hasEffect(Holder<MobEffect> effect) {
		return this.activeEffects.containsKey(effect);
	}

	public Collection<MobEffectInstance> getActiveEffects() {
		return this.activeEffects.values();
	}

	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return this.equipment.getOrDefault(slot, ItemStack.EMPTY);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		this.equipment.put(slot, stack);
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return this.getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		this.setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public ItemStack getMainHandItem() {
		return this.getItemBySlot(EquipmentSlot.MAINHAND);
	}

	public ItemStack getOffhandItem() {
		return this.getItemBySlot(EquipmentSlot.OFFHAND);
	}

	public ItemStack getUseItem() {
		return this.useItem;
	}

	public boolean isUsingItem() {
		return this.usedItemHand != null;
	}

	public void startUsingItem(InteractionHand hand) {
		ItemStack stack = this.getItemInHand(hand);
		if (!stack.isEmpty() && !this.isUsingItem()) {
			this.useItem = stack;
			this.usedItemHand = hand;
		}
	}

	@Nullable
	public InteractionHand getUsedItemHand() {
		return this.usedItemHand;
	}

	public void releaseUsingItem() {
		this.stopUsingItem();
	}

	/**
	 * Only shrinks the stack by one, with none of Minecraft's food effects or sounds.
	 */
	public ItemStack eat(Level level, ItemStack food) {
		food.shrink(1);
		return food;
	}

	public boolean hasInfiniteMaterials() {
		return false;
	}

	public void stopUsingItem() {
		this.useItem = ItemStack.EMPTY;
		this.usedItemHand = null;
	}

	public void swing(InteractionHand hand) {
		this.swing(hand, false);
	}

	public void swing(InteractionHand hand, boolean updateSelf) {
		this.swinging = true;
		this.swingingArm = hand;
	}

	@Override
	public void tick() {
		super.tick();
		this.tickEffects();
		this.aiStep();
	}

	protected void tickEffects() {
		Iterator<MobEffectInstance> iterator = this.activeEffects.values().iterator();
		while (iterator.hasNext()) {
			MobEffectInstance effect = iterator.next();
			if (!effect.tick(this)) {
				iterator.remove();
				effect.getEffect().value().removeAttributeModifiers(this.attributes);
			}
		}
	}

	/**
	 * Never applies jumping, travel or collision as Minecraft's aiStep does; it only runs
	 * serverAiStep.
	 */
	public void aiStep() {
		if (!this.level().isClientSide && !this.isImmobile()) {
			this.serverAiStep();
		}
	}

	protected void serverAiStep() {
	}

	public void travel(Vec3 travelVector) {
		this.moveRelative(this.getSpeed(), travelVector);
		this.move(MoverType.SELF, this.getDeltaMovement());
	}

	protected void tickRidden(Player player, Vec3 travelVector) {
	}

	protected Vec3 getRiddenInput(Player player, Vec3 travelVector) {
		return travelVector;
	}

	protected float getRiddenSpeed(Player player) {
		return this.getSpeed();
	}

	public float getSpeed() {
		return this.speed;
	}

	public boolean isSleeping() {
		return this.sleeping;
	}

	public boolean isBaby() {
		return false;
	}

	public boolean onClimbable() {
		return false;
	}

	protected boolean isImmobile() {
		return this.isDeadOrDying();
	}

	/**
	 * Both sounds are null here, whereas Minecraft's base class gives generic hurt and death
	 * sounds.
	 */
	@Nullable
	protected SoundEvent getHurtSound(DamageSource source) {
		return null;
	}

	@Nullable
	protected SoundEvent getDeathSound() {
		return null;
	}

	protected float getSoundVolume() {
		return 1.0F;
	}

	public float getVoicePitch() {
		return this.isBaby() ? (this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 1.5F : (this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 1.0F;
	}

	public void setRecordPlayingNearby(BlockPos pos, boolean playing) {
	}

	public ImmutableList<Pose> getDismountPoses() {
		return ImmutableList.of(Pose.STANDING);
	}

	public AABB getLocalBoundsForPose(Pose pose) {
		EntityDimensions dimensions = this.getDimensions(pose);
		return new AABB(-dimensions.width() / 2.0F, 0.0, -dimensions.width() / 2.0F, dimensions.width() / 2.0F, dimensions.height(), dimensions.width() / 2.0F);
	}

	@Override
	public void setYHeadRot(float yHeadRot) {
		this.yHeadRot = yHeadRot;
	}

	@Override
	public void setYBodyRot(float yBodyRot) {
		this.yBodyRot = yBodyRot;
	}
}
