/*
 * Gives the walker one fixed base texture, adds saddle and chest overlays, and blocks head
 * tracking in its seated states.
 */
package net.fendarix.wab.entity.render.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.Walker;

public class WalkerModel extends WabEntityModel<Walker> {

    private static final ResourceLocation TEXTURE = WanAncientBeasts.resource("textures/entity/walker/walker.png");
    private static final ResourceLocation SADDLE = WanAncientBeasts.resource("textures/entity/walker/saddle.png");
    private static final ResourceLocation CHESTS = WanAncientBeasts.resource("textures/entity/walker/chests.png");

    public WalkerModel() {
        super("walker");
    }

    @Override
    public ResourceLocation getTextureResource(Walker walker) {
        return TEXTURE;
    }

    @Override
    public boolean canTurnHead(Walker animatable) {
        Walker.State state = animatable.getState();
        // The head-look rotation is skipped only for these three states, leaving the head as the
        // animation sets it.
        return state != Walker.State.SITTING &&
                state != Walker.State.IDLE_SITTING &&
                state != Walker.State.STAND_UP;
    }

    @Override
    public List<ResourceLocation> getOverlayTextures(Walker animatable) {
        // A new list is built per call: it is empty when neither layer applies and has the saddle
        // first when both do.
        List<ResourceLocation> list = new ArrayList<>();

        if (animatable.isSaddled()) list.add(SADDLE);
        if (animatable.hasChest()) list.add(CHESTS);

        return list;
    }
}
