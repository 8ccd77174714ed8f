// Stand-in for Minecraft's Level: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.capabilities.BlockCapability;

public abstract class Level implements LevelAccessor {
	public final boolean isClientSide;
	public final RandomSource random = RandomSource.create();
	private final RegistryAccess registryAccess;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	/** Ticks asked for with scheduleTick, in the order asked. */
	public final List<ScheduledTick> scheduledTicks = new ArrayList<>();
	private final RecipeManager recipeManager = new RecipeManager();
	protected long gameTime;
	protected long dayTime;
	protected boolean raining;
	protected Difficulty difficulty = Difficulty.NORMAL;
	protected int minBuildHeight = -64;
	protected Holder<Biome> biome = Holder.direct(new Biome());

	protected Level(boolean isClientSide, RegistryAccess registryAccess) {
		this.isClientSide = isClientSide;
		this.registryAccess = registryAccess;
	}

	public record ScheduledTick(BlockPos pos, Block block, int delay) {
	}

	@Override
	public boolean isClientSide() {
		return isClientSide;
	}

	@Override
	public RegistryAccess registryAccess() {
		return registryAccess;
	}

	@Override
	public RandomSource getRandom() {
		return random;
	}

	@Nullable
	public MinecraftServer getServer() {
		return null;
	}

	public void gameEvent(@Nullable Entity entity, Holder<GameEvent> event, Vec3 pos) {
	}

	/** Steps along the segment and returns the first block whose collision shape contains the point. */
	public BlockHitResult clip(ClipContext context) {
		Vec3 from = context.getFrom();
		Vec3 delta = context.getTo().subtract(from);
		// Samples a point every 0.05 blocks rather than tracing the ray exactly as the game does,
		// so a one-block segment gives 20 steps and 21 points.
		int steps = Math.max(1, (int) Math.ceil(delta.length() / 0.05));
		for (int i = 0; i <= steps; i++) {
			Vec3 point = from.add(delta.scale((double) i / steps));
			BlockPos pos = BlockPos.containing(point.x, point.y, point.z);
			BlockState state = getBlockState(pos);
			// Any fluid stops the ray unless the fluid mode is NONE, and collision shapes are used
			// whatever the context's block mode is; the reported face is just the one facing back
			// along the ray, not the face struck.
			boolean fluid = context.getFluid() != ClipContext.Fluid.NONE && !state.getFluidState().isEmpty();
			for (AABB box : state.getCollisionShape(this, pos).toAabbs()) {
				if (fluid || box.move(pos).contains(point)) return new BlockHitResult(point, Direction.getNearest(-delta.x, -delta.y, -delta.z), pos, false);
			}
			if (fluid) return new BlockHitResult(point, Direction.getNearest(-delta.x, -delta.y, -delta.z), pos, false);
		}
		Vec3 to = context.getTo();
		return BlockHitResult.miss(to, Direction.getNearest(delta.x, delta.y, delta.z), BlockPos.containing(to.x, to.y, to.z));
	}

	public RecipeManager getRecipeManager() {
		return recipeManager;
	}

	public long getGameTime() {
		return gameTime;
	}

	public long getDayTime() {
		return dayTime;
	}

	public boolean isNight() {
		// Read from time of day alone, not from sky darkness as in the game: dayTime 37000 gives
		// 13000, so it is night.
		long time = dayTime % 24000L;
		return time >= 13000L && time < 23000L;
	}

	public boolean isRainingAt(BlockPos pos) {
		// One flag for every position, unlike the game, which also checks sky access and the
		// biome.
		return raining;
	}

	public Difficulty getDifficulty() {
		return difficulty;
	}

