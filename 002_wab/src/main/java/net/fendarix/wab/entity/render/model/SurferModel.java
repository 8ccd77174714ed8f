/*
 * Builds the surfer's base texture from its variant's namespace and path, and adds saddle and
 * armor overlays. Head tracking is left to the current state, and baby heads are scaled by 1.25.
 */
package net.fendarix.wab.entity.render.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.Surfer;

public class SurferModel extends WabEntityModel<Surfer> {

    private static final ResourceLocation ARMOR_TEXTURE = WanAncientBeasts.resource("textures/entity/surfer/armor.png");
    private static final ResourceLocation SADDLE_TEXTURE = WanAncientBeasts.resource("textures/entity/surfer/saddle.png");
    /**
     * Maps each Variant constant to textures/entity/surfer/surfer_<serialized name>.png; the map
     * is computed once when the class loads.
     */
    private static final Map<Surfer.Variant, ResourceLocation> VARIANT_TEXTURES = Arrays.stream(Surfer.Variant.values()).collect(Collectors.toMap(k -> k, k -> WanAncientBeasts.resource("textures/entity/surfer/surfer_%s.png", k.getSerializedName())));

    public SurferModel() {
        super("surfer");
    }

    @Override
    public ResourceLocation getTextureResource(Surfer surfer) {
        var variant = surfer.getVariant();
        // A variant with namespace ns and path blue resolves to
        // ns:textures/entity/surfer/blue.png. tryBuild returns null when the namespace or path
        // holds characters a ResourceLocation does not allow.
        return ResourceLocation.tryBuild(variant.getNamespace(), "textures/entity/surfer/" + variant.getPath() + ".png");
    }

    @Override
    public List<ResourceLocation> getOverlayTextures(Surfer animatable) {
        List<ResourceLocation> textures = new ArrayList<>();

        // The saddle is added before the armor, so when both are present they are listed in that
        // order.
        if (animatable.isSaddled())
            textures.add(SADDLE_TEXTURE);
        if (animatable.isWearingArmor())
            textures.add(ARMOR_TEXTURE);

        return textures;
    }

    @Override
    public boolean canTurnHead(Surfer animatable) {
        return animatable.getState().canTurnHead();
    }

    @Override
    public float babyHeadScale(Surfer animatable) {
        return 1.25F;
    }
}
