/*
 * Picks the Eater's texture from its state each time GeckoLib asks for it. Geometry and animation
 * come from the parent's defaults for the eater id.
 */
package net.fendarix.wab.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.fendarix.wab.WanAncientBeastsMod;
import net.fendarix.wab.entity.Eater;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class EaterModel extends DefaultedEntityGeoModel<Eater> {
    public EaterModel() {
        super(new ResourceLocation("wan_ancient_beasts","eater"), true);
    }

    @Override
    public ResourceLocation getTextureResource(Eater eater) {
        // Sleep is tested first, so a sleeping alpha still gets the sleeping texture. An awake
        // alpha gets the alpha texture, and any other eater gets the plain one.
        if(eater.getState() == Eater.State.SLEEP){
            return WanAncientBeastsMod.instance().resource("textures/entity/eater_sleeping.png");
        } else if(eater.isAlpha()) {
            return WanAncientBeastsMod.instance().resource("textures/entity/eater_alpha.png");
        }
        return WanAncientBeastsMod.instance().resource("textures/entity/eater.png");
    }
}
