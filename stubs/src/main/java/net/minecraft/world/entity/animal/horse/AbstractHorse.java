// Stand-in for Minecraft's AbstractHorse: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.animal.horse;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerListener;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HasCustomInventoryScreen;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractHorse extends Animal implements ContainerListener, HasCustomInventoryScreen, PlayerRideableJumping, Saddleable {
	protected SimpleContainer inventory;
	protected int gallopSoundCounter;
	protected int temper;
	protected boolean isJumping;
	protected float playerJumpPendingScale;
	private boolean tamed;
	private boolean standing;
	@Nullable
	private UUID ownerUUID;

	protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) {
		super(type, level);
		this.createInventory();
	}

	protected void createInventory() {
		SimpleContainer old = this.inventory;
		this.inventory = new SimpleContainer(this.getInventorySize());
		if (old != null) {
			old.removeListener(this);
			int size = Math.min(old.getContainerSize(), this.inventory.getContainerSize());
			for (int i = 0; i < size; i++) {
				this.inventory.setItem(i, old.getItem(i).copy());
			}
		}
		this.inventory.addListener(this);
	}

	public int getInventorySize() {
		return this.getInventoryColumns() * 3 + 1;
	}

	public int getInventoryColumns() {
		return 0;
	}

	/**
	 * Empty in this stub; Minecraft syncs the saddle state to clients here and plays the saddle
	 * sound when one is newly put on.
	 */
	@Override
	public void containerChanged(Container container) {
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		compound.putBoolean("Tame", this.tamed);
		compound.putInt("Temper", this.temper);
		if (this.ownerUUID != null) {
			// Minecraft stores the owner as a UUID int array rather than a string, and also saves
			// the saddle item, so this stub's tags differ in format.
			compound.putString("Owner", this.ownerUUID.toString());
		}
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		this.tamed = compound.getBoolean("Tame");
		this.temper = compound.getInt("Temper");
		if (compound.contains("Owner", 8)) {
			this.ownerUUID = UUID.fromString(compound.getString("Owner"));
		}
	}

	public boolean isTamed() {
		return this.tamed;
	}

	public void setTamed(boolean tamed) {
		this.tamed = tamed;
	}

	@Nullable
	public UUID getOwnerUUID() {
		return this.ownerUUID;
	}

	public void setOwnerUUID(@Nullable UUID uuid) {
		this.ownerUUID = uuid;
	}

	@Nullable
	public LivingEntity getOwner() {
		return this.ownerUUID == null ? null : this.level().getPlayerByUUID(this.ownerUUID);
	}

	public boolean tameWithName(Player player) {
		this.setOwnerUUID(player.getUUID());
		this.setTamed(true);
		return true;
	}

	public int getTemper() {
		return this.temper;
	}

	public void setTemper(int temper) {
		this.temper = temper;
	}

	public int modifyTemper(int amount) {
		int temper = Math.max(0, Math.min(this.getTemper() + amount, this.getMaxTemper()));
		this.setTemper(temper);
		return temper;
	}

	public int getMaxTemper() {
		return 100;
	}

	public void makeMad() {
		if (!this.isStanding() && this.canPerformRearing()) {
			this.setStanding(true);
		}
	}

	public boolean isStanding() {
		return this.standing;
	}

	public void setStanding(boolean standing) {
		this.standing = standing;
	}

	public boolean isJumping() {
		return this.isJumping;
	}

	public void setIsJumping(boolean jumping) {
		this.isJumping = jumping;
	}

	protected boolean canParent() {
		return !this.isVehicle() && !this.isPassenger() && this.isTamed() && !this.isBaby() && this.getHealth() >= this.getMaxHealth() && this.isInLove();
	}

	protected boolean canPerformRearing() {
		return true;
	}

	@Override
	public boolean canSprint() {
		return true;
	}

	public boolean canEatGrass() {
		return true;
	}

	@Override
	public boolean isSaddleable() {
		return this.isAlive() && !this.isBaby() && this.isTamed();
	}

	@Override
	public void equipSaddle(ItemStack stack, @Nullable SoundSource soundSource) {
		this.inventory.setItem(0, stack);
	}

	@Override
	public boolean isSaddled() {
		return !this.inventory.getItem(0).isEmpty();
	}

	public void equipBodyArmor(Player player, ItemStack stack) {
		if (this.isBodyArmorItem(stack)) {
			this.setItemSlot(EquipmentSlot.BODY, stack.split(1));
		}
	}

	@Override
	public boolean canUseSlot(EquipmentSlot slot) {
		return true;
	}

	protected void doPlayerRide(Player player) {
		this.setStanding(false);
		if (!this.level().isClientSide) {
			player.setYRot(this.getYRot());
			player.startRiding(this);
		}
	}

	@Override
	public void openCustomInventoryScreen(Player player) {
	}

	@Nullable
	@Override
	public LivingEntity getControllingPassenger() {
		if (this.isSaddled() && this.getFirstPassenger() instanceof Player player) {
			return player;
		}
		return super.getControllingPassenger();
	}

	protected Vec2 getRiddenRotation(LivingEntity entity) {
		return new Vec2(entity.getXRot() * 0.5F, entity.getYRot());
	}

	@Override
	protected void tickRidden(Player player, Vec3 travelVector) {
		// Unlike Minecraft, no rider jump is carried out here, so playerJumpPendingScale is never
		// used up or reset.
		super.tickRidden(player, travelVector);
		Vec2 rotation = this.getRiddenRotation(player);
		this.setRot(rotation.y, rotation.x);
		this.yRotO = this.yBodyRot = this.yHeadRot = this.getYRot();
	}

	@Override
	protected Vec3 getRiddenInput(Player player, Vec3 travelVector) {
		if (this.onGround() && this.playerJumpPendingScale == 0.0F && this.isStanding()) {
			return new Vec3(0.0, 0.0, 0.0);
		}
		float strafe = player.xxa * 0.5F;
		float forward = player.zza;
		if (forward <= 0.0F) {
			forward *= 0.25F;
		}
		return new Vec3(strafe, 0.0, forward);
	}

	@Override
	protected float getRiddenSpeed(Player player) {
		return (float) this.getAttributeValue(Attributes.MOVEMENT_SPEED);
	}

	@Override
	public void onPlayerJump(int jumpPower) {
		if (this.isSaddled()) {
			// Minecraft clamps a negative power to zero and makes the horse rear first; this stub
			// does neither, so a power of -90 gives 0.4 + 0.4 * -90 / 90 = 0.
			this.playerJumpPendingScale = jumpPower >= 90 ? 1.0F : 0.4F + 0.4F * jumpPower / 90.0F;
		}
	}

	@Override
	public boolean canJump() {
		return this.isSaddled();
	}

	@Override
	public void handleStartJump(int jumpPower) {
	}

	@Override
	public void handleStopJump() {
	}

	protected void playGallopSound(SoundType soundType) {
	}

	@Override
	protected void positionRider(Entity passenger, Entity.MoveFunction callback) {
		super.positionRider(passenger, callback);
		if (passenger instanceof LivingEntity living) {
			living.yBodyRot = this.yBodyRot;
		}
	}
}
