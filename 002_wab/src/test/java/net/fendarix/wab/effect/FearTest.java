/*
 * Checks the fear effect: it drops the walker's movement speed to 0, and applyEffectTick pushes
 * the mob sideways by a small step whose direction flips between game tick 2 and game tick 3.
 */
package net.fendarix.wab.effect;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.BeastWorld;
import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.entity.Walker;
import net.fendarix.wab.init.world.WabEffects;
import net.fendarix.wab.init.world.WabEntities;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;

class FearTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void fearStopsWalkingAndJittersSidewaysEachTick() {
		BeastWorld.Clocked level = BeastWorld.level(2);
		Walker walker = WabEntities.WALKER.get().create(level);
		walker.addEffect(new MobEffectInstance(WabEffects.FEAR, 100));
		assertEquals(0, walker.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);

		Fear fear = WabEffects.FEAR.get();
		walker.setYRot(0);
		// At tick 2, with amplifier 2 and yaw 0, the push is +0.06 along x.
		fear.applyEffectTick(walker, 2);
		assertEquals(0.06, walker.getX(), 1e-9);
		level.setTime(3);
		// At tick 3, with amplifier 0, a push of -0.05 takes x from 0.06 to 0.01.
		fear.applyEffectTick(walker, 0);
		assertEquals(0.01, walker.getX(), 1e-9);

		walker.setYRot(90);
		// Yaw 90 turns the sideways push onto z, giving -0.05 at tick 3 and leaving x alone.
		fear.applyEffectTick(walker, 0);
		assertEquals(0.01, walker.getX(), 1e-9);
		assertEquals(-0.05, walker.getZ(), 1e-9);
	}
}
