/*
 * Builds GeckoLib model, texture and animation paths for a skull item from a single name given at
 * construction, so one class serves every skull variant. Each path is passed to
 * WanAncientBeasts.resource.
 */
package net.fendarix.wab.item.render.model;

import net.minecraft.resources.ResourceLocation;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.item.AncientSkullItem;

import software.bernie.geckolib.model.GeoModel;

public class AncientSkullItemModel extends GeoModel<AncientSkullItem> {
    public final String name;

    public AncientSkullItemModel(String name) {
        this.name = name;
    }

    @Override
    public ResourceLocation getModelResource(AncientSkullItem object) {
        // For name "x" this gives geo/block/x_skull.geo.json. The texture and animation paths
        // below follow the same block-folder pattern with their own suffixes.
        return WanAncientBeasts.resource("geo/block/"+name+"_skull.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(AncientSkullItem object) {
        return WanAncientBeasts.resource("textures/block/"+name+"_skull.png");
    }

    @Override
    public ResourceLocation getAnimationResource(AncientSkullItem animatable) {
        return WanAncientBeasts.resource("animations/block/"+name+"_skull.animation.json");
    }
}
