/*
 * Supplies GeckoLib with the geometry, texture and animation locations for the Crusher. The
 * texture never varies with entity state, and the animation file is given by an explicit path.
 */
package net.fendarix.wab.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.fendarix.wab.WanAncientBeastsMod;
import net.fendarix.wab.entity.Crusher;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class CrusherModel extends DefaultedEntityGeoModel<Crusher> {
    public CrusherModel() {
        // The id drives the parent's default asset lookup, and true lets GeckoLib turn the head
        // bone toward where the entity looks.
        super(new ResourceLocation("wan_ancient_beasts","crusher"),true);
    }

    @Override
    public ResourceLocation getTextureResource(Crusher crusher) {
        return WanAncientBeastsMod.instance().resource("textures/entity/crusher.png");
    }

    @Override
    public ResourceLocation getAnimationResource(Crusher animatable) {
        return new ResourceLocation("wan_ancient_beasts","animations/entity/crusher.animation.json");
    }
}
