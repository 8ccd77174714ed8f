/*
 * Checks the brushing cycle of the suspicious ice block entity on a level whose game time the test
 * sets. brush takes the time of the stroke, the player and the face hit, and returns true on the
 * finishing stroke. checkReset is the decay that runs while nobody brushes. The dusted helper
 * reads the stage shown by the DUSTED property at POS.
 */
package net.fendarix.wab.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.BeastWorld;
import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.block.entity.SuspiciousIceEntity;
import net.fendarix.wab.init.world.WabBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

class SuspiciousIceTest {
	private static final BlockPos POS = new BlockPos(0, 64, 0);

	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	private static int dusted(BeastWorld.Clocked level) {
		return level.getBlockState(POS).getValue(BlockStateProperties.DUSTED);
	}

	@Test
	void brushesCountOncePer10TicksThroughThreeStagesAndTheTenthFinishes() {
		BeastWorld.Clocked level = BeastWorld.level(100);
		ServerPlayer player = BeastWorld.player(level, ItemStack.EMPTY);
		level.setBlock(POS, WabBlocks.SUSPICIOUS_ICE.get().defaultBlockState(), 3);
		SuspiciousIceEntity ice = (SuspiciousIceEntity) level.getBlockEntity(POS);
		assertFalse(ice.brush(100, player, Direction.NORTH));
		assertEquals(1, dusted(level));
		assertEquals(Direction.NORTH, ice.getHitDirection());
		// 105 falls inside the 10-tick cooldown from 100 and is ignored. 110 counts as the second
		// brush but leaves the stage at 1, and its EAST face does not replace NORTH.
		ice.brush(105, player, Direction.EAST);
		ice.brush(110, player, Direction.EAST);
		assertEquals(1, dusted(level), "the cooldown swallowed one brush");
		assertEquals(Direction.NORTH, ice.getHitDirection(), "the first face is kept");
		// Counted brushes run 1 at 100, 2 at 110, then 3 at 120, which raises the stage to 2, and
		// 6 at 150, which raises it to 3.
		ice.brush(120, player, Direction.NORTH);
		assertEquals(2, dusted(level));
		for (long t = 130; t <= 150; t += 10) ice.brush(t, player, Direction.NORTH);
		assertEquals(3, dusted(level));
		// Brushes at 160, 170 and 180 bring the count to 9 without finishing; 190 is the tenth and
		// turns the block into getTurnsInto.
		for (long t = 160; t < 190; t += 10) assertFalse(ice.brush(t, player, Direction.NORTH));
		assertTrue(ice.brush(190, player, Direction.NORTH));
		assertEquals(WabBlocks.SUSPICIOUS_ICE.get().getTurnsInto(), level.getBlockState(POS).getBlock());
	}

	@Test
	void leftAloneItLosesTwoBrushesEveryFourTicks() {
		BeastWorld.Clocked level = BeastWorld.level(100);
		ServerPlayer player = BeastWorld.player(level, ItemStack.EMPTY);
		level.setBlock(POS, WabBlocks.SUSPICIOUS_ICE.get().defaultBlockState(), 3);
		SuspiciousIceEntity ice = (SuspiciousIceEntity) level.getBlockEntity(POS);
		for (long t = 100; t < 130; t += 10) ice.brush(t, player, Direction.UP);
		assertEquals(2, dusted(level));
		// Three brushes at 100, 110 and 120 stand at stage 2; at 130 the last brush is only 10
		// ticks old.
		level.setTime(130);
		ice.checkReset();
		assertEquals(2, dusted(level), "still within 40 ticks of the last brush");
		// At 160, 40 ticks after the last brush, decay removes two brushes and 3 becomes 1, stage
		// 1. Four ticks later 1 drops to 0, the stage becomes 0 and the remembered face is
		// cleared.
		level.setTime(160);
		ice.checkReset();
		assertEquals(1, dusted(level));
		level.setTime(164);
		ice.checkReset();
		assertEquals(0, dusted(level));
		assertEquals(null, ice.getHitDirection());
	}
}
