/*
 * GeckoLib layer that redraws a Snatcher's model with the collar texture, tinted with the animal's
 * collar dye color. The collar shows only when the Snatcher is tame and not invisible.
 */
package net.fendarix.wab.entity.render.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.fendarix.wab.entity.Snatcher;
import net.fendarix.wab.entity.render.model.SnatcherModel;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class SnatcherCollarLayer extends GeoRenderLayer<Snatcher> {
    public SnatcherCollarLayer(GeoRenderer<Snatcher> renderer) {
        super(renderer);
    }

    @Override
    public void render(PoseStack poseStack, Snatcher animatable, BakedGeoModel bakedModel, RenderType renderType,
                       MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight,
                       int packedOverlay) {
        // Wild Snatchers have no collar, and invisible ones must not show a floating collar.
        if (animatable.isTame() && !animatable.isInvisible()) {
            var layer = RenderType.entityCutoutNoCull(SnatcherModel.COLLAR);
            // The dye's diffuse color is used as the tint, so a collar dyed blue tints the collar
            // texture blue.
            getRenderer().reRender(bakedModel, poseStack, bufferSource, animatable, renderType, bufferSource.getBuffer(layer), partialTick, packedLight, packedOverlay, animatable.getCollarColor().getTextureDiffuseColor());
        }
    }
}
