package net.fendarix.wab.block.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.fendarix.wab.block.entity.SuspiciousIceEntity;

/**
 * Draws the item buried in suspicious ice. It shows once brushing has begun and slides out of the
 * brushed face as DUSTED rises, as the game does for suspicious sand.
 */
public class SuspiciousIceRenderer implements BlockEntityRenderer<SuspiciousIceEntity> {
    private final ItemRenderer itemRenderer;

    public SuspiciousIceRenderer(BlockEntityRendererProvider.Context context) {
        this.itemRenderer = context.getItemRenderer();
    }

    @Override
    public void render(SuspiciousIceEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        if (blockEntity.getLevel() == null) return;
        int dusted = blockEntity.getBlockState().getValue(BlockStateProperties.DUSTED);
        Direction direction = blockEntity.getHitDirection();
        ItemStack item = blockEntity.getItem();
        if (dusted <= 0 || direction == null || item.isEmpty()) return;

        // From the block's centre the item moves towards the brushed face, 0.075 further for each
        // DUSTED step.
        float out = 0.25F + dusted * 0.075F;
        poseStack.pushPose();
        poseStack.translate(0.5F + direction.getStepX() * out, 0.5F + direction.getStepY() * out, 0.5F + direction.getStepZ() * out);
        poseStack.mulPose(Axis.YP.rotationDegrees(direction.getAxis() == Direction.Axis.X ? 176.0F : 86.0F));
        poseStack.scale(0.5F, 0.5F, 0.5F);
        // Lit by the block in front of the brushed face, since the ice block itself is solid.
        int light = LevelRenderer.getLightColor(blockEntity.getLevel(), blockEntity.getBlockPos().relative(direction));
        this.itemRenderer.renderStatic(item, ItemDisplayContext.FIXED, light, OverlayTexture.NO_OVERLAY, poseStack, bufferSource, blockEntity.getLevel(), 0);
        poseStack.popPose();
    }
}
