/*
 * Player render layer that draws a small Snatcher on the player's back when the left shoulder
 * entity slot holds a Snatcher. It reads the shoulder NBT, draws the body texture, and adds the
 * flask texture when the Barrel flag is set. It then draws a dyed collar, which is red when no
 * color is stored. The shoulder model is baked on first use from the model set passed to the
 * constructor.
 */
package net.fendarix.wab.entity.render.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.fendarix.wab.entity.render.model.SnatcherModel;
import net.fendarix.wab.entity.render.model.SnatcherShoulderModel;
import net.fendarix.wab.init.world.WabEntities;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class SnatcherOnBackLayer<T extends Player> extends RenderLayer<T, PlayerModel<T>> {
    /**
     * Kept so the model can be baked later instead of in the constructor.
     */
    private final EntityModelSet cachedModelset;
    @Nullable
    private SnatcherShoulderModel model;

    public SnatcherOnBackLayer(RenderLayerParent<T, PlayerModel<T>> renderer, EntityModelSet modelSet) {
        super(renderer);
        this.model = null;
        this.cachedModelset = modelSet;
    }

    // Bakes the model lazily on first use
    public SnatcherShoulderModel getModel() {
        if (this.model == null) {
            this.model = new SnatcherShoulderModel(this.cachedModelset.bakeLayer(SnatcherShoulderModel.LAYER_LOCATION));
        }
        return this.model;
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T livingEntity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Only the left shoulder slot is read, so a Snatcher stored on the right shoulder is not
        // drawn by this layer.
        CompoundTag tag = livingEntity.getShoulderEntityLeft();

        // Drawing happens only when the stored id resolves to an entity type and that type is the
        // Snatcher; any other shoulder entity is skipped.
        EntityType.byString(tag.getString("id"))
                .filter(t -> t == WabEntities.SNATCHER.get())
                .ifPresent(type -> {
            poseStack.pushPose();
            // Passing tickCount plus partialTick as the age gives the animation a smooth time
            // value between ticks.
            getModel().setupAnim(livingEntity, limbSwing, limbSwingAmount, livingEntity.tickCount + partialTick, netHeadYaw, headPitch);
            VertexConsumer vertexconsumer = bufferSource.getBuffer(getModel().renderType(SnatcherModel.TEXTURE));
            getModel().renderToBuffer(poseStack, vertexconsumer, packedLight, OverlayTexture.NO_OVERLAY, 0xFFFFFFFF);

            // A true Barrel flag adds a second pass with the flask texture on the same model.
            if (tag.getBoolean("Barrel")) {
                vertexconsumer = bufferSource.getBuffer(getModel().renderType(SnatcherModel.FLASK));
                getModel().renderToBuffer(poseStack, vertexconsumer, packedLight, OverlayTexture.NO_OVERLAY, 0xFFFFFFFF);
            }

            // Tag type 99 matches any numeric tag, so a stored number of any width becomes a dye
            // id. Without the key the collar is red.
            var color = tag.contains("CollarColor", 99) ? DyeColor.byId(tag.getInt("CollarColor")) : DyeColor.RED;
            vertexconsumer = bufferSource.getBuffer(RenderType.entityCutoutNoCull(SnatcherModel.COLLAR));
            getModel().renderToBuffer(poseStack, vertexconsumer, packedLight, OverlayTexture.NO_OVERLAY, color.getTextureDiffuseColor());

            // Pairs with pushPose above, so the player's later layers see the stack unchanged.
            poseStack.popPose();
        });
    }
}
