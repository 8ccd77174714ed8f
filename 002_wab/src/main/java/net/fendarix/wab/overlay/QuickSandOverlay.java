/*
 * Tints the whole HUD with a quicksand block's color and fades in an outline texture while the
 * camera is inside that block. Before the GUI draws each frame, the handler looks up the block at
 * the camera position, fills the screen with that block's color field, blits the texture with an
 * alpha tied to how long the player has been in quicksand, then restores the render state it
 * changed.
 */
package net.fendarix.wab.overlay;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.block.QuickSand;
import net.fendarix.wab.init.world.WabAttachments;

@EventBusSubscriber(modid = "wan_ancient_beasts", value = Dist.CLIENT)
public class QuickSandOverlay {
    private static final ResourceLocation OVERLAY = WanAncientBeasts.resource("textures/gui/quick_sand_outline.png");

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiEvent.Pre event) {
        final Player player = Minecraft.getInstance().player;
        // Uses the camera position, not the player's feet, so the overlay appears only when the
        // view itself is inside the block.
        if (player != null && player.level().getBlockState(BlockPos.containing(Minecraft.getInstance().gameRenderer.getMainCamera().getPosition())).getBlock() instanceof QuickSand sand) {
            Window window = Minecraft.getInstance().getWindow();
            event.getGuiGraphics().fill(0, 0, window.getScreenWidth(), window.getScreenHeight(), sand.color);
            RenderSystem.disableDepthTest();
            RenderSystem.depthMask(false);
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            RenderSystem.setShader(GameRenderer::getPositionTexShader);
            // Alpha ramps linearly and caps at 140 ticks: 70 ticks in gives 70/140 = 0.5, and 200
            // ticks gives 1.0.
            RenderSystem.setShaderColor(1, 1, 1, Math.min(player.getData(WabAttachments.QUICKSAND).getTickInQuicksand(player.level().getGameTime()), 140) / 140f);
            event.getGuiGraphics().blit(OVERLAY, 0, 0, window.getGuiScaledWidth(), window.getGuiScaledHeight(), 0.0F, 0.0F, 256, 256, 256, 256);
            RenderSystem.depthMask(true);
            RenderSystem.enableDepthTest();
            // Resets the shader color so later GUI drawing isn't faded by this alpha.
            RenderSystem.setShaderColor(1, 1, 1, 1);
            RenderSystem.disableBlend();
        }
    }
}
