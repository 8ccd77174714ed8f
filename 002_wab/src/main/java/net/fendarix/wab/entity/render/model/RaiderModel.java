/*
 * Gives the raider one fixed base texture and adds a troop layer as an overlay when the entity is
 * a troop. Baby heads are drawn a quarter larger, and head tracking stops while the raider
 * attacks.
 */
package net.fendarix.wab.entity.render.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.Raider;

public class RaiderModel extends WabEntityModel<Raider> {

    private static final ResourceLocation TEXTURE = WanAncientBeasts.resource("textures/entity/raider/raider.png");
    private static final ResourceLocation TROOP = WanAncientBeasts.resource("textures/entity/raider/raider_troop.png");

    public RaiderModel() {
        super("raider");
    }

    @Override
    public ResourceLocation getTextureResource(Raider charger) {
        return TEXTURE;
    }

    @Override
    public List<ResourceLocation> getOverlayTextures(Raider animatable) {
        // A fresh list is built on each call, and it is empty for a raider that is not a troop.
        List<ResourceLocation> list = new ArrayList<>();
        if (animatable.isTroop()) list.add(TROOP);
        return list;
    }

    @Override
    public float babyHeadScale(Raider animatable) {
        return 1.25F;
    }

    @Override
    public boolean canTurnHead(Raider animatable) {
        return !animatable.isAttacking();
    }
}
