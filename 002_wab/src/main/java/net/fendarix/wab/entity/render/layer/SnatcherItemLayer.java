/*
 * GeckoLib item layer that shows a Snatcher's main-hand item in its mouth. The item is attached to
 * the bone named "lower_jaw" and turned to lie across the jaw before the default item rendering
 * runs.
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
        // Only the bone named "lower_jaw" gets an item, and the second function returns null for
        // every bone, so no block is ever drawn.
        super(renderer, (bone, animatable) -> bone.getName().equals("lower_jaw") ? animatable.getMainHandItem() : null, (bone, animatable) -> null);
    }

    @Override
    protected void renderStackForBone(PoseStack poseStack, GeoBone bone, ItemStack stack, Snatcher animatable,
                                      MultiBufferSource bufferSource, float partialTick, int packedLight, int packedOverlay) {
        // The rotation happens before the translation, so the downward half-block shift follows
        // the turned axes.
        poseStack.mulPose(Axis.XP.rotationDegrees(90));
        poseStack.translate(0, -0.5, 0);
        super.renderStackForBone(poseStack, bone, stack, animatable, bufferSource, partialTick, packedLight, packedOverlay);
    }
}
