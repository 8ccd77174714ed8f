/*
 * Gives the snatcher a fixed base texture. While it has a barrel it gets a single flask overlay;
 * otherwise the base class's empty overlay list is used.
 */
package net.fendarix.wab.entity.render.model;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.fendarix.wab.entity.Snatcher;

public class SnatcherModel extends WabEntityModel<Snatcher> {

    public static final ResourceLocation TEXTURE = subTexture("snatcher", "snatcher");
    public static final ResourceLocation FLASK = subTexture("snatcher", "flask");
    public static final ResourceLocation COLLAR = subTexture("snatcher","collar");

    public SnatcherModel() {
        super("snatcher");
    }

    @Override
    public ResourceLocation getTextureResource(Snatcher animatable) {
        return TEXTURE;
    }

    @Override
    public List<ResourceLocation> getOverlayTextures(Snatcher animatable) {
        // Both branches return lists that cannot be modified: List.of is immutable, as is the base
        // class's emptyList.
        return animatable.hasBarrel() ? List.of(FLASK) : super.getOverlayTextures(animatable);
    }
}
