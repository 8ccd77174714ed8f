/*
 * Selects the eater's texture from its state and alpha flag, and enlarges babies' heads through
 * the shared model base; head tracking keeps the base default of always on.
 */
package net.fendarix.wab.entity.render.model;

import net.minecraft.resources.ResourceLocation;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.Eater;

public class EaterModel extends WabEntityModel<Eater> {

    private static final ResourceLocation TEXTURE = WanAncientBeasts.resource("textures/entity/eater.png");
    private static final ResourceLocation SLEEPING = WanAncientBeasts.resource("textures/entity/eater_sleeping.png");
    private static final ResourceLocation ALPHA = WanAncientBeasts.resource("textures/entity/eater_alpha.png");

    public EaterModel() {
        super("eater");
    }

    @Override
    public ResourceLocation getTextureResource(Eater eater) {
        // Sleep is checked first, so a sleeping alpha shows the sleeping skin, not the alpha one.
        if (eater.getState() == Eater.State.SLEEP) return SLEEPING;
        if (eater.isAlpha()) return ALPHA;
        return TEXTURE;
    }

    @Override
    public float babyHeadScale(Eater animatable) {
        return 1.25F;
    }
}
