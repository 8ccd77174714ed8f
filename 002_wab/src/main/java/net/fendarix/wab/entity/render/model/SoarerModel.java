/*
 * Switches the soarer's whole texture to a saddled version instead of drawing a saddle overlay,
 * and limits head tracking by its state.
 */
package net.fendarix.wab.entity.render.model;

import net.minecraft.resources.ResourceLocation;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.Soarer;

public class SoarerModel extends WabEntityModel<Soarer> {

    private static final ResourceLocation TEXTURE = WanAncientBeasts.resource("textures/entity/soarer/soarer.png");
    private static final ResourceLocation SADDLE = WanAncientBeasts.resource("textures/entity/soarer/soarer_saddle.png");

    public SoarerModel() {
        super("soarer");
    }

    @Override
    public ResourceLocation getTextureResource(Soarer soarer) {
        return soarer.isSaddled() ? SADDLE : TEXTURE;
    }

    @Override
    public boolean canTurnHead(Soarer animatable) {
        var state = animatable.getState();

        // Head tracking is blocked while sitting, sitting idle or standing up, and also in every
        // state whose isFly returns true.
        return !(state == Soarer.State.SITTING ||
                state == Soarer.State.IDLE_SITTING ||
                state == Soarer.State.STAND_UP) && !state.isFly();
    }

}
