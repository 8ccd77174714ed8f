// Stand-in for Minecraft's Entity: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SyncedDataHolder;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.entity.PartEntity;

/**
 * Pose, air and the sprinting, invisible and sneaking flags are plain fields here; the game keeps
 * them in synched data sent to clients.
 */
public abstract class Entity implements SyncedDataHolder {
	public static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
	private final EntityType<?> type;
	private Level level;
	private int id = ENTITY_COUNTER.incrementAndGet();
	protected UUID uuid = UUID.randomUUID();
	protected final RandomSource random = RandomSource.create();
	protected final SynchedEntityData entityData;
	public int tickCount;
	public double xo;
	public double yo;
	public double zo;
	public float yRotO;
	public float fallDistance;
	public float moveDist;
	public boolean horizontalCollision;
	public boolean isInPowderSnow;
	protected boolean wasTouchingWater;
	private Vec3 position = new Vec3(0.0, 0.0, 0.0);
	private Vec3 deltaMovement = new Vec3(0.0, 0.0, 0.0);
	protected Vec3 stuckSpeedMultiplier = new Vec3(0.0, 0.0, 0.0);
	private float yRot;
	private float xRot;
	private boolean onGround;
	private boolean removed;
	private boolean invisible;
	private boolean sprinting;
	private boolean shiftKeyDown;
	private Pose pose = Pose.STANDING;
	private int airSupply = 300;
	private final List<Entity> passengers = new ArrayList<>();
	@Nullable
	private Entity vehicle;
	private final Set<String> tags = new HashSet<>();
	@Nullable
	private Component customName;
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
		this.defineSynchedData(builder);
		this.entityData = builder.build();
	}

	@Override
	public void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {
	}

	protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

	protected abstract void readAdditionalSaveData(CompoundTag compound);

	protected abstract void addAdditionalSaveData(CompoundTag compound);

	public EntityType<?> getType() {
		return this.type;
	}

	public Level level() {
		return this.level;
	}

	public RegistryAccess registryAccess() {
		return this.level.registryAccess();
	}

	public DamageSources damageSources() {
		// Builds a new DamageSources on every call; the game returns the one its level holds.
		return new DamageSources(this.registryAccess());
	}

	public int getId() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public UUID getUUID() {
		return this.uuid;
	}

	public RandomSource getRandom() {
		return this.random;
	}

	/**
	 * Records only old position, yaw and tickCount; the game's tick also runs fire, fluid and
	 * portal checks.
	 */
	public void tick() {
		this.xo = this.getX();
		this.yo = this.getY();
		this.zo = this.getZ();
		this.yRotO = this.yRot;
		this.tickCount++;
	}

	public Vec3 position() {
		return this.position;
	}

	public double getX() {
		return this.position.x;
	}

	public double getY() {
		return this.position.y;
	}

	public double getZ() {
		return this.position.z;
	}

	public double getY(double scale) {
		return this.position.y + this.getBbHeight() * scale;
	}

	public double getRandomX(double scale) {
		return this.getX() + this.getBbWidth() * (2.0 * this.random.nextDouble() - 1.0) * scale;
	}

	public double getRandomY() {
		return this.getY(this.random.nextDouble());
	}

	public double getRandomZ(double scale) {
		return this.getZ() + this.getBbWidth() * (2.0 * this.random.nextDouble() - 1.0) * scale;
	}

	public BlockPos blockPosition() {
		return BlockPos.containing(this.position.x, this.position.y, this.position.z);
	}

	public int getBlockX() {
		return this.blockPosition().getX();
	}

	public int getBlockY() {
		return this.blockPosition().getY();
	}

	public int getBlockZ() {
		return this.blockPosition().getZ();
	}

	public void setPos(double x, double y, double z) {
		this.position = new Vec3(x, y, z);
	}

	public void setPos(Vec3 pos) {
		this.setPos(pos.x, pos.y, pos.z);
	}

	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		this.setPos(x, y, z);
		this.xo = x;
		this.yo = y;
		this.zo = z;
		this.setYRot(yRot);
		this.xRot = xRot;
		this.yRotO = yRot;
	}

	public void moveTo(double x, double y, double z) {
		this.moveTo(x, y, z, this.yRot, this.xRot);
	}

	public void moveTo(Vec3 pos) {
		this.moveTo(pos.x, pos.y, pos.z);
	}

	public void teleportTo(double x, double y, double z) {
		this.moveTo(x, y, z);
	}

	/**
	 * Empty here, so nothing moves or sets onGround; the game moves with block collision.
	 */
	public void move(MoverType type, Vec3 movement) {
	}

	public void moveRelative(float amount, Vec3 relative) {
		double length = relative.x * relative.x + relative.y * relative.y + relative.z * relative.z;
		if (length < 1.0E-7) {
			return;
		}
		Vec3 input = (length > 1.0 ? relative.normalize() : relative).scale(amount);
		float sin = (float) Math.sin(this.yRot * (Math.PI / 180.0));
		float cos = (float) Math.cos(this.yRot * (Math.PI / 180.0));
		this.setDeltaMovement(this.deltaMovement.add(input.x * cos - input.z * sin, input.y, input.z * cos + input.x * sin));
	}

	public Vec3 getDeltaMovement() {
		return this.deltaMovement;
	}

	public void setDeltaMovement(Vec3 motion) {
		this.deltaMovement = motion;
	}

	public void setDeltaMovement(double x, double y, double z) {
		this.setDeltaMovement(new Vec3(x, y, z));
	}

	public Direction getMotionDirection() {
		return switch ((int) Math.floor(this.yRot / 90.0 + 0.5) & 3) {
			case 0 -> Direction.SOUTH;
			case 1 -> Direction.WEST;
			case 2 -> Direction.NORTH;
			default -> Direction.EAST;
		};
	}

	public float getYRot() {
		return this.yRot;
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public float getXRot() {
		return this.xRot;
	}

	protected void setRot(float yRot, float xRot) {
		this.setYRot(yRot % 360.0F);
		this.xRot = xRot % 360.0F;
	}

	public void setYHeadRot(float yHeadRot) {
	}

	public void setYBodyRot(float yBodyRot) {
	}

	public Vec3 getLookAngle() {
		return this.calculateViewVector(this.xRot, this.yRot);
	}

	public Vec3 getViewVector(float partialTick) {
		return this.calculateViewVector(this.xRot, this.yRot);
	}

	protected final Vec3 calculateViewVector(float xRot, float yRot) {
		double x = xRot * (Math.PI / 180.0);
		double y = -yRot * (Math.PI / 180.0);
		double cy = Math.cos(y);
		double sy = Math.sin(y);
		double cx = Math.cos(x);
		double sx = Math.sin(x);
		return new Vec3(sy * cx, -sx, cy * cx);
	}

	/**
	 * Empty here; the game recomputes dimensions and the bounding box.
	 */
	public void refreshDimensions() {
	}

	public EntityDimensions getDimensions(Pose pose) {
		return this.type.getDimensions();
	}

	public float getBbWidth() {
		return this.getDimensions(this.pose).width();
	}

	public float getBbHeight() {
		return this.getDimensions(this.pose).height();
	}

	public float getEyeHeight() {
		return this.getDimensions(this.pose).eyeHeight();
	}

	public Vec3 getEyePosition() {
		return new Vec3(this.getX(), this.getEyeY(), this.getZ());
	}

	public Vec3 getEyePosition(float partialTick) {
		return this.getEyePosition();
	}

	public double getEyeY() {
		return this.getY() + this.getEyeHeight();
	}

	public AABB getBoundingBox() {
		return this.getDimensions(this.pose).makeBoundingBox(this.position);
	}

	public AABB getBoundingBoxForCulling() {
		return this.getBoundingBox();
	}

	public void setPose(Pose pose) {
		this.pose = pose;
	}

	public boolean onGround() {
		return this.onGround;
	}

	public boolean isInWater() {
		return this.wasTouchingWater;
	}

	public boolean isInWaterOrBubble() {
		return this.isInWater();
	}

	/**
	 * Always false here; the game tests for lava contact.
	 */
	public boolean isInLava() {
		return false;
	}

	public boolean isInFluidType() {
		return this.isInWater() || this.isInLava();
	}

	public boolean isPushedByFluid() {
		return true;
	}

	public boolean is(Entity entity) {
		return this == entity;
	}

	/**
	 * Any removal blocks saving here; the game still saves entities unloaded to a chunk and skips
	 * vehicles carrying exactly one player.
	 */
	public boolean shouldBeSaved() {
		return !this.removed && !this.isPassenger();
	}

	public boolean canSprint() {
		return false;
	}

	public boolean isCrouching() {
		return this.pose == Pose.CROUCHING;
	}

	public BlockState getInBlockState() {
		return this.level.getBlockState(this.blockPosition());
	}

	public void makeStuckInBlock(BlockState state, Vec3 motionMultiplier) {
		this.resetFallDistance();
		this.stuckSpeedMultiplier = motionMultiplier;
	}

	public void resetFallDistance() {
		this.fallDistance = 0.0F;
	}

	public boolean isSpectator() {
		return false;
	}

	public boolean isPickable() {
		return false;
	}

	public boolean isPushable() {
		return false;
	}

	public boolean canBeCollidedWith() {
		return false;
	}

	public boolean isInvisible() {
		return this.invisible;
	}

	public boolean isSprinting() {
		return this.sprinting;
	}

	public void setSprinting(boolean sprinting) {
		this.sprinting = sprinting;
	}

	public boolean isShiftKeyDown() {
		return this.shiftKeyDown;
	}

	public int getAirSupply() {
		return this.airSupply;
	}

	public void setAirSupply(int airSupply) {
		this.airSupply = airSupply;
	}

	public boolean isAlive() {
		return !this.removed;
	}

	public boolean isRemoved() {
		return this.removed;
	}

	/**
	 * The reason is dropped and the vehicle always left; the game stores the reason and leaves its
	 * vehicle only for destroying ones such as KILLED.
	 */
	public void remove(RemovalReason reason) {
		this.removed = true;
		this.ejectPassengers();
		this.stopRiding();
	}

	public void discard() {
		this.remove(RemovalReason.DISCARDED);
	}

	public void kill() {
		this.remove(RemovalReason.KILLED);
	}

	public boolean hurt(DamageSource source, float amount) {
		return false;
	}

	public boolean isInvulnerableTo(DamageSource source) {
		// Only removal protects here; the game also honours the invulnerable flag, creative
		// players, fire immunity and fall-immune types.
		return this.removed;
	}

	public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
		return false;
	}

	protected void checkFallDamage(double y, boolean onGround, BlockState state, BlockPos pos) {
		// Landing just resets the distance; the game first lets the block react to the fall.
		if (onGround) {
			this.fallDistance = 0.0F;
		} else if (y < 0.0) {
			this.fallDistance -= (float) y;
		}
	}

	protected float nextStep() {
		return (int) this.moveDist + 1;
	}

	/**
	 * Sounds do nothing here; the game plays them through the level.
	 */
	protected void playStepSound(BlockPos pos, BlockState state) {
	}

	public void playSound(SoundEvent sound, float volume, float pitch) {
	}

	public void playSound(SoundEvent sound) {
		this.playSound(sound, 1.0F, 1.0F);
	}

	public float distanceTo(Entity entity) {
		return (float) this.position.distanceTo(entity.position);
	}

	public double distanceToSqr(Entity entity) {
		return this.position.distanceToSqr(entity.position);
	}

	public double distanceToSqr(double x, double y, double z) {
		return this.position.distanceToSqr(new Vec3(x, y, z));
	}

	public double distanceToSqr(Vec3 pos) {
		return this.position.distanceToSqr(pos);
	}

	@Nullable
	public PlayerTeam getTeam() {
		// Always null, so isAlliedTo stays false; the game looks up the scoreboard team.
		return null;
	}

	public boolean isAlliedTo(Entity entity) {
		return false;
	}

	public List<Entity> getPassengers() {
		return List.copyOf(this.passengers);
	}

	@Nullable
	public Entity getFirstPassenger() {
		return this.passengers.isEmpty() ? null : this.passengers.get(0);
	}

	public boolean hasPassenger(Entity entity) {
		return this.passengers.contains(entity);
	}

	public boolean isVehicle() {
		return !this.passengers.isEmpty();
	}

	public boolean isPassenger() {
		return this.vehicle != null;
	}

	@Nullable
	public Entity getVehicle() {
		return this.vehicle;
	}

	@Nullable
	public Entity getControlledVehicle() {
		return this.vehicle != null && this.vehicle.getControllingPassenger() == this ? this.vehicle : null;
	}

	@Nullable
	public LivingEntity getControllingPassenger() {
		return null;
	}

	public boolean isControlledByLocalInstance() {
		return !this.level.isClientSide;
	}

	public boolean startRiding(Entity vehicle) {
		return this.startRiding(vehicle, false);
	}

	public boolean startRiding(Entity vehicle, boolean force) {
		// Skips the game's canRide check and its refusal to mount something that rides on this
		// entity.
		if (vehicle == this.vehicle || !force && !vehicle.canAddPassenger(this)) {
			return false;
		}
		if (this.isPassenger()) {
			this.stopRiding();
		}
		this.setPose(Pose.STANDING);
		this.vehicle = vehicle;
		vehicle.addPassenger(this);
		return true;
	}

	public void stopRiding() {
		if (this.vehicle != null) {
			Entity old = this.vehicle;
			this.vehicle = null;
			old.removePassenger(this);
		}
	}

	public void ejectPassengers() {
		for (int i = this.passengers.size() - 1; i >= 0; i--) {
			this.passengers.get(i).stopRiding();
		}
	}

	protected void addPassenger(Entity passenger) {
		this.passengers.add(passenger);
	}

	protected void removePassenger(Entity passenger) {
		this.passengers.remove(passenger);
	}

	protected boolean canAddPassenger(Entity passenger) {
		return this.passengers.isEmpty();
	}

	public void positionRider(Entity passenger) {
		this.positionRider(passenger, Entity::setPos);
	}

	protected void positionRider(Entity passenger, MoveFunction callback) {
		Vec3 point = this.getPassengerRidingPosition(passenger);
		callback.accept(passenger, point.x, point.y, point.z);
	}

	public Vec3 getPassengerRidingPosition(Entity passenger) {
		return this.position.add(this.getPassengerAttachmentPoint(passenger, this.getDimensions(this.pose), 1.0F));
	}

	protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float partialTick) {
		// Puts the rider at full box height straight above the origin; the game uses the type's
		// attachment points turned by yaw.
		return new Vec3(0.0, dimensions.height(), 0.0);
	}

	public Vec3 getDismountLocationForPassenger(LivingEntity passenger) {
		return new Vec3(this.getX(), this.getBoundingBox().maxY, this.getZ());
	}

	public void onPassengerTurned(Entity passenger) {
	}

	public void playerTouch(Player player) {
	}

	public void startSeenByPlayer(ServerPlayer player) {
	}

	public boolean addTag(String tag) {
		return this.tags.add(tag);
	}

	public void setCustomName(@Nullable Component name) {
		this.customName = name;
	}

	public Component getName() {
		return this.customName != null ? this.customName : this.type.getDescription();
	}

	public Component getDisplayName() {
		return this.getName();
	}

	@Nullable
	public final String getEncodeId() {
		ResourceLocation key = EntityType.getKey(this.type);
		return this.type.canSerialize() && key != null ? key.toString() : null;
	}

	public boolean save(CompoundTag compound) {
		String id = this.getEncodeId();
		if (id == null || this.removed || this.isPassenger()) {
			return false;
		}
		compound.putString("id", id);
		this.saveWithoutId(compound);
		return true;
	}

	public CompoundTag saveWithoutId(CompoundTag compound) {
		// Writes only subclass data, and load reads only that; the game also saves position,
		// motion, rotation, UUID, air and passengers.
		this.addAdditionalSaveData(compound);
		return compound;
	}

	public void load(CompoundTag compound) {
		this.readAdditionalSaveData(compound);
	}

	@Nullable
	public ItemEntity spawnAtLocation(ItemLike item) {
		return this.spawnAtLocation(new ItemStack(item), 0.0F);
	}

	@Nullable
	public ItemEntity spawnAtLocation(ItemStack stack) {
		return this.spawnAtLocation(stack, 0.0F);
	}

	@Nullable
	public ItemEntity spawnAtLocation(ItemStack stack, float yOffset) {
		if (stack.isEmpty() || this.level.isClientSide) {
			return null;
		}
		ItemEntity entity = new ItemEntity(this.level, this.getX(), this.getY() + yOffset, this.getZ(), stack);
		entity.setDefaultPickUpDelay();
		this.level.addFreshEntity(entity);
		return entity;
	}

	public SlotAccess getSlot(int slot) {
		return SlotAccess.NULL;
	}

	public boolean isMultipartEntity() {
		return false;
	}

	@Nullable
	public PartEntity<?>[] getParts() {
		return null;
	}

	@SuppressWarnings("unchecked")
	public <T> T getData(Supplier<AttachmentType<T>> type) {
		AttachmentType<T> key = type.get();
		return (T) this.attachments.computeIfAbsent(key, k -> key.createDefault());
	}

	@SuppressWarnings("unchecked")
	@Nullable
	public <T> T setData(Supplier<AttachmentType<T>> type, T data) {
		return (T) this.attachments.put(type.get(), data);
	}

	public enum RemovalReason {
		KILLED,
		DISCARDED,
		UNLOADED_TO_CHUNK,
		UNLOADED_WITH_PLAYER,
		CHANGED_DIMENSION
	}

	@FunctionalInterface
	public interface MoveFunction {
		void accept(Entity entity, double x, double y, double z);
	}
}
