/*
 * Draws a full-screen overlay on the client before the GUI renders, whenever the block at the game
 * renderer's m_109153_().m_90583_() position is QuickSand. First it fills the window with that
 * block's color. Then it draws an outline texture whose opacity grows with the tick count from the
 * player's QuickSand capability. Blend and depth state are changed for the texture and restored
 * afterwards.
 */
package net.fendarix.wab.overlay;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.block.QuickSand;
import net.fendarix.wab.capability.QuickSandCapability;
import net.fendarix.wab.capability.provider.QuickSandProvider;

@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class QuickSandOverlay {
    /**
     * Stretched over the whole window when drawn.
     */
    private static final ResourceLocation OVERLAY = WanAncientBeasts.resource("textures/gui/quick_sand_outline.png");

    @SubscribeEvent(priority = EventPriority.LOW)
    public static void eventHandler(RenderGuiEvent.Pre event) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        // The braces after the return only open a block. They run whenever the player is present.
        if(player == null) return; {
            if(player.m_9236_().m_8055_(BlockPos.m_274446_(Minecraft.m_91087_().f_91063_.m_109153_().m_90583_())).m_60734_() instanceof QuickSand quickSand) {
                // If the player lacks the capability, nothing is drawn, not even the color fill.
                player.getCapability(QuickSandProvider.QUICKSAND).ifPresent(capability -> {
                    QuickSandCapability cap = (QuickSandCapability)capability;

                    Window window = Minecraft.m_91087_().m_91268_();
                    // The fill comes before the texture, so the outline is drawn on top of the
                    // tint.
                    event.getGuiGraphics().m_280509_(0, 0, window.m_85445_(), window.m_85446_(), quickSand.color);

                    // Depth testing and writing are turned off and blending is turned on, so the
                    // semi-transparent texture blends over what is already on screen.
                    RenderSystem.disableDepthTest();
                    RenderSystem.depthMask(false);
                    RenderSystem.enableBlend();
                    RenderSystem.defaultBlendFunc();
                    RenderSystem.setShader(GameRenderer::m_172817_);
                    // Opacity rises linearly and caps at 140 ticks. For example, 70 ticks gives
                    // 70/140 = 0.5, and 200 ticks is clamped to 140, giving 1.0.
                    RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, Math.min(cap.getTickInQuicksand(player.m_9236_().m_46467_()), 140) / 140f);
                    event.getGuiGraphics().m_280163_(OVERLAY, 0, 0, 0.0F, 0.0F, window.m_85445_(), window.m_85446_(), window.m_85445_(), window.m_85446_());
                    // The changed render state is restored, and the shader color is reset to
                    // opaque white, so later GUI drawing is not tinted or faded.
                    RenderSystem.depthMask(true);
                    RenderSystem.enableDepthTest();
                    RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
                    RenderSystem.disableBlend();
                });
            }
        }
    }
}
