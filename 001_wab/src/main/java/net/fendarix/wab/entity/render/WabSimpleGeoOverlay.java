/*
 * Adds extra texture passes over a GeckoLib model. For each texture the model's getOverlayTextures
 * returns for the animatable, the whole baked model is drawn again with that texture. It does this
 * only when the renderer's geo model is a WabEntityModel. Any other model gets no overlay.
 */
package net.fendarix.wab.entity.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.fendarix.wab.entity.render.model.WabEntityModel;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

@OnlyIn(Dist.CLIENT)
public class WabSimpleGeoOverlay<T extends GeoAnimatable> extends GeoRenderLayer<T> {
    public WabSimpleGeoOverlay(GeoRenderer<T> entityRendererIn) {
        super(entityRendererIn);
    }

    /**
     * Subclasses can override this to choose a different render type per overlay texture; render
     * calls it once per texture.
     */
    public RenderType getRenderType(ResourceLocation texture) {
        return RenderType.m_110452_(texture);
    }

    @Override
    public void render(PoseStack poseStack, T animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
        // If the model is not a WabEntityModel the layer draws nothing. An empty texture list has
        // the same result.
        if(getRenderer().getGeoModel() instanceof WabEntityModel<T> model) {
            for(ResourceLocation texture : model.getOverlayTextures(animatable)) {
                RenderType layer = getRenderType(texture);
                // Each pass takes its own buffer for the layer's render type. It passes the
                // no-overlay constant and a colour of 1, 1, 1, 1, so the texture is drawn untinted
                // and fully opaque.
                getRenderer().reRender(bakedModel, poseStack, bufferSource, animatable, layer, bufferSource.m_6299_(layer), partialTick, packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
            }
        }
    }
}
