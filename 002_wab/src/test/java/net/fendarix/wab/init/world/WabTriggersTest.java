/*
 * Tests that WabTriggers.triggerNearby fires a player trigger only for server players within a
 * cube around a point, and that the surfer-variant criterion matches only its own variant and
 * survives its JSON codec. The mod is loaded once through LoadedMod.load before either test runs.
 */
package net.fendarix.wab.init.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.mojang.serialization.JsonOps;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.init.data.trigger.SurferVariantTrigger;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.critereon.PlayerTrigger;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

class WabTriggersTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void triggerNearbyFiresForServerPlayersInsideTheCubeOnly() {
		// The level gets null for every argument but its registry access, so triggerNearby must
		// get its players from this level alone.
		ServerLevel level = new ServerLevel(null, RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY), null);
		ServerPlayer near = player(level, 3, 0, -3);
		ServerPlayer edge = player(level, 8, 0, 0);
		// far lies 11 out on x and above lies 11 up on y, both past the radius of 10, so the bound
		// applies on the vertical axis as well as the horizontal ones.
		ServerPlayer far = player(level, 11, 0, 0);
		ServerPlayer above = player(level, 0, 11, 0);
		List<ServerPlayer> fired = new ArrayList<>();
		// Records each player passed in rather than granting anything, so the test can see which
		// players fired and in what order.
		PlayerTrigger trigger = new PlayerTrigger() {
			@Override
			public void trigger(ServerPlayer player) {
				fired.add(player);
			}
		};
		WabTriggers.triggerNearby(trigger, level, Vec3.ZERO, 10);
		// List equality also fixes the order, so players must be visited in the order they were
		// added to the level.
		assertEquals(List.of(near, edge), fired);
		assertFalse(fired.contains(far) || fired.contains(above));
	}

	private static ServerPlayer player(ServerLevel level, double x, double y, double z) {
		ServerPlayer player = new ServerPlayer(level);
		player.setPos(x, y, z);
		level.addFreshEntity(player);
		return player;
	}

	@Test
	void surferVariantCriterionMatchesItsOwnVariantAndSurvivesItsCodec() {
		ResourceLocation tube = WanAncientBeasts.resource("tube");
		Criterion<SurferVariantTrigger.TriggerInstance> criterion = SurferVariantTrigger.TriggerInstance.hasVariant(tube);
		// assertSame checks identity: the criterion must carry the very trigger held by
		// SURFER_VARIANT, not an equal copy.
		assertSame(WabTriggers.SURFER_VARIANT.get(), criterion.trigger());
		assertTrue(criterion.triggerInstance().matches(tube));
		assertFalse(criterion.triggerInstance().matches(WanAncientBeasts.resource("brain")));
		assertFalse(criterion.triggerInstance().matches(null));

		var codec = SurferVariantTrigger.TriggerInstance.CODEC;
		// Encodes the instance to JSON and parses it back, and getOrThrow fails the test on an
		// error in either step; the final assertEquals needs the instance type to compare by
		// value.
		var decoded = codec.parse(JsonOps.INSTANCE, codec.encodeStart(JsonOps.INSTANCE, criterion.triggerInstance()).getOrThrow()).getOrThrow();
		assertEquals(criterion.triggerInstance(), decoded);
	}
}
