/*
 * Resolves the Walker's texture from two independent boolean checks, giving four variants, and
 * fixes its animation file path. Geometry follows the defaulted walker id.
 */
package net.fendarix.wab.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.fendarix.wab.WanAncientBeastsMod;
import net.fendarix.wab.entity.Walker;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class WalkerModel extends DefaultedEntityGeoModel<Walker> {
    public WalkerModel() {
        super(new ResourceLocation("wan_ancient_beasts","walker"),true);
    }

    @Override
    public ResourceLocation getTextureResource(Walker walker) {
        // m_6254_() selects the outer branch and m_30502_() the inner one. Both true gives
        // walker_everything, only m_6254_() gives walker_saddle, only m_30502_() gives
        // walker_chests, and neither gives walker.
        if(walker.m_6254_()) {
            return walker.m_30502_()? WanAncientBeastsMod.instance().resource("textures/entity/walker/walker_everything.png") : WanAncientBeastsMod.instance().resource("textures/entity/walker/walker_saddle.png");
        } else {
            return walker.m_30502_()? WanAncientBeastsMod.instance().resource("textures/entity/walker/walker_chests.png") : WanAncientBeastsMod.instance().resource("textures/entity/walker/walker.png");
        }
    }

    @Override
    public ResourceLocation getAnimationResource(Walker animatable) {
        return new ResourceLocation("wan_ancient_beasts","animations/entity/walker.animation.json");
    }
}
