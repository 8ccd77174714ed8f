/*
 * Shared GeckoLib model base that derives the geometry, animation and default texture locations
 * from one entity id. Subclasses override getTextureResource, getOverlayTextures, canTurnHead and
 * babyHeadScale. On every frame, setCustomAnimations reads babyHeadScale to resize a baby's head
 * bone, then reads canTurnHead to decide whether the parent's head-look rotation runs.
 */
package net.fendarix.wab.entity.render.model;

import java.util.Collections;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.fendarix.wab.WanAncientBeasts;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class WabEntityModel<T extends GeoAnimatable> extends DefaultedEntityGeoModel<T> {

    private final ResourceLocation defaultTexture;
    public final String id;

    public WabEntityModel(String id) {
        // The true flag makes DefaultedEntityGeoModel rotate the head bone toward the look
        // direction, which setCustomAnimations below gates per entity.
        super(WanAncientBeasts.resource(id), true);
        this.id = id;
        this.defaultTexture = WanAncientBeasts.resource("textures/entity/" + this.id + ".png");
    }

    public static ResourceLocation subTexture(String id, String texture) {
        // For id charger and texture saddle this gives textures/entity/charger/saddle.png under
        // the mod's namespace.
        return WanAncientBeasts.resource("textures/entity/%s/%s.png", id, texture);
    }

    @Override
    public ResourceLocation getTextureResource(T animatable) {
        return defaultTexture;
    }

    public List<ResourceLocation> getOverlayTextures(T animatable) {
        return Collections.emptyList();
    }

    @Override
    public ResourceLocation getAnimationResource(T animatable) {
        return WanAncientBeasts.resource("animations/entity/" + id + ".animation.json");
    }

    @Override
    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
        float babyScale = babyHeadScale(animatable);

        // With the default scale of 1 the head bone is never touched. Otherwise all three axes are
        // set on every frame, and adults are set back to 1. A model without a bone named head
        // skips the scaling.
        if (babyScale != 1) {
            GeoBone head = this.getAnimationProcessor().getBone("head");
            if (head != null) {
                EntityModelData entityData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);

                head.setScaleX(entityData.isChild() ? babyScale : 1);
                head.setScaleY(entityData.isChild() ? babyScale : 1);
                head.setScaleZ(entityData.isChild() ? babyScale : 1);
            }
        }

        if (canTurnHead(animatable)) super.setCustomAnimations(animatable, instanceId, animationState);
    }

    public boolean canTurnHead(T animatable) {
        return true;
    }

    public float babyHeadScale(T animatable) {
        return 1;
    }
}
