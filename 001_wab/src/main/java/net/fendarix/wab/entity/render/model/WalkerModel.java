/*
 * Supplies the Walker's GeckoLib model, a fixed animation file and one of four textures, chosen
 * from two flags.
 */
package net.fendarix.wab.entity.render.model;

import net.minecraft.resources.ResourceLocation;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.Walker;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class WalkerModel extends DefaultedEntityGeoModel<Walker> {
    public WalkerModel() {
        super(WanAncientBeasts.resource("walker"), true);
    }

    @Override
    public ResourceLocation getTextureResource(Walker Walker) {
        // m_6254_() picks the saddle branch and m_30502_() picks the chest variant within it: both
        // true gives walker_everything, only m_6254_() gives walker_saddle, only m_30502_() gives
        // walker_chests, and neither gives walker.
        if (Walker.m_6254_()) {
            return Walker.m_30502_() ?
                    WanAncientBeasts.resource("textures/entity/walker/walker_everything.png") :
                    WanAncientBeasts.resource("textures/entity/walker/walker_saddle.png");
        }
        return Walker.m_30502_() ?
                WanAncientBeasts.resource("textures/entity/walker/walker_chests.png") :
                WanAncientBeasts.resource("textures/entity/walker/walker.png");
    }

    @Override
    public ResourceLocation getAnimationResource(Walker animatable) {
        return WanAncientBeasts.resource("animations/entity/walker.animation.json");
    }
}
