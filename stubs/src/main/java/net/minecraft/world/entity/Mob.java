// Stand-in for Minecraft's Mob: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.PathType;

/**
 * Builds goal and target selectors and registers goals only on a server level, as Minecraft does.
 */
public abstract class Mob extends LivingEntity {
	protected LookControl lookControl;
	protected MoveControl moveControl;
	protected PathNavigation navigation;
	private final Sensing sensing;
	public final GoalSelector goalSelector;
	public final GoalSelector targetSelector;
	@Nullable
	private LivingEntity target;
	private boolean aggressive;
	private final Map<PathType, Float> pathfindingMalus = new EnumMap<>(PathType.class);

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		this.goalSelector = new GoalSelector();
		this.targetSelector = new GoalSelector();
		this.sensing = new Sensing(this);
		this.lookControl = new LookControl(this);
		this.moveControl = new MoveControl(this);
		this.navigation = this.createNavigation(level);
		if (level != null && !level.isClientSide) {
			this.registerGoals();
		}
	}

	public static AttributeSupplier.Builder createMobAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0).add(Attributes.ATTACK_KNOCKBACK);
	}

	protected void registerGoals() {
	}

	@Override
	protected void serverAiStep() {
		// Only the two selectors tick; unlike Minecraft, sensing, navigation and the look and move
		// controls are not ticked here, so paths and look targets do not advance.
		this.targetSelector.tick();
		this.goalSelector.tick();
	}

	protected PathNavigation createNavigation(Level level) {
		return new GroundPathNavigation(this, level);
	}

	public PathNavigation getNavigation() {
		return this.navigation;
	}

	public LookControl getLookControl() {
		return this.lookControl;
	}

	public Sensing getSensing() {
		return this.sensing;
	}

	public int getMaxHeadXRot() {
		return 40;
	}

	@Nullable
	public LivingEntity getTarget() {
		return this.target;
	}

	public void setTarget(@Nullable LivingEntity target) {
		this.target = target;
	}

	public boolean isAggressive() {
		return this.aggressive;
	}

	public void setAggressive(boolean aggressive) {
		this.aggressive = aggressive;
	}

	public float getPathfindingMalus(PathType type) {
		Float malus = this.pathfindingMalus.get(type);
		return malus != null ? malus : type.getMalus();
	}

	public void setPathfindingMalus(PathType type, float malus) {
		this.pathfindingMalus.put(type, malus);
	}

	public void setXxa(float xxa) {
		this.xxa = xxa;
	}

	public void setYya(float yya) {
		this.yya = yya;
	}

	public void setZza(float zza) {
		this.zza = zza;
	}

	@Nullable
	@Override
	public LivingEntity getControllingPassenger() {
		return this.getFirstPassenger() instanceof Mob mob ? mob : null;
	}

	/**
	 * Always false here, whereas Minecraft checks for a leash holder.
	 */
	public boolean isLeashed() {
		return false;
	}

	@Nullable
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
		return spawnGroupData;
	}

	protected void populateDefaultEquipmentEnchantments(ServerLevelAccessor level, RandomSource random, DifficultyInstance difficulty) {
	}

	/**
	 * Always true here, whereas Minecraft checks the level for entities or fluid in the way.
	 */
	public boolean checkSpawnObstruction(LevelReader level) {
		return true;
	}

	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return true;
	}

	protected InteractionResult mobInteract(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	@Nullable
	protected SoundEvent getAmbientSound() {
		return null;
	}

	protected void updateControlFlags() {
		boolean notControlled = !(this.getControllingPassenger() instanceof Mob);
		boolean notInBoat = !(this.getVehicle() instanceof Boat);
		this.goalSelector.setControlFlag(Goal.Flag.MOVE, notControlled);
		this.goalSelector.setControlFlag(Goal.Flag.JUMP, notControlled && notInBoat);
		this.goalSelector.setControlFlag(Goal.Flag.LOOK, notControlled);
	}

	public boolean isWithinMeleeAttackRange(LivingEntity entity) {
		return this.getBoundingBox().inflate(0.8, 0.0, 0.8).intersects(entity.getBoundingBox());
	}

	@Override
	public boolean doHurtTarget(Entity target) {
		float damage = (float) this.getAttributeValue(Attributes.ATTACK_DAMAGE);
		DamageSource source = this.damageSources().mobAttack(this);
		float knockback = this.getKnockback(target, source);
		boolean hurt = target.hurt(source, damage);
		if (hurt && knockback > 0.0F && target instanceof LivingEntity living) {
			double yaw = this.getYRot() * (Math.PI / 180.0);
			living.knockback(knockback * 0.5F, Math.sin(yaw), -Math.cos(yaw));
		}
		return hurt;
	}

	public ItemStack getBodyArmorItem() {
		return this.getItemBySlot(EquipmentSlot.BODY);
	}

	public boolean isWearingBodyArmor() {
		return !this.getBodyArmorItem().isEmpty();
	}

	public boolean isBodyArmorItem(ItemStack stack) {
		return false;
	}
}
