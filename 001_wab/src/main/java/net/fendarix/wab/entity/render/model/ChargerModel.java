/*
 * Picks the Charger's base texture and its overlay textures for the shared WabEntityModel.
 * getTextureResource swaps to the aggressive texture while m_5912_ is true. getOverlayTextures
 * adds the saddle layer and then the armour layer, in that order. canTurnHead allows head turning
 * only when the current state permits it and no attack is running.
 */
package net.fendarix.wab.entity.render.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;
import net.fendarix.wab.entity.Charger;
import net.fendarix.wab.item.ChargerArmor;

public class ChargerModel extends WabEntityModel<Charger> {
    private static final ResourceLocation TEXTURE = subTexture("charger", "charger");
    private static final ResourceLocation AGGRESSIVE = subTexture("charger", "aggressive");
    private static final ResourceLocation SADDLE = subTexture("charger", "saddle");

    public ChargerModel() {
        super("charger");
    }

    @Override
    public ResourceLocation getTextureResource(Charger charger) {
        return charger.m_5912_() ? AGGRESSIVE : TEXTURE;
    }

    @Override
    public List<ResourceLocation> getOverlayTextures(Charger animatable) {
        // A new list is built on each call, and it stays empty when neither flag is set.
        var list = new ArrayList<ResourceLocation>();
        if (animatable.m_6254_()) {
            list.add(SADDLE);
        }
        if (animatable.m_7481_()) {
            // The armour texture name comes from the armour item's colour, and RED is the fallback
            // when the item is not a ChargerArmor.
            list.add(subTexture("charger", "armor_" + ((animatable.getArmor().m_41720_() instanceof ChargerArmor armor ? armor.color : DyeColor.RED)).m_41065_()));
        }
        return list;
    }
    @Override
    public boolean canTurnHead(Charger animatable) {
        return animatable.getState().canTurnHead && !animatable.isAttacking();
    }
}
