/*
 * GeckoLib model that picks resources per skull: geometry depends on the type name and on the
 * ON_WALL block state, while the texture is shared by the wall and floor forms of a type and one
 * animation file serves every type.
 */
package net.fendarix.wab.block.render.model;

import net.minecraft.resources.ResourceLocation;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.block.AncientSkull;
import net.fendarix.wab.block.entity.AncientSkullEntity;

import software.bernie.geckolib.model.GeoModel;

public class AncientSkullModel extends GeoModel<AncientSkullEntity>
{
    @Override
    public ResourceLocation getModelResource(AncientSkullEntity animatable)
    {
        // For a type named n on a wall this gives geo/block/n_wall_skull.geo.json, otherwise
        // geo/block/n_skull.geo.json.
        if (animatable.getBlockState().getValue(AncientSkull.ON_WALL))
            return WanAncientBeasts.resource("geo/block/" + animatable.type.name + "_wall_skull.geo.json");
        else
            return WanAncientBeasts.resource("geo/block/" + animatable.type.name + "_skull.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(AncientSkullEntity animatable) {return WanAncientBeasts.resource("textures/block/" + animatable.type.name + "_skull.png");}

    @Override
    public ResourceLocation getAnimationResource(AncientSkullEntity animatable) {return WanAncientBeasts.resource("animations/block/skull.animation.json");}
}
