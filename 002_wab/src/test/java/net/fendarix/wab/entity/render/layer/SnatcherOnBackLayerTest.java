/*
 * Checks that both player skin models, wide and slim, map to a PlayerRenderer that carries exactly
 * one render layer. That layer must be a SnatcherOnBackLayer whose model has been built. The
 * renderers are read from StandInLoader.playerRenderers after the class-wide load.
 */
package net.fendarix.wab.entity.render.layer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.LoadedMod;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.loading.StandInLoader;

class SnatcherOnBackLayerTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void bothPlayerSkinsDrawTheShoulderSnatcher() {
		// The key set must be exactly these two models, so a missing or extra skin fails here
		// before the loop.
		assertEquals(Set.of(PlayerSkin.Model.WIDE, PlayerSkin.Model.SLIM), StandInLoader.playerRenderers.keySet());
		for (EntityRenderer<? extends Player> renderer : StandInLoader.playerRenderers.values()) {
			PlayerRenderer player = assertInstanceOf(PlayerRenderer.class, renderer);
			// Exactly one layer is allowed, so any other layer added to these renderers breaks
			// this check and the index-0 read below.
			assertEquals(1, player.getLayers().size());
			assertNotNull(assertInstanceOf(SnatcherOnBackLayer.class, player.getLayers().get(0)).getModel());
		}
	}
}
