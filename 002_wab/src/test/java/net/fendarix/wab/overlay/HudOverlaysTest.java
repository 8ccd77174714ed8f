/*
 * Posts RenderGuiEvent.Pre and Post on the NeoForge bus and reads the draw calls that the mod's
 * overlays record in the event's GuiGraphics. Each test first checks that nothing is drawn without
 * a client player, then sets one up through BeastWorld; the AfterEach step leaves the client so
 * the next test again starts with no player.
 */
package net.fendarix.wab.overlay;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.BeastWorld;
import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.block.QuickSand;
import net.fendarix.wab.entity.Soarer;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabEntities;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;

class HudOverlaysTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@AfterEach
	void leave() {
		BeastWorld.leaveClient();
	}

	private static List<GuiGraphics.Drawn> drawn(RenderGuiEvent event) {
		// post returns the event it was given, so the draw calls can be read from its GuiGraphics.
		return NeoForge.EVENT_BUS.post(event).getGuiGraphics().drawn;
	}

	@Test
	void quickSandAtTheCameraTintsTheWholeScreenAndDrawsItsOutline() {
		assertEquals(List.of(), drawn(new RenderGuiEvent.Pre(new GuiGraphics())), "no player");
		LocalPlayer player = BeastWorld.clientPlayer();
		QuickSand sand = WabBlocks.QUICK_SAND.get();
		// Puts quick sand in the block containing the player's eyes; flag 3 is Block.UPDATE_ALL,
		// which notifies neighbours and clients.
		player.level().setBlock(BlockPos.containing(player.getEyePosition()), sand.defaultBlockState(), 3);
		Minecraft minecraft = Minecraft.getInstance();
		// The camera must be set up on the player, since the overlay looks at what is at the
		// camera.
		minecraft.gameRenderer.getMainCamera().setup(player.level(), player, false, false, 1.0F);

		List<GuiGraphics.Drawn> drawn = drawn(new RenderGuiEvent.Pre(new GuiGraphics()));
		int width = minecraft.getWindow().getScreenWidth();
		int height = minecraft.getWindow().getScreenHeight();
		// Two calls in this order: a fill with no texture over the whole screen in raw pixels in
		// sand.color, then the outline texture over the GUI-scaled size with color -1.
		assertEquals(List.of(new GuiGraphics.Drawn(null, 0, 0, width, height, sand.color),
				new GuiGraphics.Drawn(WanAncientBeasts.resource("textures/gui/quick_sand_outline.png"), 0, 0, minecraft.getWindow().getGuiScaledWidth(), minecraft.getWindow().getGuiScaledHeight(), -1)), drawn);
	}

	@Test
	void ridingASoarerShowsFifteenFlapIconsFullForTheFlapsLeft() {
		assertEquals(List.of(), drawn(new RenderGuiEvent.Post(new GuiGraphics())), "no player");
		LocalPlayer player = BeastWorld.clientPlayer();
		Soarer soarer = WabEntities.SOARER.get().create(player.level());
		soarer.tame(player);
		// With 4 flaps left, icons 0 to 3 must be full and icons 4 to 14 used, 15 in all.
		soarer.setFlaps(4);
		player.level().addFreshEntity(soarer);
		player.startRiding(soarer);

		List<ResourceLocation> icons = drawn(new RenderGuiEvent.Post(new GuiGraphics())).stream().map(GuiGraphics.Drawn::texture).toList();
		assertEquals(15, icons.size());
		for (int i = 0; i < icons.size(); i++)
			assertEquals(WanAncientBeasts.resource(i < 4 ? "textures/gui/wing_flap.png" : "textures/gui/wing_flap_used.png"), icons.get(i), "icon " + i);
	}
}
