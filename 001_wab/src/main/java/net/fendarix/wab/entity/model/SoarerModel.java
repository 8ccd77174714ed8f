/*
 * Chooses one of two Soarer textures on each call and points GeckoLib at fixed animation data,
 * while geometry comes from the defaulted soarer id.
 */
package net.fendarix.wab.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.fendarix.wab.WanAncientBeastsMod;
import net.fendarix.wab.entity.Soarer;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class SoarerModel extends DefaultedEntityGeoModel<Soarer> {
    public SoarerModel() {
        super(new ResourceLocation("wan_ancient_beasts","soarer"),true);
    }

    @Override
    public ResourceLocation getTextureResource(Soarer soarer) {
        // When m_6254_() returns true, the soarer_saddle texture is used; otherwise the plain
        // soarer texture is used. Both files sit under a soarer subfolder rather than directly in
        // textures/entity.
        if(soarer.m_6254_()) {
            return WanAncientBeastsMod.instance().resource("textures/entity/soarer/soarer_saddle.png");
        }
        return WanAncientBeastsMod.instance().resource("textures/entity/soarer/soarer.png");
    }

    @Override
    public ResourceLocation getAnimationResource(Soarer animatable) {
        return new ResourceLocation("wan_ancient_beasts","animations/entity/soarer.animation.json");
    }
}
