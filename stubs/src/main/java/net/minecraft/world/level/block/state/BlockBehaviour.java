// Stand-in for Minecraft's BlockBehaviour: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Map;
import java.util.function.ToIntFunction;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.EmptyBlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
	protected final BlockBehaviour.Properties properties;
	protected final boolean hasCollision;

	public BlockBehaviour(BlockBehaviour.Properties properties) {
		this.properties = properties;
		this.hasCollision = properties.hasCollision;
	}

	protected abstract MapCodec<? extends Block> codec();

	protected static <B extends Block> RecordCodecBuilder<B, BlockBehaviour.Properties> propertiesCodec() {
		return BlockBehaviour.Properties.CODEC.fieldOf("properties").forGetter(BlockBehaviour::properties);
	}

	public BlockBehaviour.Properties properties() {
		return properties;
	}

	protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		return state;
	}

	protected boolean isPathfindable(BlockState state, PathComputationType pathComputationType) {
		return switch (pathComputationType) {
			case LAND, AIR -> !state.isCollisionShapeFullBlock(EmptyBlockGetter.INSTANCE, BlockPos.ZERO);
			case WATER -> state.getFluidState().is(Fluids.WATER);
		};
	}

	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
	}

	protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
		if (state.hasBlockEntity() && !state.is(newState.getBlock())) level.removeBlockEntity(pos);
	}

	protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
		return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
	}

	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
		return InteractionResult.PASS;
	}

	protected RenderShape getRenderShape(BlockState state) {
		return RenderShape.MODEL;
	}

	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return Shapes.block();
	}

	protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return hasCollision ? state.getShape(level, pos) : Shapes.empty();
	}

	protected VoxelShape getOcclusionShape(BlockState state, BlockGetter level, BlockPos pos) {
		return state.getShape(level, pos);
	}

	/**
	 * Counts as full when one collision box reaches past every face of the unit cube, so a box
	 * taller than a block still passes; Minecraft requires the shape to equal the full cube
	 * exactly.
	 */
	protected boolean isCollisionShapeFullBlock(BlockState state, BlockGetter level, BlockPos pos) {
		VoxelShape shape = state.getCollisionShape(level, pos);
		for (AABB box : shape.toAabbs()) {
			if (box.minX <= 0 && box.minY <= 0 && box.minZ <= 0 && box.maxX >= 1 && box.maxY >= 1 && box.maxZ >= 1) return true;
		}
		return false;
	}

	protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
		return true;
	}

	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
	}

	protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		tick(state, level, pos, random);
	}

	protected boolean isRandomlyTicking(BlockState state) {
		return properties.isRandomlyTicking;
	}

	protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
	}

	@Nullable
	protected MenuProvider getMenuProvider(BlockState state, Level level, BlockPos pos) {
		return null;
	}

	protected BlockState rotate(BlockState state, Rotation rotation) {
		return state;
	}

	protected BlockState mirror(BlockState state, Mirror mirror) {
		return state;
	}

	protected boolean canBeReplaced(BlockState state, BlockPlaceContext context) {
		return properties.replaceable && (context.getItemInHand().isEmpty() || !context.getItemInHand().is(this.asItem()));
	}

	public abstract Item asItem();

	protected FluidState getFluidState(BlockState state) {
		return Fluids.EMPTY.defaultFluidState();
	}

	public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
		protected BlockStateBase(Block owner, Map<net.minecraft.world.level.block.state.properties.Property<?>, Comparable<?>> values) {
			super(owner, values);
		}

		protected abstract BlockState asState();

		public Block getBlock() {
			return owner;
		}

		public boolean is(Block block) {
			return owner == block;
		}

		public boolean is(TagKey<Block> tag) {
			return BuiltInRegistries.BLOCK.wrapAsHolder(owner).is(tag);
		}

		public boolean isAir() {
			return owner.properties().isAir;
		}

		public boolean hasBlockEntity() {
			return owner instanceof net.minecraft.world.level.block.EntityBlock;
		}

		public FluidState getFluidState() {
			return owner.getFluidState(asState());
		}

		public RenderShape getRenderShape() {
			return owner.getRenderShape(asState());
		}

		public VoxelShape getShape(BlockGetter level, BlockPos pos) {
			return getShape(level, pos, CollisionContext.empty());
		}

		public VoxelShape getShape(BlockGetter level, BlockPos pos, CollisionContext context) {
			return owner.getShape(asState(), level, pos, context);
		}

		public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
			return getCollisionShape(level, pos, CollisionContext.empty());
		}

		public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos, CollisionContext context) {
			return owner.getCollisionShape(asState(), level, pos, context);
		}

		public boolean isCollisionShapeFullBlock(BlockGetter level, BlockPos pos) {
			return owner.isCollisionShapeFullBlock(asState(), level, pos);
		}

		/**
		 * A face is sturdy only when a single collision box spans it; Minecraft tests the block's
		 * support shape as a whole, so a face covered by several boxes together can give a
		 * different answer.
		 */
		public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction face) {
			for (AABB b : getCollisionShape(level, pos).toAabbs()) {
				boolean coversX = b.minX <= 0 && b.maxX >= 1, coversY = b.minY <= 0 && b.maxY >= 1, coversZ = b.minZ <= 0 && b.maxZ >= 1;
				boolean sturdy = switch (face) {
					case DOWN -> coversX && coversZ && b.minY <= 0;
					case UP -> coversX && coversZ && b.maxY >= 1;
					case NORTH -> coversX && coversY && b.minZ <= 0;
					case SOUTH -> coversX && coversY && b.maxZ >= 1;
					case WEST -> coversY && coversZ && b.minX <= 0;
					case EAST -> coversY && coversZ && b.maxX >= 1;
				};
				if (sturdy) return true;
			}
			return false;
		}

		public boolean isSolid() {
			if (owner.properties().forceSolidOn) return true;
			if (owner.properties().forceSolidOff || !owner.properties().hasCollision) return false;
			VoxelShape shape = getCollisionShape(EmptyBlockGetter.INSTANCE, BlockPos.ZERO);
			if (shape.isEmpty()) return false;
			AABB b = shape.bounds();
			return (b.getXsize() + b.getYsize() + b.getZsize()) / 3.0 >= 0.7291666666666666 || b.getYsize() >= 1.0;
		}

		public boolean canBeReplaced(BlockPlaceContext context) {
			return owner.canBeReplaced(asState(), context);
		}

		public boolean canSurvive(LevelReader level, BlockPos pos) {
			return owner.canSurvive(asState(), level, pos);
		}

		public BlockState updateShape(Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
			return owner.updateShape(asState(), direction, neighborState, level, pos, neighborPos);
		}

		public boolean isPathfindable(PathComputationType type) {
			return owner.isPathfindable(asState(), type);
		}

		public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
			owner.onPlace(asState(), level, pos, oldState, movedByPiston);
		}

		public void onRemove(Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
			owner.onRemove(asState(), level, pos, newState, movedByPiston);
		}

		public void tick(ServerLevel level, BlockPos pos, RandomSource random) {
			owner.tick(asState(), level, pos, random);
		}

		public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) {
			owner.randomTick(asState(), level, pos, random);
		}

		public boolean isRandomlyTicking() {
			return owner.isRandomlyTicking(asState());
		}

		public void entityInside(Level level, BlockPos pos, Entity entity) {
			owner.entityInside(asState(), level, pos, entity);
		}

		public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hitResult) {
			return owner.useItemOn(stack, asState(), level, hitResult.getBlockPos(), player, hand, hitResult);
		}

		public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) {
			return owner.useWithoutItem(asState(), level, hitResult.getBlockPos(), player, hitResult);
		}

		@Nullable
		public MenuProvider getMenuProvider(Level level, BlockPos pos) {
			return owner.getMenuProvider(asState(), level, pos);
		}

		public BlockState rotate(Rotation rotation) {
			return owner.rotate(asState(), rotation);
		}

		public BlockState mirror(Mirror mirror) {
			return owner.mirror(asState(), mirror);
		}

		/**
		 * Horizontal offsets are clamped to a fixed 0.25 and the vertical one is scaled by a fixed
		 * 0.2; in Minecraft each block can override both limits.
		 */
		public Vec3 getOffset(BlockGetter level, BlockPos pos) {
			BlockBehaviour.OffsetType type = owner.properties().offsetType;
			if (type == BlockBehaviour.OffsetType.NONE) return Vec3.ZERO;
			long seed = (long) (pos.getX() * 3129871) ^ (long) pos.getZ() * 116129781L;
			seed = seed * seed * 42317861L + seed * 11L;
			seed >>= 16;
			double x = Math.clamp(((seed & 15L) / 15.0F - 0.5) * 0.5, -0.25, 0.25);
			double y = type == BlockBehaviour.OffsetType.XYZ ? ((seed >> 4 & 15L) / 15.0F - 1.0) * 0.2 : 0.0;
			double z = Math.clamp(((seed >> 8 & 15L) / 15.0F - 0.5) * 0.5, -0.25, 0.25);
			return new Vec3(x, y, z);
		}

		public int getLightEmission() {
			return owner.properties().lightEmission.applyAsInt(asState());
		}
	}

	public enum OffsetType {
		NONE,
		XZ,
		XYZ
	}

	public static class Properties {
		public static final Codec<BlockBehaviour.Properties> CODEC = Codec.unit(BlockBehaviour.Properties::of);
		boolean hasCollision = true;
		boolean isAir;
		boolean isRandomlyTicking;
		boolean forceSolidOn;
		boolean forceSolidOff;
		boolean canOcclude = true;
		boolean requiresCorrectToolForDrops;
		boolean replaceable;
		boolean ignitedByLava;
		public boolean noLootTable;
		boolean dynamicShape;
		float destroyTime;
		float explosionResistance;
		float friction = 0.6F;
		float speedFactor = 1.0F;
		float jumpFactor = 1.0F;
		/**
		 * Stays null unless sound is called; Minecraft's Properties default this to
		 * SoundType.STONE.
		 */
		SoundType soundType;
		ToIntFunction<BlockState> lightEmission = state -> 0;
		MapColor mapColor = MapColor.NONE;
		PushReaction pushReaction = PushReaction.NORMAL;
		BlockBehaviour.OffsetType offsetType = BlockBehaviour.OffsetType.NONE;
		NoteBlockInstrument instrument = NoteBlockInstrument.HARP;

		private Properties() {
		}

		public static BlockBehaviour.Properties of() {
			return new BlockBehaviour.Properties();
		}

		public static BlockBehaviour.Properties ofFullCopy(BlockBehaviour block) {
			BlockBehaviour.Properties p = ofLegacyCopy(block);
			Properties from = block.properties;
			p.jumpFactor = from.jumpFactor;
			p.noLootTable = from.noLootTable;
			p.dynamicShape = from.dynamicShape;
			p.ignitedByLava = from.ignitedByLava;
			p.replaceable = from.replaceable;
			p.forceSolidOn = from.forceSolidOn;
			p.forceSolidOff = from.forceSolidOff;
			p.pushReaction = from.pushReaction;
			p.requiresCorrectToolForDrops = from.requiresCorrectToolForDrops;
			p.offsetType = from.offsetType;
			p.instrument = from.instrument;
			return p;
		}

		public static BlockBehaviour.Properties ofLegacyCopy(BlockBehaviour block) {
			Properties from = block.properties;
			BlockBehaviour.Properties p = new BlockBehaviour.Properties();
			p.destroyTime = from.destroyTime;
			p.explosionResistance = from.explosionResistance;
			p.hasCollision = from.hasCollision;
			p.isRandomlyTicking = from.isRandomlyTicking;
			p.lightEmission = from.lightEmission;
			p.mapColor = from.mapColor;
			p.soundType = from.soundType;
			p.friction = from.friction;
			p.speedFactor = from.speedFactor;
			p.canOcclude = from.canOcclude;
			p.isAir = from.isAir;
			return p;
		}

		public BlockBehaviour.Properties mapColor(MapColor mapColor) {
			this.mapColor = mapColor;
			return this;
		}

		public BlockBehaviour.Properties noCollission() {
			this.hasCollision = false;
			this.canOcclude = false;
			return this;
		}

		public BlockBehaviour.Properties noOcclusion() {
			this.canOcclude = false;
			return this;
		}

		public BlockBehaviour.Properties friction(float friction) {
			this.friction = friction;
			return this;
		}

		public BlockBehaviour.Properties sound(SoundType soundType) {
			this.soundType = soundType;
			return this;
		}

		public BlockBehaviour.Properties strength(float destroyTime, float explosionResistance) {
			return destroyTime(destroyTime).explosionResistance(explosionResistance);
		}

		public BlockBehaviour.Properties strength(float strength) {
			return strength(strength, strength);
		}

		public BlockBehaviour.Properties instabreak() {
			return strength(0.0F);
		}

		public BlockBehaviour.Properties destroyTime(float destroyTime) {
			this.destroyTime = destroyTime;
			return this;
		}

		public BlockBehaviour.Properties explosionResistance(float explosionResistance) {
			this.explosionResistance = Math.max(0.0F, explosionResistance);
			return this;
		}

		public BlockBehaviour.Properties randomTicks() {
			this.isRandomlyTicking = true;
			return this;
		}

		public BlockBehaviour.Properties requiresCorrectToolForDrops() {
			this.requiresCorrectToolForDrops = true;
			return this;
		}

		public BlockBehaviour.Properties replaceable() {
			this.replaceable = true;
			return this;
		}

		public BlockBehaviour.Properties ignitedByLava() {
			this.ignitedByLava = true;
			return this;
		}

		public BlockBehaviour.Properties pushReaction(PushReaction pushReaction) {
			this.pushReaction = pushReaction;
			return this;
		}

		public BlockBehaviour.Properties noLootTable() {
			this.noLootTable = true;
			return this;
		}

		public BlockBehaviour.Properties dynamicShape() {
			this.dynamicShape = true;
			return this;
		}

		public BlockBehaviour.Properties offsetType(BlockBehaviour.OffsetType offsetType) {
			this.offsetType = offsetType;
			return this;
		}

		public BlockBehaviour.Properties instrument(NoteBlockInstrument instrument) {
			this.instrument = instrument;
			return this;
		}

		public BlockBehaviour.Properties air() {
			this.isAir = true;
			return this;
		}
	}
}
