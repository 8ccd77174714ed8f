/*
 * Supplies GeckoLib with the Glider model: the superclass builds the model locations from the
 * glider subpath, with the true flag making the head follow the entity's look, while the two
 * overrides name the texture and animation files directly.
 */
package net.fendarix.wab.entity.render.model;

import net.minecraft.resources.ResourceLocation;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.Glider;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class GliderModel extends DefaultedEntityGeoModel<Glider> {

    public GliderModel() {
        super(new ResourceLocation("wan_ancient_beasts", "glider"), true);
    }

    @Override
    public ResourceLocation getTextureResource(Glider glider) {
        return WanAncientBeasts.resource("textures/entity/glider.png");
    }

    @Override
    public ResourceLocation getAnimationResource(Glider animatable) {
        return new ResourceLocation("wan_ancient_beasts", "animations/entity/glider.animation.json");
    }
}
