/*
 * Picks the charger's textures and its head-turning rule on top of the shared model base. The base
 * texture becomes an aggressive skin while the entity is aggressive, and saddle and body-armor
 * layers come back as overlays. Head tracking is allowed only when the current state's canTurnHead
 * flag is set and no attack is running.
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
    public ResourceLocation getTextureResource(Charger animatable) {
        return animatable.isAggressive() ? AGGRESSIVE : TEXTURE;
    }

    @Override
    public List<ResourceLocation> getOverlayTextures(Charger animatable) {
        List<ResourceLocation> list = new ArrayList<>();

        if (animatable.isSaddled()) list.add(SADDLE);
        if (animatable.isWearingBodyArmor()) {
            // The armor layer name comes from the dye color of a ChargerArmor item, and any other
            // item falls back to red; blue armor gives textures/entity/charger/armor_blue.png. The
            // path is built on every call, not cached.
            list.add(subTexture("charger",
                    "armor_" + (animatable.getBodyArmorItem().getItem() instanceof ChargerArmor armor ? armor.color : DyeColor.RED).getName()));
        }

        return list;
    }

    @Override
    public boolean canTurnHead(Charger animatable) {
        return animatable.getState().canTurnHead && !animatable.isAttacking();
    }
}
