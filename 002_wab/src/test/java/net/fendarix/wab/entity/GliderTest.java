/*
 * Exercises glider breeding, feather shedding and flight-state transitions by calling the entity's
 * methods directly on a clocked test level, whose time each test sets by hand. Results are read
 * back as item entities found in a 100-block box around the origin.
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
import net.fendarix.wab.init.world.WabItems;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.AABB;

class GliderTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	/**
	 * Counts dropped stacks, not items: each ItemEntity adds one, whatever its stack size.
	 */
	private static long drops(BeastWorld.Clocked level, net.minecraft.world.item.Item item) {
		return level.getEntitiesOfClass(ItemEntity.class, new AABB(-50, -50, -50, 50, 50, 50)).stream().filter(e -> e.getItem().is(item)).count();
	}

	@Test
	void breedingLaysAnEggInsteadOfABaby() {
		BeastWorld.Clocked level = BeastWorld.level();
		Glider glider = WabEntities.GLIDER.get().create(level);
		glider.spawnChildFromBreeding(level, WabEntities.GLIDER.get().create(level));
		assertEquals(1, drops(level, WabBlocks.GLIDER_EGG.get().asItem()));
		// The parent gliders were never added to the level, so an empty search means breeding
		// spawned no glider at all.
		assertTrue(level.getEntitiesOfClass(Glider.class, new AABB(-50, -50, -50, 50, 50, 50)).isEmpty());
	}

	@Test
	void onlyADancingGliderShedsFeathers() {
		BeastWorld.Clocked level = BeastWorld.level();
		Glider glider = WabEntities.GLIDER.get().create(level);
		for (int i = 1; i <= 200; i++) {
			level.setTime(i * 60L);
			glider.tick();
		}
		assertEquals(0, drops(level, WabItems.GLIDER_FEATHER.get()));
		glider.setPartying(true);
		// Each step ticks at a multiple of 60 and again one tick later. At about one chance in
		// twelve per check, 200 checks average near 17 feathers, so the bounds fail only when no
		// check sheds or most of them do.
		for (int i = 1; i <= 200; i++) {
			level.setTime(i * 60L);
			glider.tick();
			level.setTime(i * 60L + 1);
			glider.tick();
		}
		long feathers = drops(level, WabItems.GLIDER_FEATHER.get());
		assertTrue(feathers > 0 && feathers < 60, "about one in twelve checks: " + feathers);
	}

	@Test
	void takingOffAndLandingPassThroughTheirTransitions() {
		Glider glider = WabEntities.GLIDER.get().create(BeastWorld.level());
		glider.setState(Glider.State.FLY);
		assertEquals(Glider.State.START_FLYING, glider.getState());
		glider.setState(Glider.State.FLY);
		assertEquals(Glider.State.FLY, glider.getState());
		glider.setState(Glider.State.IDLE);
		assertEquals(Glider.State.STOP_FLYING, glider.getState());
		assertFalse(glider.getState() == Glider.State.IDLE);
	}
}
