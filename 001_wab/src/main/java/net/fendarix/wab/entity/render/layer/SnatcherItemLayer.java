/*
 * Draws an item stack at the Snatcher's lower_jaw bone through GeckoLib's block-and-item layer.
 * The first lambda returns m_21205_ only for that bone and null for every other bone, and the
 * second never supplies a block. renderStackForBone turns and lowers the pose before GeckoLib
 * places the stack.
 */
package net.fendarix.wab.entity.render.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemStack;
import net.fendarix.wab.entity.Snatcher;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.BlockAndItemGeoLayer;

public class SnatcherItemLayer extends BlockAndItemGeoLayer<Snatcher> {
    public SnatcherItemLayer(GeoRenderer<Snatcher> renderer) {
        super(renderer, (bone, animatable) -> bone.getName().equals("lower_jaw") ? animatable.m_21205_() : null, (unusedBone, unusedAnimatable) -> null);
    }

    @Override
    protected void renderStackForBone(PoseStack poseStack, GeoBone bone, ItemStack stack, Snatcher animatable, MultiBufferSource bufferSource, float partialTick, int packedLight, int packedOverlay) {
        // These two transforms run before the superclass call, so the stack is drawn inside the
        // turned and lowered frame.
        poseStack.m_252781_(Axis.f_252529_.m_252977_(90));
        poseStack.m_85837_(0, -0.5, 0);
        super.renderStackForBone(poseStack, bone, stack, animatable, bufferSource, partialTick, packedLight, packedOverlay);
    }
}
