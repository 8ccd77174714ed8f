/*
 * Drives the three raider horns through simulated server ticks: the shrieking horn's rings damage
 * each mob in their plane once, the fearsome horn frightens mobs within 20 blocks, and the
 * spectral horn kills vexes but not other mobs. Each tick sets the clocked level's time and then
 * posts a ServerTickEvent.Pre on the NeoForge bus, which is what moves the horns' static lists
 * BOOMS and TRACKS forward. Those lists are static and shared by all three tests, so each test
 * relies on them being emptied by the time its effects end.
 */
package net.fendarix.wab.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.BeastWorld;
import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.entity.Walker;
import net.fendarix.wab.init.world.WabEffects;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.init.world.WabItems;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

class RaiderHornTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	/**
	 * Places a new walker and adds it to the level so the tick handlers can find it.
	 */
	private static Walker walkerAt(BeastWorld.Clocked level, double x, double y, double z) {
		Walker walker = WabEntities.WALKER.get().create(level);
		walker.setPos(x, y, z);
		level.addFreshEntity(walker);
		return walker;
	}

	@Test
	void theShriekingRingsHitEachMobOnceThenFade() {
		BeastWorld.Clocked level = BeastWorld.level(1000);
		ServerPlayer player = BeastWorld.player(level, new ItemStack(WabItems.SHRIEKING_HORN.get()));
		Walker near = walkerAt(level, player.getX() + 3, player.getY(), player.getZ());
		// This walker is level with near horizontally but 5 blocks higher, so a flat ring must
		// miss it.
		Walker above = walkerAt(level, player.getX() + 3, player.getY() + 5, player.getZ());
		float health = near.getHealth();
		WabItems.SHRIEKING_HORN.get().use(level, player, InteractionHand.MAIN_HAND);
		// Using the horn also puts the item on cooldown.
		assertTrue(player.getCooldowns().isOnCooldown(WabItems.SHRIEKING_HORN.get()));

		for (int t = 1; t <= 10; t++) {
			// The time is set before each event, so the handlers see times 1001 to 1010.
			level.setTime(1000 + t);
			NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre());
		}
		assertEquals(2, RaiderHorn.Shrieking.BOOMS.size());
		// After ten ticks there are two rings, and each one has reached only near, leaving out
		// both the user and the walker above.
		for (RaiderHorn.Boom ring : RaiderHorn.Shrieking.BOOMS) assertEquals(java.util.Set.of(near), ring.reached, "rings are flat and spare the user");
		float afterRings = near.getHealth();
		assertTrue(afterRings < health);
		assertEquals(health, above.getHealth());

		// Fifteen more ticks, up to time 1025: near's health stays unchanged because each ring's
		// reached set blocks a second hit, and by then both rings have expired.
		for (int t = 11; t <= 25; t++) {
			level.setTime(1000 + t);
			NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre());
		}
		assertEquals(afterRings, near.getHealth(), "each ring hits a mob once");
		assertTrue(RaiderHorn.Shrieking.BOOMS.isEmpty(), "rings fade after their time");
	}

	@Test
	void theFearsomeTrailReachesEveryMobWithin20AndFrightensIt() {
		BeastWorld.Clocked level = BeastWorld.level(0);
		ServerPlayer player = BeastWorld.player(level, new ItemStack(WabItems.FEARSOME_HORN.get()));
		// near is about 7.2 blocks away (6 on x, 4 on z), well inside 20; far is 25 away, outside
		// it.
		Walker near = walkerAt(level, player.getX() + 6, player.getY(), player.getZ() - 4);
		Walker far = walkerAt(level, player.getX() + 25, player.getY(), player.getZ());
		WabItems.FEARSOME_HORN.get().use(level, player, InteractionHand.MAIN_HAND);
		// Ticks until near is frightened, up to 200 times; the time is never set here, so it stays
		// at 0.
		for (int t = 0; t < 200 && !near.hasEffect(WabEffects.FEAR); t++) NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre());
		assertTrue(near.hasEffect(WabEffects.FEAR));
		assertFalse(far.hasEffect(WabEffects.FEAR));
		assertFalse(player.hasEffect(WabEffects.FEAR));
		// The trail's entry is gone from TRACKS once it has run.
		assertTrue(RaiderHorn.Fearsome.TRACKS.isEmpty());
	}

	@Test
	@SuppressWarnings({ "unchecked", "rawtypes" })
	void theSpectralBoomKillsVexesAndSparesOtherMobs() {
		BeastWorld.Clocked level = BeastWorld.level(0);
		ServerPlayer player = BeastWorld.player(level, new ItemStack(WabItems.SPECTRAL_HORN.get()));
		// Registers plain mob attributes for the vex type so that constructing a Vex, which reads
		// the type's default attributes, works; the raw casts are why the warnings are suppressed.
		DefaultAttributes.put((EntityType) EntityType.VEX, Mob.createMobAttributes().build());
		Vex vex = new Vex((EntityType) EntityType.VEX, level) {};
		vex.setPos(player.getX() + 5, player.getY(), player.getZ());
		level.addFreshEntity(vex);
		Walker walker = walkerAt(level, player.getX(), player.getY(), player.getZ() + 5);
		WabItems.SPECTRAL_HORN.get().use(level, player, InteractionHand.MAIN_HAND);
		// Runs one tick past Spectral.TIME, so the boom has its whole lifetime to reach the vex.
		for (int t = 1; t <= RaiderHorn.Spectral.TIME + 1; t++) {
			level.setTime(t);
			NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre());
		}
		assertFalse(vex.isAlive());
		assertTrue(walker.isAlive());
	}
}
