/*
 * Checks that WabSounds.SURFER_IDLE returns the adult event for get(false) and the baby event for
 * get(true). The baby id is the adult path plus _baby, and each event must be registered under its
 * own location.
 */
package net.fendarix.wab.init.deferred;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.init.world.WabSounds;
import net.minecraft.core.registries.BuiltInRegistries;

class DeferredAgeableSoundTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void babySoundIsRegisteredBesideTheAdultAndPickedByAge() {
		DeferredAgeableSound idle = WabSounds.SURFER_IDLE;
		assertEquals("wan_ancient_beasts:entity.surfer.idle", idle.get(false).getLocation().toString());
		assertEquals("wan_ancient_beasts:entity.surfer.idle_baby", idle.get(true).getLocation().toString());
		// Comparing the registry key with the event's location shows that each event is actually
		// registered, not just constructed.
		assertEquals(idle.get(true).getLocation(), BuiltInRegistries.SOUND_EVENT.getKey(idle.get(true)));
		assertEquals(idle.get(false).getLocation(), BuiltInRegistries.SOUND_EVENT.getKey(idle.get(false)));
	}
}
