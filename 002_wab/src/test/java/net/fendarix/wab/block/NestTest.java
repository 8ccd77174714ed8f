/*
 * Drives the nest block through egg placing, cracking and hatching by calling useItemOn and tick
 * directly on its block state in a BeastWorld test level. The use helper puts the stack in the
 * main hand and clicks the top of POS. The tick helper runs one block tick by hand instead of
 * waiting for the scheduled one, so each call moves the nest on one step. The tests check which
 * eggs a nest accepts and how many, the hatch delay it schedules, decorative marking, and the eggs
 * spilled when a nest is removed.
 */
package net.fendarix.wab.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.BeastWorld;
import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.entity.Walker;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabDataComponents;
import net.fendarix.wab.init.world.WabItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;

class NestTest {
	private static final BlockPos POS = new BlockPos(0, 64, 0);

	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	private static void use(ServerLevel level, ServerPlayer player, ItemStack stack) {
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		// The stack passed here is the same one placed in the hand, so its count afterwards shows
		// what the nest consumed.
		level.getBlockState(POS).useItemOn(stack, level, player, InteractionHand.MAIN_HAND, new BlockHitResult(POS.getCenter(), Direction.UP, POS, false));
	}

	private static void tick(ServerLevel level) {
		level.getBlockState(POS).tick(level, POS, level.random);
	}

	@Test
	void eggsOfOneKindFillANestUpToTheirLimitAndScheduleTheirHatch() {
		ServerLevel level = BeastWorld.level();
		ServerPlayer player = BeastWorld.player(level, ItemStack.EMPTY);
		level.setBlock(POS, WabBlocks.NEST.get().defaultBlockState(), 3);
		ItemStack turtleEggs = new ItemStack(Items.TURTLE_EGG, 6);
		// Six uses from one stack of six: the nest stops at four turtle eggs and the other two
		// stay in the stack.
		for (int i = 0; i < 6; i++) use(level, player, turtleEggs);
		// A sniffer egg offered to a turtle nest changes neither its kind nor its count.
		use(level, player, new ItemStack(Items.SNIFFER_EGG));
		BlockState nest = level.getBlockState(POS);
		assertEquals(Nest.Egg.TURTLE, nest.getValue(Nest.EGG));
		assertEquals(4, nest.getValue(Nest.COUNT));
		assertEquals(2, turtleEggs.getCount());
		// The last scheduled tick is the turtle nest's hatch, and its delay is asserted to lie
		// from 12000 up to but not including 12300.
		var last = level.scheduledTicks.getLast();
		assertTrue(last.delay() >= 12000 && last.delay() < 12300, "delay " + last.delay());

		// A second, empty nest away from POS shows that a chicken egg is accepted but adds nothing
		// to the scheduled tick list.
		level.setBlock(new BlockPos(5, 64, 5), WabBlocks.NEST.get().defaultBlockState(), 3);
		int scheduled = level.scheduledTicks.size();
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.EGG));
		level.getBlockState(new BlockPos(5, 64, 5)).useItemOn(player.getMainHandItem(), level, player, InteractionHand.MAIN_HAND,
				new BlockHitResult(POS.getCenter(), Direction.UP, new BlockPos(5, 64, 5), false));
		assertEquals(Nest.Egg.CHICKEN, level.getBlockState(new BlockPos(5, 64, 5)).getValue(Nest.EGG));
		assertEquals(scheduled, level.scheduledTicks.size(), "chicken eggs never hatch on their own");
	}

	@Test
	void aLastDecorativeEggMakesADecorativeNest() {
		ServerLevel level = BeastWorld.level();
		ServerPlayer player = BeastWorld.player(level, ItemStack.EMPTY);
		level.setBlock(POS, WabBlocks.NEST.get().defaultBlockState(), 3);
		ItemStack egg = new ItemStack(WabBlocks.WALKER_EGG.get());
		// The DECORATIVE component on this single egg is what marks the nest decorative.
		egg.set(WabDataComponents.DECORATIVE.get(), true);
		use(level, player, egg);
		assertTrue(level.getBlockState(POS).getValue(Nest.IS_DECORATIVE));
	}

	@Test
	void aNestCracksTwiceThenHatchesItsEggsAsBabies() {
		ServerLevel level = BeastWorld.level();
		ServerPlayer player = BeastWorld.player(level, ItemStack.EMPTY);
		level.setBlock(POS, WabBlocks.NEST.get().defaultBlockState(), 3);
		use(level, player, new ItemStack(WabBlocks.WALKER_EGG.get()));
		// Two hand-run ticks crack the nest twice, leaving HATCH at 2.
		tick(level);
		tick(level);
		assertEquals(2, level.getBlockState(POS).getValue(Nest.HATCH));
		// A second egg offered to the cracked nest is refused, which the single baby counted below
		// proves.
		use(level, player, new ItemStack(WabBlocks.WALKER_EGG.get()));
		// The third tick hatches the nest: it empties to Egg.NONE and one baby Walker appears
		// within three blocks.
		tick(level);
		assertEquals(Nest.Egg.NONE, level.getBlockState(POS).getValue(Nest.EGG));
		var babies = level.getEntitiesOfClass(Walker.class, new AABB(POS).inflate(3));
		assertEquals(1, babies.size(), "cracked nests take no more eggs");
		assertTrue(babies.getFirst().isBaby());
	}

	@Test
	void aChiselledNestNeverHatchesAndBreakingItDropsItsEggs() {
		ServerLevel level = BeastWorld.level();
		ServerPlayer player = BeastWorld.player(level, ItemStack.EMPTY);
		level.setBlock(POS, WabBlocks.NEST.get().defaultBlockState(), 3);
		use(level, player, new ItemStack(WabBlocks.EATER_EGG.get()));
		ItemStack chisel = new ItemStack(WabItems.CHISEL.get());
		// Using a chisel on a filled nest marks it decorative and wears the chisel by one point.
		use(level, player, chisel);
		assertTrue(level.getBlockState(POS).getValue(Nest.IS_DECORATIVE));
		assertEquals(1, chisel.getDamageValue());
		// Four ticks, one more than the three that hatch an unmarked nest above, leave HATCH at 0.
		for (int i = 0; i < 4; i++) tick(level);
		assertEquals(0, level.getBlockState(POS).getValue(Nest.HATCH));

		// Replacing the nest with air through setBlock, with no player breaking it, is expected to
		// drop the one eater egg as an item entity.
		level.setBlock(POS, Blocks.AIR.defaultBlockState(), 3);
		var drops = level.getEntitiesOfClass(ItemEntity.class, new AABB(POS).inflate(2));
		assertEquals(1, drops.size());
		assertTrue(ItemStack.matches(new ItemStack(WabBlocks.EATER_EGG.get()), drops.getFirst().getItem()));
	}
}
