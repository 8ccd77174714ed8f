/*
 * Gives GeckoLib the Toxlacanth's asset locations: one fixed texture whatever the entity's state,
 * and an explicit animation path, with geometry from the defaulted toxlacanth id.
 */
package net.fendarix.wab.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.fendarix.wab.WanAncientBeastsMod;
import net.fendarix.wab.entity.Toxlacanth;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class ToxlacanthModel extends DefaultedEntityGeoModel<Toxlacanth> {
    public ToxlacanthModel() {
        // The id is the base for the parent's default lookups, and true enables head turning
        // toward the look direction.
        super(new ResourceLocation("wan_ancient_beasts","toxlacanth"),true);
    }

    @Override
    public ResourceLocation getTextureResource(Toxlacanth toxlacanth) {
        return WanAncientBeastsMod.instance().resource("textures/entity/toxlacanth.png");
    }

    @Override
    public ResourceLocation getAnimationResource(Toxlacanth animatable) {
        return new ResourceLocation("wan_ancient_beasts","animations/entity/toxlacanth.animation.json");
    }
}
