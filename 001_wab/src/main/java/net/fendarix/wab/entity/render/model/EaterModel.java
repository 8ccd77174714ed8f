/*
 * Builds the Eater's GeckoLib model from the "eater" resource with head turning enabled. Its
 * texture is chosen from the entity's current state.
 */
package net.fendarix.wab.entity.render.model;

import net.minecraft.resources.ResourceLocation;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.Eater;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class EaterModel extends DefaultedEntityGeoModel<Eater> {

    public EaterModel() {
        super(WanAncientBeasts.resource("eater"), true);
    }

    @Override
    public ResourceLocation getTextureResource(Eater animatable) {
        // Sleep is checked first, so a sleeping alpha Eater shows the sleeping texture rather than
        // the alpha one.
        if(animatable.getState() == Eater.State.SLEEP){
            return WanAncientBeasts.resource("textures/entity/eater_sleeping.png");
        }
        if(animatable.isAlpha()){
            return WanAncientBeasts.resource("textures/entity/eater_alpha.png");
        }
        return WanAncientBeasts.resource("textures/entity/eater.png");
    }
}
