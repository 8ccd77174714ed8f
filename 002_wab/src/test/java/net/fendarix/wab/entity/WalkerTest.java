/*
 * Exercises the Walker through direct calls rather than a running game loop: inventory size with
 * and without a chest, feeding with spore blossoms and azalea leaves, breeding, breaking plants
 * while ridden, and trampling while sprinting. Each test makes its own level with
 * BeastWorld.level() and creates walkers through the WabEntities.WALKER type. State changes are
 * driven by hand-set fields and direct calls to mobInteract, readAdditionalSaveData, aiStep and
 * tick. The results are then read back from the walker, the level or the players.
 */
package net.fendarix.wab.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.BeastWorld;
import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

class WalkerTest {
	/**
	 * JUnit runs this once, before the first test, so it comes ahead of every WabEntities and
	 * WabBlocks lookup below.
	 */
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void aChestGivesSevenBySevenSlotsBesideTheSaddle() {
		ServerLevel level = BeastWorld.level();
		var player = BeastWorld.player(level, ItemStack.EMPTY);
		Walker walker = WabEntities.WALKER.get().create(level);
		// Without a chest the walker has a single slot. The menu adds 36 more for the player's 27
		// storage slots and 9 hotbar slots.
		assertEquals(1, walker.getInventory().getContainerSize());
		assertEquals(1 + 36, walker.createMenu(0, player.getInventory(), player).slots.size());

		// Reading ChestedHorse through the save-data reader is how the test gives the walker a
		// chest. Afterwards the container holds 50 slots, that is 1 plus 7 × 7 = 49, and the menu
		// holds 50 + 36 = 86.
		CompoundTag chested = new CompoundTag();
		chested.putBoolean("ChestedHorse", true);
		walker.readAdditionalSaveData(chested);
		assertEquals(50, walker.getInventory().getContainerSize());
		assertEquals(50 + 36, walker.createMenu(0, player.getInventory(), player).slots.size());
	}

	@Test
	void sporeBlossomsTameBabiesAndBreedAdultsWhoseBreedingLaysAnEgg() {
		ServerLevel level = BeastWorld.level();
		ItemStack blossoms = new ItemStack(Items.SPORE_BLOSSOM, 64);
		var player = BeastWorld.player(level, blossoms);
		Walker baby = WabEntities.WALKER.get().create(level);
		baby.setBaby(true);
		// fed counts the attempts, and the cap of 60 ends the loop if taming never happens. The
		// count check below relies on fed: after n tries the stack must hold 64 − n, so 60 after
		// four tries.
		int fed = 0;
		while (!baby.isTamed() && fed < 60) {
			baby.mobInteract(player, InteractionHand.MAIN_HAND);
			fed++;
		}
		assertTrue(baby.isTamed());
		assertEquals(64 - fed, blossoms.getCount(), "every try eats a blossom");

		// A walker that was never made a baby is an adult, so the same blossom must put it in love
		// without taming it.
		Walker adult = WabEntities.WALKER.get().create(level);
		adult.mobInteract(player, InteractionHand.MAIN_HAND);
		assertFalse(adult.isTamed(), "adults are tamed only in creative");
		assertTrue(adult.isInLove());
		// Breeding must leave exactly one walker-egg item entity inside the box from −9 to 9 on
		// each axis.
		adult.spawnChildFromBreeding(level, WabEntities.WALKER.get().create(level));
		assertEquals(1, level.getEntitiesOfClass(ItemEntity.class, new AABB(-9, -9, -9, 9, 9, 9)).stream()
				.filter(e -> e.getItem().is(WabBlocks.WALKER_EGG.get().asItem())).count());
	}

	@Test
	void azaleaLeavesHurryABabysGrowth() {
		ServerLevel level = BeastWorld.level();
		var player = BeastWorld.player(level, new ItemStack(Items.AZALEA_LEAVES, 2));
		Walker baby = WabEntities.WALKER.get().create(level);
		baby.setBaby(true);
		// Baby ages are negative and count up toward zero, so a larger age after feeding means the
		// leaves shortened the wait to grow up.
		int age = baby.getAge();
		baby.mobInteract(player, InteractionHand.MAIN_HAND);
		assertTrue(baby.getAge() > age);
	}

	@Test
	void aRiddenWalkerPushingIntoBambooAndCactusBreaksThemButNotStone() {
		ServerLevel level = BeastWorld.level();
		var player = BeastWorld.player(level, ItemStack.EMPTY);
		Walker walker = WabEntities.WALKER.get().create(level);
		walker.tameWithName(player);
		player.startRiding(walker);
		// side is the block just past the walker's +X face at its feet height. Bamboo, cactus and
		// stone are stacked there in three layers, each placed with flag 3 so that neighbours are
		// updated.
		BlockPos side = BlockPos.containing(walker.getBoundingBox().maxX + 0.1, walker.getY(), walker.getZ());
		level.setBlock(side, Blocks.BAMBOO.defaultBlockState(), 3);
		level.setBlock(side.above(), Blocks.CACTUS.defaultBlockState(), 3);
		level.setBlock(side.above(2), Blocks.STONE.defaultBlockState(), 3);
		// horizontalCollision is set by hand because no movement is simulated. aiStep then sees
		// the walker as blocked sideways.
		walker.horizontalCollision = true;
		walker.aiStep();
		assertTrue(level.getBlockState(side).isAir(), "bamboo");
		assertTrue(level.getBlockState(side.above()).isAir(), "cactus");
		assertTrue(level.getBlockState(side.above(2)).is(Blocks.STONE));
	}

	@Test
	void aSprintingWalkerTramplesThoseAroundItButNotItsRider() {
		ServerLevel level = BeastWorld.level();
		var rider = BeastWorld.player(level, ItemStack.EMPTY);
		var bystander = BeastWorld.player(level, ItemStack.EMPTY);
		Walker walker = WabEntities.WALKER.get().create(level);
		walker.tameWithName(rider);
		// The walker is added to the level so that the tick below runs on an entity that lives in
		// the same level as the two players.
		level.addFreshEntity(walker);
		rider.startRiding(walker);
		// The bystander stands one block past the walker's +X face. The rider sits on the walker
		// and must keep full health.
		bystander.setPos(walker.getBoundingBox().maxX + 1, walker.getY(), walker.getZ());
		walker.setSprinting(true);
		walker.tick();
		assertTrue(bystander.getHealth() < bystander.getMaxHealth(), "bystander");
		assertEquals(rider.getMaxHealth(), rider.getHealth(), "rider");
	}
}