	public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
		return new DifficultyInstance(difficulty);
	}

	@Override
	public int getMinBuildHeight() {
		return minBuildHeight;
	}

	@Override
	public Holder<Biome> getBiome(BlockPos pos) {
		return biome;
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	@Override
	public boolean isStateAtPosition(BlockPos pos, Predicate<BlockState> predicate) {
		return predicate.test(getBlockState(pos));
	}

	@Override
	public boolean isFluidAtPosition(BlockPos pos, Predicate<FluidState> predicate) {
		return predicate.test(getFluidState(pos));
	}

	@Override
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockPos key = pos.immutable();
		// Flags are ignored, so no neighbour updates, client sync or lighting happen, unlike the
		// game.
		BlockState old = getBlockState(key);
		if (old == state) return false;
		if (state.isAir()) blocks.remove(key);
		else blocks.put(key, state);
		if (!isClientSide) old.onRemove(this, key, state, false);
		if (state.getBlock() instanceof EntityBlock entityBlock && !blockEntities.containsKey(key)) {
			BlockEntity blockEntity = entityBlock.newBlockEntity(key, state);
			if (blockEntity != null) setBlockEntity(blockEntity);
		}
		if (!isClientSide) state.onPlace(this, key, old, false);
		return true;
	}

	@Override
	public boolean destroyBlock(BlockPos pos, boolean dropBlock, @Nullable Entity entity) {
		BlockState old = getBlockState(pos);
		if (old.isAir()) return false;
		// No drops or break effect here, unlike the game.
		return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
	}

	@Nullable
	@Override
	public BlockEntity getBlockEntity(BlockPos pos) {
		return blockEntities.get(pos);
	}

	public void setBlockEntity(BlockEntity blockEntity) {
		blockEntity.setLevel(this);
		blockEntities.put(blockEntity.getBlockPos().immutable(), blockEntity);
	}

	public void removeBlockEntity(BlockPos pos) {
		blockEntities.remove(pos);
	}

	@Override
	public void scheduleTick(BlockPos pos, Block block, int delay) {
		// Ticks are only recorded here, never run.
		scheduledTicks.add(new ScheduledTick(pos.immutable(), block, delay));
	}

	@Override
	public void levelEvent(@Nullable Player player, int type, BlockPos pos, int data) {
	}

	@Override
	public int getRawBrightness(BlockPos pos, int darkening) {
		// Every position counts as open sky plus the block's own emission, where the game reads
		// stored block and sky light.
		return Math.max(getBlockState(pos).getLightEmission(), 15 - darkening);
	}

	public boolean addFreshEntity(Entity entity) {
		entities.add(entity);
		return true;
	}

	@Nullable
	public Entity getEntity(int id) {
		for (Entity entity : entities) if (entity.getId() == id && !entity.isRemoved()) return entity;
		return null;
	}

	@Nullable
	public Player getPlayerByUUID(UUID uuid) {
		for (Entity entity : entities) if (entity instanceof Player player && uuid.equals(player.getUUID())) return player;
		return null;
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB box, Predicate<? super T> predicate) {
		List<T> found = new ArrayList<>();
		for (Entity entity : entities) {
			if (clazz.isInstance(entity) && !entity.isRemoved() && entity.getBoundingBox().intersects(box)) {
				T t = clazz.cast(entity);
				if (predicate.test(t)) found.add(t);
			}
		}
		return found;
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB box) {
		return getEntitiesOfClass(clazz, box, e -> !e.isSpectator());
	}

	public <T extends LivingEntity> List<T> getNearbyEntities(Class<T> clazz, TargetingConditions conditions, LivingEntity source, AABB box) {
		List<T> found = new ArrayList<>();
		for (T t : getEntitiesOfClass(clazz, box)) if (conditions.test(source, t)) found.add(t);
		return found;
	}

	@Override
	public boolean isUnobstructed(Entity entity) {
		for (Entity other : entities) {
			if (other != entity && !other.isRemoved() && other.getBoundingBox().intersects(entity.getBoundingBox())) return false;
		}
		return true;
	}

	@Override
	public boolean noCollision(Entity entity, AABB box) {
		// Checks blocks only; the game also counts colliding entities and the world border.
		for (int x = (int) Math.floor(box.minX); x < Math.ceil(box.maxX); x++) {
			for (int y = (int) Math.floor(box.minY); y < Math.ceil(box.maxY); y++) {
				for (int z = (int) Math.floor(box.minZ); z < Math.ceil(box.maxZ); z++) {
					BlockPos pos = new BlockPos(x, y, z);
					VoxelShape shape = getBlockState(pos).getCollisionShape(this, pos);
					for (AABB part : shape.toAabbs()) if (part.move(pos).intersects(box)) return false;
				}
			}
		}
		return true;
	}

	public void broadcastEntityEvent(Entity entity, byte state) {
	}

	@Override
	public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	public void playSeededSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, long seed) {
	}

	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
	}

	@Override
	public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
	}

	@Nullable
	public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, @Nullable C context) {
		return capability.getCapability(this, pos, null, null, context);
	}

	@Nullable
	public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, @Nullable BlockState state, @Nullable BlockEntity blockEntity, @Nullable C context) {
		return capability.getCapability(this, pos, state, blockEntity, context);
	}
}
