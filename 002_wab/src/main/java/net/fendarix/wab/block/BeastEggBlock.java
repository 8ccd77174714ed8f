/*
 * Egg blocks advance through SnifferEggBlock's HATCH stages on each tick. At the last stage an egg
 * removes itself and spawns the configured entity at the block centre. A decorative flag, stored
 * as a data component on the item stack, is copied into the IS_DECORATIVE block-state property at
 * placement. Decorative eggs stop ticking at once, and the same component adds a tooltip line.
 * Each instance carries its own entity supplier and a fixed shape, taken from the per-kind
 * constants.
 */
package net.fendarix.wab.block;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SnifferEggBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.fendarix.wab.init.world.WabDataComponents;
import net.fendarix.wab.init.world.WabSounds;

import org.jetbrains.annotations.NotNull;
import org.lwjgl.system.NonnullDefault;

/**
 * An egg block that hatches into a {@link LivingEntity} over its ticks, unless it is decorative
 *
 * @param <T> the beast to hatch
 */
@NonnullDefault
public class BeastEggBlock<T extends LivingEntity> extends SnifferEggBlock {
	/**
	 * Boxes are in pixels, 0 to 16 per block edge; for example the eater egg spans x 0.5 to 15.5
	 * and z 1 to 15 at full height.
	 */
	public static final VoxelShape EATER_EGG_SHAPE = Block.box(0.5, 0, 1, 15.5, 16, 15);
	public static final VoxelShape WALKER_EGG_SHAPE = Block.box(0.5, 0, 0.5, 15.5, 16, 15.5);
	public static final VoxelShape CRUSHER_EGG_SHAPE = Block.box(2, 0, 3, 14, 14, 13);
	public static final VoxelShape GLIDER_EGG_SHAPE = Block.box(2.5, 0, 3.5, 13.5, 13, 12.5);
	public static final VoxelShape SOARER_EGG_SHAPE = Block.box(2, 0, 2.5, 14, 16, 13.5);
	public static final VoxelShape SURFER_EGG_SHAPE = Block.box(3.5, 0, 3.5, 12.5, 15, 12.5);
	public static final VoxelShape CHARGER_EGG_SHAPE = Block.box(2, 0, 2, 14, 14, 14);
	public static final VoxelShape RAIDER_EGG_SHAPE = Block.box(2, 0, 2, 14, 14, 14);
	public static final VoxelShape SNATCHER_EGG_SHAPE = Block.box(4.5, 0, 5, 11.5, 11, 11);

	/**
	 * The type is resolved only when hatching, so the entity type need not exist when the block is
	 * constructed.
	 */
	public final Supplier<EntityType<T>> beast;
	public final VoxelShape shape;
	
	/**
	 * Added alongside the parent's HATCH property in createBlockStateDefinition.
	 */
	public static final BooleanProperty IS_DECORATIVE = BooleanProperty.create("is_decorative");

	public BeastEggBlock(Supplier<EntityType<T>> beast, VoxelShape shape, Properties properties) {
		super(properties);
		this.beast = beast;
		this.shape = shape;
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext placeContext) {	
		// Only the decorative flag comes from the held stack; every other property keeps the
		// default state's value.
		return defaultBlockState().setValue(IS_DECORATIVE, isDecorative(placeContext.getItemInHand()));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.@NotNull Builder<Block, BlockState> blockStateBuilder) {
		// The super call keeps the parent's HATCH property; without it, setValue(HATCH) in tick
		// would fail.
		super.createBlockStateDefinition(blockStateBuilder);
		blockStateBuilder.add(IS_DECORATIVE);
	}

	@Override
	public void tick(BlockState blockState, ServerLevel level, BlockPos pos, RandomSource source) {
		// Decorative eggs return before any sound or state change, so they stay at their placed
		// stage.
		if (isDecorative(blockState)) return;
		// Stages 0 and 1 each advance by one per tick, and stage 2 hatches. From stage 0, the
		// ticks go 0 to 1, then 1 to 2, then a hatch on the third tick.
		if (!isReadyToHatch(blockState)) {
			level.playSound(null, pos, WabSounds.EGG_HATCHED.get(), SoundSource.BLOCKS, 0.7F, 0.9F + source.nextFloat() * 0.2F);
			// UPDATE_CLIENTS syncs the new stage to clients without sending neighbour updates.
			level.setBlock(pos, blockState.setValue(HATCH, getHatchLevel(blockState) + 1), Block.UPDATE_CLIENTS);
		} else {
			level.playSound(null, pos, WabSounds.EGG_HATCHED.get(), SoundSource.BLOCKS, 0.7F, 0.9F + source.nextFloat() * 0.2F);
			// The egg is removed without dropping an item before the mob is created, so the mob
			// does not appear inside a solid egg.
			level.destroyBlock(pos, false);

			T entity = beast.get().create(level);
			// If creation fails, the egg is already gone and nothing spawns.
			if (entity == null) return;
			if (entity instanceof AgeableMob ageableMob) {
				// Ageable mobs hatch as babies; other living entities spawn at their normal size.
				ageableMob.setBaby(true);
			}

			Vec3 vec3 = pos.getCenter();
			// The random yaw in [0, 360) is wrapped to [-180, 180); for example, 270 becomes -90.
			entity.moveTo(vec3.x(), vec3.y(), vec3.z(), Mth.wrapDegrees(level.random.nextFloat() * 360.0F), 0.0F);
			level.addFreshEntity(entity);
		}
	}

	@Override
	public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
		super.appendHoverText(stack, context, tooltip, flag);

		if (isDecorative(stack)) {
			tooltip.add(Component.translatable("block.wan_ancient_beasts.beast_egg.decorative").withStyle(ChatFormatting.GRAY));
		}
	}

	public static boolean isDecorative(ItemStack stack) {
		// A stack without the component counts as not decorative.
		return stack.getOrDefault(WabDataComponents.DECORATIVE.get(), false);
	}

	public boolean isDecorative(BlockState state) {
		return state.getValue(IS_DECORATIVE);
	}

	private boolean isReadyToHatch(BlockState blockState) {
		// Stage 2 is the final HATCH stage, and it triggers the spawn in tick.
		return getHatchLevel(blockState) == 2;
	}

	@Override
	public VoxelShape getShape(BlockState blockstate, BlockGetter getter, BlockPos pos, CollisionContext context) {
		// Every state shares the instance's shape, whatever its hatch stage or decorative flag.
		return shape;
	}
}
