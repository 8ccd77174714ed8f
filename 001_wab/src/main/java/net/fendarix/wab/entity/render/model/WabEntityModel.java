/*
 * Generic GeckoLib model shared by entities: one id string picks the model, the texture
 * textures/entity/<id>.png and the animation animations/entity/<id>.animation.json, all under the
 * mod's namespace.
 */
package net.fendarix.wab.entity.render.model;

import net.minecraft.resources.ResourceLocation;
import net.fendarix.wab.WanAncientBeasts;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class WabEntityModel<T extends GeoAnimatable> extends DefaultedEntityGeoModel<T> {

    /**
     * Set once in the constructor and read on every texture and animation lookup.
     */
    public final String id;

    public WabEntityModel(String id) {
        super(WanAncientBeasts.resource(id), true);
        this.id = id;
    }

    @Override
    public ResourceLocation getTextureResource(T animatable) {
        return WanAncientBeasts.resource("textures/entity/"+id+".png");
    }

    @Override
    public ResourceLocation getAnimationResource(T animatable) {
        return WanAncientBeasts.resource("animations/entity/"+id+".animation.json");
    }
}
