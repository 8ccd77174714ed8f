/*
 * Client-only GeckoLib layer that draws extra overlay textures over an already rendered model. It
 * asks the renderer's model for the textures, but only when that model is a WabEntityModel, and
 * redraws the whole baked model once for each texture. Subclasses can change how each texture is
 * drawn by overriding getRenderType.
 */
package net.fendarix.wab.entity.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.fendarix.wab.entity.render.model.WabEntityModel;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

@OnlyIn(Dist.CLIENT)
public class WabSimpleGeoOverlay <T extends GeoAnimatable> extends GeoRenderLayer<T> {
    public WabSimpleGeoOverlay(GeoRenderer<T> entityRendererIn) {
        super(entityRendererIn);
    }

    /**
     * Gets the {@link RenderType} for the given overlay texture
     * <p>
     * Override to change the render type that the layer renders with
     */
    public RenderType getRenderType(ResourceLocation texture) {
        // Cutout drops fully transparent texels, so only the painted parts of the overlay cover
        // the base texture.
        return RenderType.entityCutout(texture);
    }

    /**
     * Re-renders the model once for each overlay texture supplied by a {@link WabEntityModel}.
     */
    public void render(PoseStack poseStack, T animatable, BakedGeoModel bakedModel, RenderType renderType,
                       MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight,
                       int packedOverlay) {
        // Any other model type leaves this layer drawing nothing at all.
        if (this.getRenderer().getGeoModel() instanceof WabEntityModel<T> m) {
            // An empty texture list means no extra passes; two textures redraw the model twice,
            // and later ones land on top.
            for (var texture : m.getOverlayTextures(animatable)) {
                var layer = getRenderType(texture);
                // NO_OVERLAY keeps the hurt and white flash tint off the overlay, and opaque white
                // keeps the texture colors as they are. The buffer comes from the overlay's own
                // render type, not the incoming one.
                this.getRenderer().reRender(bakedModel, poseStack, bufferSource, animatable, renderType, bufferSource.getBuffer(layer), partialTick, packedLight, OverlayTexture.NO_OVERLAY, 0xffffffff);
            }
        }
    }
}
