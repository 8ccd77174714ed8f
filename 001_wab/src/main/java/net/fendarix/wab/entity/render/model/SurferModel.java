/*
 * Supplies the Surfer's GeckoLib model, a fixed animation file and a texture path built from its
 * color and two flags.
 */
package net.fendarix.wab.entity.render.model;

import net.minecraft.resources.ResourceLocation;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.Surfer;

import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class SurferModel extends DefaultedEntityGeoModel<Surfer> {
    public SurferModel() {
        super(WanAncientBeasts.resource("surfer"), true);
    }

    @Override
    public void setCustomAnimations(Surfer animatable, long instanceId, AnimationState<Surfer> animationState) {
        // Inherited head turning is applied only when canTurnHead() allows it for the current
        // state; otherwise the bones keep the pose the animation gives them.
        if (animatable.getState().canTurnHead()) {
            super.setCustomAnimations(animatable, instanceId, animationState);
        }
    }

    @Override
    public ResourceLocation getTextureResource(Surfer Surfer) {
        String sufferType = Surfer.getColor();
        // Suffixes are joined in a fixed order: color, then _saddle, then _armor. For example,
        // color "red" with m_6254_() true and m_7481_() false gives surfer/surfer_red_saddle.png,
        // and color "base" with both false gives surfer/surfer.png.
        return WanAncientBeasts.resource("textures/entity/surfer/surfer" + (sufferType.equals("base") ? "" : "_" + sufferType) + (Surfer.m_6254_() ? "_saddle" : "") + (Surfer.m_7481_() ? "_armor" : "") + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(Surfer animatable) {
        return WanAncientBeasts.resource("animations/entity/surfer.animation.json");
    }
}
