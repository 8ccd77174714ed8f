/*
 * Supplies the Soarer's GeckoLib model, a fixed animation file and one of two textures, chosen by
 * whether m_6254_() is true.
 */
package net.fendarix.wab.entity.render.model;

import net.minecraft.resources.ResourceLocation;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.Soarer;

import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class SoarerModel extends DefaultedEntityGeoModel<Soarer> {
    public SoarerModel() {
        super(WanAncientBeasts.resource("soarer"), true);
    }

    @Override
    public void setCustomAnimations(Soarer animatable, long instanceId, AnimationState<Soarer> animationState) {
        // The inherited custom animations, turned on by the true flag in the constructor, run only
        // while the state is not a flying one; in flight the head bone is left to the animation
        // file alone.
        if (!animatable.getState().isFly()) {
            super.setCustomAnimations(animatable, instanceId, animationState);
        }
    }

    @Override
    public ResourceLocation getTextureResource(Soarer Soarer) {
        if (Soarer.m_6254_()) {
            return WanAncientBeasts.resource("textures/entity/soarer/soarer_saddle.png");
        }
        return WanAncientBeasts.resource("textures/entity/soarer/soarer.png");
    }

    @Override
    public ResourceLocation getAnimationResource(Soarer animatable) {
        return WanAncientBeasts.resource("animations/entity/soarer.animation.json");
    }
}
