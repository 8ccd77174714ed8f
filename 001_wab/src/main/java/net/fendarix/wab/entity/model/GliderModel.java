/*
 * Gives GeckoLib the Glider's asset locations: a single fixed texture and an explicit animation
 * path, with geometry resolved from the defaulted glider id.
 */
package net.fendarix.wab.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.fendarix.wab.WanAncientBeastsMod;
import net.fendarix.wab.entity.Glider;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class GliderModel extends DefaultedEntityGeoModel<Glider> {
    public GliderModel() {
        // True asks GeckoLib to rotate the head bone to follow the entity's look direction.
        super(new ResourceLocation("wan_ancient_beasts","glider"),true);
    }

    @Override
    public ResourceLocation getTextureResource(Glider glider) {
        return WanAncientBeastsMod.instance().resource("textures/entity/glider.png");
    }

    @Override
    public ResourceLocation getAnimationResource(Glider animatable) {
        return new ResourceLocation("wan_ancient_beasts","animations/entity/glider.animation.json");
    }
}
