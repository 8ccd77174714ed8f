/*
 * Describes the Toxlacanth model for GeckoLib rendering, with head turning enabled through the
 * constructor's true flag.
 */
package net.fendarix.wab.entity.render.model;

import net.minecraft.resources.ResourceLocation;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.Toxlacanth;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class ToxlacanthModel extends DefaultedEntityGeoModel<Toxlacanth> {

    public ToxlacanthModel() {
        super(new ResourceLocation("wan_ancient_beasts", "toxlacanth"), true);
    }

    @Override
    public ResourceLocation getTextureResource(Toxlacanth toxlacanth) {
        return WanAncientBeasts.resource("textures/entity/toxlacanth.png");
    }

    @Override
    public ResourceLocation getAnimationResource(Toxlacanth animatable) {
        // The animation location is built with the literal namespace, while the texture goes
        // through WanAncientBeasts.resource; each returns the same file for every Toxlacanth.
        return new ResourceLocation("wan_ancient_beasts", "animations/entity/toxlacanth.animation.json");
    }
}
