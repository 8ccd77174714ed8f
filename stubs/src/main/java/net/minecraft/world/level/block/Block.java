// Stand-in for Minecraft's Block: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import javax.annotation.Nullable;
import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.Shapes;
import net.neoforged.neoforge.common.ItemAbility;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements ItemLike {
	public static final MapCodec<Block> CODEC = simpleCodec(Block::new);
	public static final int UPDATE_NEIGHBORS = 1;
	public static final int UPDATE_CLIENTS = 2;
	public static final int UPDATE_INVISIBLE = 4;
	public static final int UPDATE_IMMEDIATE = 8;
	public static final int UPDATE_KNOWN_SHAPE = 16;
	public static final int UPDATE_SUPPRESS_DROPS = 32;
	public static final int UPDATE_MOVE_BY_PISTON = 64;
	public static final int UPDATE_NONE = 4;
	public static final int UPDATE_ALL = 3;
	public static final int UPDATE_ALL_IMMEDIATE = 11;
	private static final Map<BlockState, Integer> STATE_IDS = new IdentityHashMap<>();
	protected final StateDefinition<Block, BlockState> stateDefinition;
	private BlockState defaultBlockState;

	public Block(BlockBehaviour.Properties properties) {
		super(properties);
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
		createBlockStateDefinition(builder);
		this.stateDefinition = builder.create(BlockState::new);
		registerDefaultState(stateDefinition.any());
		for (BlockState state : stateDefinition.getPossibleStates()) STATE_IDS.put(state, STATE_IDS.size());
	}

	public static int getId(@Nullable BlockState state) {
		if (state == null) return 0;
		Integer id = STATE_IDS.get(state);
		return id == null ? 0 : id;
	}

	public final ResourceKey<LootTable> getLootTable() {
		return properties.noLootTable ? BuiltInLootTables.EMPTY : ResourceKey.create(Registries.LOOT_TABLE, BuiltInRegistries.BLOCK.getKey(this).withPrefix("blocks/"));
	}

	public String getDescriptionId() {
		return Util.makeDescriptionId("block", BuiltInRegistries.BLOCK.getKey(this));
	}

	public static boolean canSupportCenter(LevelReader level, BlockPos pos, Direction direction) {
		BlockState state = level.getBlockState(pos);
		// Tests each collision box on its own for covering the face's centre, where the game tests
		// the block's support shape for that face.
		for (AABB box : state.getCollisionShape(level, pos).toAabbs()) {
			boolean center = switch (direction.getAxis()) {
				case X -> box.minY <= 0.4375 && box.maxY >= 0.5625 && box.minZ <= 0.4375 && box.maxZ >= 0.5625 && (direction == Direction.EAST ? box.maxX >= 1.0 : box.minX <= 0.0);
				case Y -> box.minX <= 0.4375 && box.maxX >= 0.5625 && box.minZ <= 0.4375 && box.maxZ >= 0.5625 && (direction == Direction.UP ? box.maxY >= 1.0 : box.minY <= 0.0);
				case Z -> box.minX <= 0.4375 && box.maxX >= 0.5625 && box.minY <= 0.4375 && box.maxY >= 0.5625 && (direction == Direction.SOUTH ? box.maxZ >= 1.0 : box.minZ <= 0.0);
			};
			if (center) return true;
		}
		return false;
	}

	@Nullable
	public BlockState getToolModifiedState(BlockState state, UseOnContext context, ItemAbility itemAbility, boolean simulate) {
		// Always null here, so no tool changes any block; NeoForge's default can give stripped,
		// scraped or flattened states for axe and shovel abilities.
		return null;
	}

	public static <B extends Block> MapCodec<B> simpleCodec(Function<BlockBehaviour.Properties, B> factory) {
		return RecordCodecBuilder.mapCodec(i -> i.group(propertiesCodec()).apply(i, factory));
	}

	@Override
	protected MapCodec<? extends Block> codec() {
		return CODEC;
	}

	public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
		return Shapes.box(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
	}

	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
	}

	public StateDefinition<Block, BlockState> getStateDefinition() {
		return stateDefinition;
	}

	protected final void registerDefaultState(BlockState state) {
		this.defaultBlockState = state;
	}

	public final BlockState defaultBlockState() {
		return defaultBlockState;
	}

	@Nullable
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		return defaultBlockState();
	}

	@Override
	public Item asItem() {
		return Item.byBlock(this);
	}

	public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
	}

	public void animateTick(BlockState state, Level level, BlockPos pos, net.minecraft.util.RandomSource random) {
	}

	/**
	 * Empty here, so a fall onto any block does no damage; the game's default applies fall damage
	 * to the entity.
	 */
	public void fallOn(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
	}

	@Override
	public String toString() {
		return "Block{" + BuiltInRegistries.BLOCK.getKey(this) + "}";
	}
}
