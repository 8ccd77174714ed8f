/*
 * Checks the crusher spike's support rule and its contact damage by calling its block-state
 * methods directly on a BeastWorld test level. The support test shows a spike is held by the
 * sturdy block on the side opposite its facing, and that it turns to air once that block is gone.
 * The damage test calls entityInside twice: first with the player inside the thin spike, then with
 * the player at the block's edge.
 */
package net.fendarix.wab.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.BeastWorld;
import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.init.world.WabBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;

class CrusherSpikeTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void aSpikeNeedsASturdyBlockBehindItAndBreaksWithoutOne() {
		ServerLevel level = BeastWorld.level();
		BlockPos pos = new BlockPos(0, 64, 0);
		BlockState west = WabBlocks.CRUSHER_SPIKE.get().defaultBlockState().setValue(DirectionalBlock.FACING, Direction.WEST);
		// Nothing stands east of the spike yet, so a west-facing spike has no support.
		assertFalse(west.canSurvive(level, pos));
		// Stone to the east sits behind a west-facing spike and serves as its support; flag 3
		// sends the block update and notifies clients.
		level.setBlock(pos.east(), Blocks.STONE.defaultBlockState(), 3);
		assertTrue(west.canSurvive(level, pos));
		// The same position fails when the spike faces up, because its support is then sought
		// below, where nothing was placed.
		assertFalse(west.setValue(DirectionalBlock.FACING, Direction.UP).canSurvive(level, pos));

		level.setBlock(pos, west, 3);
		level.setBlock(pos.east(), Blocks.AIR.defaultBlockState(), 3);
		assertTrue(west.updateShape(Direction.EAST, Blocks.AIR.defaultBlockState(), level, pos, pos.east()).isAir());
		// The level's own copy is also expected to be air, from the neighbour update that flag 3
		// sent when the stone was replaced.
		assertTrue(level.getBlockState(pos).isAir());
	}

	@Test
	void onlyTouchingTheSpikeItselfHurts() {
		ServerLevel level = BeastWorld.level();
		ServerPlayer player = BeastWorld.player(level, ItemStack.EMPTY);
		BlockPos pos = player.blockPosition();
		BlockState up = WabBlocks.CRUSHER_SPIKE.get().defaultBlockState().setValue(DirectionalBlock.FACING, Direction.UP);
		float health = player.getHealth();
		up.entityInside(level, pos, player);
		// One entityInside call with the player inside the spike takes 3 health.
		assertEquals(health - 3, player.getHealth());

		// Adding 1.0 to x puts the player on the block's east edge, outside the narrow spike, so
		// the second call must leave health at health - 3.
		player.setPos(pos.getX() + 1.0, pos.getY(), pos.getZ() + 0.5);
		up.entityInside(level, pos, player);
		assertEquals(health - 3, player.getHealth(), "beside the thin spike");
	}
}
