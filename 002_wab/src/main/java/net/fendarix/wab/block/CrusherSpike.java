/*
 * Spike block that points in the direction of the clicked face. It must stay attached to the
 * sturdy face of the block behind it, and it breaks with drops once that support is gone. Entities
 * take crusher-spike damage only when their box touches the spike's thin shape. Landing on an
 * upward spike adds extra fall damage. The FACING value selects both the support check and the
 * shape, which comes from a table ordered by direction data value.
 */
package net.fendarix.wab.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.fendarix.wab.init.data.WabDamageType;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class CrusherSpike extends DirectionalBlock {
	public static final MapCodec<CrusherSpike> CODEC = simpleCodec(CrusherSpike::new);
	/**
	 * Indexed by get3DDataValue in the order DOWN, UP, NORTH, SOUTH, WEST, EAST. UP (index 1)
	 * rises from y 0 to 10, and DOWN (index 0) hangs from y 16 to 6.
	 */
	protected static final VoxelShape[] AABB = {
			Block.box(5, 6, 5, 11, 16, 11), Block.box(5, 0, 5, 11, 10, 11),
			Block.box(5, 5, 6, 11, 11, 16), Block.box(5, 5, 0, 11, 11, 10),
			Block.box(6, 5, 5, 16, 11, 11), Block.box(0, 5, 5, 10, 11, 11)
	};

	public CrusherSpike(Properties properties) {
		super(properties);
		// Placement always replaces this default with the clicked face.
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.DOWN));
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext placeContext) {
		// The clicked face points away from the support; clicking the top of a block gives UP,
		// resting on the block below.
		return this.defaultBlockState().setValue(FACING, placeContext.getClickedFace());
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> blockStateBuilder) {
		blockStateBuilder.add(FACING);
	}

	@Override
	public boolean canSurvive(BlockState pState, LevelReader pLevel, BlockPos pPos) {
		return isValidPlaceableBlock(pLevel, pPos, pState.getValue(FACING));
	}

	@Override
	public BlockState updateShape(BlockState pState, Direction pDirection, BlockState pNeighborState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pNeighborPos) {
		// Runs on any neighbour change and re-checks the support itself, not the neighbour that
		// changed.
		if (this.canSurvive(pState, pLevel, pCurrentPos)) {
			return pState;
		} else {
			// The spike is broken with its drops, and AIR is returned as the new state.
			pLevel.destroyBlock(pCurrentPos, true);
			return Blocks.AIR.defaultBlockState();
		}
	}

	@Override
	public void fallOn(Level pLevel, BlockState pState, BlockPos pPos, Entity pEntity, float pFallDistance) {
		// Only upward spikes amplify falls. A 3-block fall is treated as 5 blocks, with a
		// multiplier of 2 instead of the usual 1.
		if (pState.getValue(FACING) == Direction.UP)
			pEntity.causeFallDamage(pFallDistance + 2, 2, WabDamageType.damageSource(pLevel, WabDamageType.CRUSHER_SPIKE));
		else
			super.fallOn(pLevel, pState, pPos, pEntity, pFallDistance);
	}

	@Override
	public void entityInside(BlockState blockState, Level level, BlockPos pos, Entity entity) {
		super.entityInside(blockState, level, pos, entity);

		// Shape boxes are block-local, so they are shifted by pos before testing against the
		// world-space entity box.
		var shape = blockState.getShape(level, pos);
		// The slight inflation lets an entity resting exactly against a spike face still count as
		// touching.
		var box = entity.getBoundingBox().inflate(0.001);

		// only hurt entities that actually touch the spike's shape, not the whole block space
		if (shape.toAabbs().stream().map(aabb -> aabb.move(pos.getX(), pos.getY(), pos.getZ())).anyMatch(box::intersects))
			entity.hurt(WabDamageType.damageSource(level, WabDamageType.CRUSHER_SPIKE), 3);
	}

	/**
	 * The support is the neighbour opposite the facing, and its face toward the spike must be
	 * sturdy. For UP at y 64, the block at y 63 needs a sturdy top face.
	 */
	public static boolean isValidPlaceableBlock(LevelReader pLevel, BlockPos pPos, Direction pDir) {
		BlockPos blockpos = pPos.relative(pDir.getOpposite());
		return pLevel.getBlockState(blockpos).isFaceSturdy(pLevel, blockpos, pDir);
	}

	@Override
	public VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
		return AABB[pState.getValue(FACING).get3DDataValue()];
	}

	@Override
	public VoxelShape getOcclusionShape(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
		return Shapes.empty();
	}

	@Override
	public boolean isCollisionShapeFullBlock(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
		return false;
	}

	@Override
	protected boolean isPathfindable(BlockState state, PathComputationType pathComputationType) {
		// Mobs treat the spike as not walkable, so they route around it.
		return false;
	}

	@Override
	protected MapCodec<? extends DirectionalBlock> codec() {
		return CODEC;
	}
}
