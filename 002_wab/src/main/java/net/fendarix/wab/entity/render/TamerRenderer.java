/*
 * Client-only renderer for the Tamer mob. It reuses the vanilla pillager illager model and always
 * uses one fixed texture. Its held item is added through a custom hand layer that draws the item
 * only while the Tamer is aggressive.
 */
package net.fendarix.wab.entity.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.IllagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.IllagerRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.Tamer;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
@OnlyIn(Dist.CLIENT)
public class TamerRenderer extends IllagerRenderer<Tamer> {
    private static final ResourceLocation TEXTURE = WanAncientBeasts.resource("textures/entity/tamer.png");

    public TamerRenderer(EntityRendererProvider.Context context) {
        // Bakes the vanilla pillager geometry, and 0.5 is the shadow radius passed to
        // IllagerRenderer.
        super(context, new IllagerModel<>(context.bakeLayer(ModelLayers.PILLAGER)), 0.5f);

        // Anonymous subclass of the vanilla hand layer that skips drawing entirely unless the
        // Tamer is aggressive, so the held item is hidden while it is passive.
        addLayer(new ItemInHandLayer<>(this, context.getItemInHandRenderer()) {
            @Override
            public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, Tamer tamer, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                if (tamer.isAggressive()) {
                    super.render(poseStack, buffer, packedLight, tamer, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
                }
            }
        });
    }

    @Override
    public ResourceLocation getTextureLocation(Tamer entity) {
        // Every Tamer gets the same texture, whatever its state.
        return TEXTURE;
    }
}
