/*
 * Gives GeckoLib the Paleontologist model; the true flag passed to the superclass turns the
 * model's head toward where the entity looks, and both overrides return one fixed file regardless
 * of which Paleontologist is passed in.
 */
package net.fendarix.wab.entity.render.model;

import net.minecraft.resources.ResourceLocation;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.Paleontologist;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class PaleontologistModel extends DefaultedEntityGeoModel<Paleontologist> {

    public PaleontologistModel() {
        super(new ResourceLocation("wan_ancient_beasts", "paleontologist"), true);
    }
    @Override
    public ResourceLocation getTextureResource(Paleontologist paleontologist) {
        return WanAncientBeasts.resource("textures/entity/paleontologist.png");
    }

    @Override
    public ResourceLocation getAnimationResource(Paleontologist animatable) {
        return new ResourceLocation("wan_ancient_beasts", "animations/entity/paleontologist.animation.json");
    }
}
