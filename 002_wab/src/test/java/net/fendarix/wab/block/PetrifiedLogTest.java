/*
 * Checks axe stripping of the petrified and ginkgo logs and wood by asking each block for its
 * tool-modified state under the axe_strip ability. The strip helper puts the tool in the player's
 * main hand, builds a use context aimed at the top of BlockPos.ZERO and returns the block's
 * answer, without placing anything in the level. The axe used is built from the EATER_TOOTH tier,
 * and a stick checks that other items leave the log unchanged.
 */
package net.fendarix.wab.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.BeastWorld;
import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.init.data.WabTiers;
import net.fendarix.wab.init.world.WabBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.ItemAbility;

class PetrifiedLogTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	private static BlockState strip(ServerPlayer player, ItemStack tool, BlockState state) {
		player.setItemInHand(InteractionHand.MAIN_HAND, tool);
		UseOnContext context = new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(BlockPos.ZERO.getCenter(), Direction.UP, BlockPos.ZERO, false));
		// Simulate is false, so this asks for the real strip rather than a preview; NeoForge
		// returns null when the ability changes nothing, which is why the stick case accepts null.
		return state.getBlock().getToolModifiedState(state, context, ItemAbility.get("axe_strip"), false);
	}

	@Test
	void anAxeStripsPetrifiedLogsAndWoodKeepingTheirAxis() {
		ServerPlayer player = BeastWorld.player(BeastWorld.level(), ItemStack.EMPTY);
		// The AxeItem is created on the spot rather than taken from the item registry.
		ItemStack axe = new ItemStack(new AxeItem(WabTiers.EATER_TOOTH, new Item.Properties()));
		// An X-axis log is used so that a kept axis can be told apart from the block's default Y
		// axis.
		BlockState log = WabBlocks.PETRIFIED_LOG.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, Direction.Axis.X);
		BlockState stripped = strip(player, axe, log);
		assertTrue(stripped.is(WabBlocks.STRIPPED_PETRIFIED_LOG.get()));
		assertEquals(Direction.Axis.X, stripped.getValue(RotatedPillarBlock.AXIS));
		assertTrue(strip(player, axe, WabBlocks.PETRIFIED_WOOD.get().defaultBlockState()).is(WabBlocks.STRIPPED_PETRIFIED_WOOD.get()));
		BlockState notStripped = strip(player, new ItemStack(Items.STICK), log);
		// A stick may give back null or the unchanged log, and either one means no strip took
		// place.
		assertTrue(notStripped == null || notStripped.is(WabBlocks.PETRIFIED_LOG.get()), "only axes strip");
	}

	@Test
	void anAxeStripsGinkgoLogsAndWoodKeepingTheirAxis() {
		ServerPlayer player = BeastWorld.player(BeastWorld.level(), ItemStack.EMPTY);
		ItemStack axe = new ItemStack(new AxeItem(WabTiers.EATER_TOOTH, new Item.Properties()));
		// The Z axis plays the same role here as X does in the petrified case.
		BlockState stripped = strip(player, axe, WabBlocks.GINKGO_LOG.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, Direction.Axis.Z));
		assertTrue(stripped.is(WabBlocks.STRIPPED_GINKGO_LOG.get()));
		assertEquals(Direction.Axis.Z, stripped.getValue(RotatedPillarBlock.AXIS));
		assertTrue(strip(player, axe, WabBlocks.GINKGO_WOOD.get().defaultBlockState()).is(WabBlocks.STRIPPED_GINKGO_WOOD.get()));
	}
}
