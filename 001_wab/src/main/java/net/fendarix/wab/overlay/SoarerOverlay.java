/*
 * While the local player's m_20202_ is a Soarer, draws a column of 15 wing icons before the GUI
 * renders. As many icons as getFlaps() returns use the full texture, and the rest use the "used"
 * one.
 */
package net.fendarix.wab.overlay;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.Soarer;

@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class SoarerOverlay {
    private static final ResourceLocation WING_FLAP = WanAncientBeasts.resource("textures/gui/wing_flap.png");
    /**
     * Shown for the slots beyond the current flap count.
     */
    private static final ResourceLocation WING_FLAP_USED = WanAncientBeasts.resource("textures/gui/wing_flap_used.png");

    @SubscribeEvent(priority = EventPriority.LOW)
    public static void eventHandler(RenderGuiEvent.Pre event) {
        Player player = Minecraft.m_91087_().f_91074_;
        if(player == null)
            return;
        if(player.m_20202_() instanceof Soarer soarer) {
            // Icons are 9×9 at x = 10, starting at y = 10 and spaced 10 pixels apart. With 4
            // flaps, icons 0–3 are full and 4–14 are used. With 15 or more flaps, all 15 are full.
            for(int i = 0; i < 15; i++)
                event.getGuiGraphics().m_280163_(i < soarer.getFlaps() ? WING_FLAP : WING_FLAP_USED, 10, 10 + i * 10, 0f, 0f, 9, 9, 9, 9);
        }
    }
}
