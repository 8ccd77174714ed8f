/*
 * Draws a column of 15 wing icons at the left of the HUD after the GUI renders, only while the
 * local player rides a Soarer. The first getFlaps() icons use the flap texture and the rest use
 * the used texture.
 */
package net.fendarix.wab.overlay;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.Soarer;

@EventBusSubscriber(modid = "wan_ancient_beasts", value = Dist.CLIENT)
public class SoarerOverlay {

    private static final ResourceLocation WING_FLAP = WanAncientBeasts.resource("textures/gui/wing_flap.png");
    private static final ResourceLocation WING_FLAP_USED = WanAncientBeasts.resource("textures/gui/wing_flap_used.png");

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiEvent.Post event) {
        final Player player = Minecraft.getInstance().player;
        if (player != null && player.getVehicle() instanceof Soarer soarer) {
            // The count is fixed at 15. For example, with 4 flaps, icons 0–3 are full and 4–14 are
            // used; each is 9×9 at y = 10 + 10i, leaving a 1-pixel gap.
            for (int i = 0; i < 15; i++)
                event.getGuiGraphics().blit(i < soarer.getFlaps() ? WING_FLAP : WING_FLAP_USED, 10, 10 + (i * 10), 0.0F, 0.0F, 9, 9, 9, 9);
        }
    }
}
