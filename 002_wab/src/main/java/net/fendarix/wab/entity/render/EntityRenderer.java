/*
 * GeckoLib entity renderer that shrinks baby entities by a fixed factor and attaches any number of
 * render layers. Each layer is built from a factory that receives this renderer. The static
 * factories wrap construction in an EntityRendererProvider, so the model and layers are created
 * only when the game asks for a renderer. One of them also puts the shared overlay layer ahead of
 * the caller's layers.
 */
package net.fendarix.wab.entity.render;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.LivingEntity;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class EntityRenderer<T extends LivingEntity & GeoAnimatable> extends GeoEntityRenderer<T> {

    public final float babyScale;

    @SafeVarargs
    public EntityRenderer(EntityRendererProvider.Context renderManager, GeoModel<T> model, float babyScale, Function<EntityRenderer<T>, GeoRenderLayer<T>>... renderLayers) {
        super(renderManager, model);
        this.babyScale = babyScale;
        // Layers are added in argument order, so they render in that order after the base model.
        for (var layer : renderLayers) {
            addRenderLayer(layer.apply(this));
        }
    }

    @SafeVarargs
    public static <T extends LivingEntity & GeoAnimatable> EntityRendererProvider<T> createWithOverlay(Supplier<GeoModel<T>> modelProvider, float babyScale, Function<EntityRenderer<T>, GeoRenderLayer<T>>... renderLayers) {
        // WabSimpleGeoOverlay is placed first, so with layers A and B the final order is overlay,
        // A, B.
        return create(modelProvider, babyScale, Stream.concat(Stream.of((Function<EntityRenderer<T>, GeoRenderLayer<T>>) WabSimpleGeoOverlay::new), Stream.of(renderLayers)).toArray(Function[]::new));
    }

    @SafeVarargs
    public static <T extends LivingEntity & GeoAnimatable> EntityRendererProvider<T> create(Supplier<GeoModel<T>> modelProvider, float babyScale, Function<EntityRenderer<T>, GeoRenderLayer<T>>... renderLayers) {
        // The supplier is called once for each renderer the provider builds, not once when the
        // provider is created.
        return m -> new EntityRenderer<>(m, modelProvider.get(), babyScale, renderLayers);
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, PoseStack poseStack, T animatable, BakedGeoModel model, boolean isReRender, float partialTick, int packedLight, int packedOverlay) {
        // This is applied before the superclass scaling, so the two factors multiply: a babyScale
        // of 0.5 with a widthScale of 1 draws the baby at half size.
        if (animatable.isBaby()) {
            poseStack.scale(babyScale, babyScale, babyScale);
        }
        super.scaleModelForRender(widthScale, heightScale, poseStack, animatable, model, isReRender, partialTick, packedLight, packedOverlay);
    }

}
