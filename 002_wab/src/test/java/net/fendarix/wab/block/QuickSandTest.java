/*
 * Checks quicksand drowning, its landing rule and bucket pickup by calling the block's methods
 * directly in BeastWorld test levels. The drowning test sets the level's game time by hand, so it
 * can place two entityInside calls in one tick and a third in the next. It follows how many ticks
 * the player has spent sunk through the per-player QUICKSAND attachment.
 */
package net.fendarix.wab.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.BeastWorld;
import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.init.world.WabAttachments;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;

class QuickSandTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void sinkingEyesLoseSixAirOncePerTickThenTakeDamage() {
		BeastWorld.Clocked level = BeastWorld.level(100);
		ServerPlayer player = BeastWorld.player(level, ItemStack.EMPTY);
		// The sand is placed in the block that holds the player's eyes, which is the case that
		// drains air.
		BlockPos eyes = BlockPos.containing(player.getEyePosition());
		BlockState sand = WabBlocks.QUICK_SAND.get().defaultBlockState();
		level.setBlock(eyes, sand, 3);
		player.setAirSupply(10);
		float health = player.getHealth();

		sand.entityInside(level, eyes, player);
		sand.entityInside(level, eyes, player);
		// At tick 100 two calls drain air only once, 10 - 6 = 4, with no damage yet and a tick
		// count of 1.
		assertEquals(4, player.getAirSupply(), "two blocks in one tick drain once");
		assertEquals(health, player.getHealth());
		assertEquals(1, player.getData(WabAttachments.QUICKSAND).getTickInQuicksand(100));

		level.setTime(101);
		// At tick 101 air goes 4 - 6 and stops at 0; running out costs 1.5 health and the count
		// reaches 2.
		sand.entityInside(level, eyes, player);
		assertEquals(0, player.getAirSupply());
		assertEquals(health - 1.5f, player.getHealth());
		assertEquals(2, player.getData(WabAttachments.QUICKSAND).getTickInQuicksand(101));

		sand.entityInside(level, eyes.above(), player);
		assertEquals(health - 1.5f, player.getHealth(), "eyes outside this block");
	}

	@Test
	void onlyALongFallLandsOnIt() {
		var level = BeastWorld.level();
		ServerPlayer player = BeastWorld.player(level, ItemStack.EMPTY);
		BlockState sand = WabBlocks.QUICK_RED_SAND.get().defaultBlockState();
		// A player who has not fallen passes straight through, because the collision shape is
		// empty.
		assertTrue(sand.getCollisionShape(level, BlockPos.ZERO, CollisionContext.of(player)).isEmpty());
		player.fallDistance = 3;
		// After a 3-block fall the shape becomes a floor that tops out at 0.9 of the block.
		assertEquals(0.9, sand.getCollisionShape(level, BlockPos.ZERO, CollisionContext.of(player)).bounds().maxY, 1e-6);
		// An empty context with no entity also gets no floor.
		assertTrue(sand.getCollisionShape(level, BlockPos.ZERO, CollisionContext.empty()).isEmpty());
	}

	@Test
	void aBucketScoopsItUp() {
		var level = BeastWorld.level();
		ServerPlayer player = BeastWorld.player(level, ItemStack.EMPTY);
		BlockState sand = WabBlocks.QUICK_SAND.get().defaultBlockState();
		level.setBlock(BlockPos.ZERO, sand, 3);
		// pickupBlock hands back a quicksand bucket and clears the block to air.
		ItemStack bucket = ((QuickSand) sand.getBlock()).pickupBlock(player, level, BlockPos.ZERO, sand);
		assertTrue(bucket.is(WabItems.QUICK_SAND_BUCKET.get()));
		assertTrue(level.getBlockState(BlockPos.ZERO).isAir());
		assertFalse(level.getBlockState(BlockPos.ZERO).is(WabBlocks.QUICK_SAND.get()));
	}
}
