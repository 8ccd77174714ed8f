/*
 * Draws the Tamer with the vanilla illager model layer, one fixed texture and a shadow radius of
 * 0.5. It adds a held-item layer that draws the item in hand only while the tamer's m_5912_()
 * returns true, so the item shows in some states and is hidden in others. Only texture lookup is
 * overridden beyond that.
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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.Tamer;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
@OnlyIn(Dist.CLIENT)
public class TamerRenderer extends IllagerRenderer<Tamer> {

    private static final ResourceLocation TEXTURE = WanAncientBeasts.resource("textures/entity/tamer.png");

    public TamerRenderer(EntityRendererProvider.Context context) {
        super(
                context,
                new IllagerModel<>(context.m_174023_(ModelLayers.f_171161_)),
                0.5f
        );
        // The anonymous subclass wraps the standard held-item layer. When m_5912_() is false the
        // call to super is skipped and nothing is drawn for the hand that frame.
        this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()) {
            @Override
            public void m_6494_(PoseStack matrixStack, MultiBufferSource buffer, int packedLight, Tamer tamer, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                if(tamer.m_5912_())
                    super.m_6494_(matrixStack, buffer, packedLight, tamer, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
            }
        });
    }

    @Override
    public ResourceLocation m_5478_(Tamer pEntity) {
        // Every Tamer gets the same texture whatever its state.
        return TEXTURE;
    }
}
