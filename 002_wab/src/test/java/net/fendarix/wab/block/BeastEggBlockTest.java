/*
 * Places beast eggs through getStateForPlacement, as a player would from a held stack, then drives
 * them with block ticks. One test follows a normal egg through its hatch stages to a baby Walker;
 * the other marks the stack decorative and checks that the egg stays at stage 0 and in place.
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
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.SnifferEggBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

class BeastEggBlockTest {
	private static final BlockPos POS = new BlockPos(2, 64, 2);

	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	/**
	 * Reads the state at POS afresh on each call, so successive ticks follow the changes the last
	 * one made.
	 */
	private static void tick(ServerLevel level) {
		BlockState state = level.getBlockState(POS);
		state.tick(level, POS, level.random);
	}

	private static BlockState placed(ServerPlayer player, BeastEggBlock<?> egg, boolean decorative) {
		ItemStack stack = new ItemStack(egg.asItem());
		// A normal stack carries no DECORATIVE component at all.
		if (decorative) stack.set(WabDataComponents.DECORATIVE.get(), true);
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		// The hit is the top face of the block below POS, so the placement lands at POS.
		return egg.getStateForPlacement(new BlockPlaceContext(player, InteractionHand.MAIN_HAND, stack, new BlockHitResult(POS.getCenter(), Direction.UP, POS.below(), false)));
	}

	@Test
	void aPlacedEggCracksTwiceThenHatchesABabyBeast() {
		ServerLevel level = BeastWorld.level();
		level.setBlock(POS, placed(BeastWorld.player(level, ItemStack.EMPTY), WabBlocks.WALKER_EGG.get(), false), 3);
		tick(level);
		tick(level);
		// After two ticks HATCH reads 2 and no Walker exists yet; the third tick must clear the
		// block and spawn exactly one baby.
		assertEquals(2, level.getBlockState(POS).getValue(SnifferEggBlock.HATCH));
		assertTrue(level.getEntitiesOfClass(Walker.class, new AABB(POS).inflate(4)).isEmpty());
		tick(level);
		assertTrue(level.getBlockState(POS).isAir());
		var hatched = level.getEntitiesOfClass(Walker.class, new AABB(POS).inflate(4));
		assertEquals(1, hatched.size());
		assertTrue(hatched.getFirst().isBaby());
	}

	@Test
	void anEggPlacedFromADecorativeStackNeverCracks() {
		ServerLevel level = BeastWorld.level();
		level.setBlock(POS, placed(BeastWorld.player(level, ItemStack.EMPTY), WabBlocks.EATER_EGG.get(), true), 3);
		// Four ticks is more than the three a normal egg needs to hatch.
		for (int i = 0; i < 4; i++) tick(level);
		assertEquals(0, level.getBlockState(POS).getValue(SnifferEggBlock.HATCH));
		assertTrue(level.getBlockState(POS).is(WabBlocks.EATER_EGG.get()));
	}
}
