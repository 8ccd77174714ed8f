/*
 * Tells GeckoLib where the ancient club's geometry, texture and animation files live. Each
 * location is built from a fixed path through the mod instance's resource helper.
 */
package net.fendarix.wab.item.model;

import net.minecraft.resources.ResourceLocation;
import net.fendarix.wab.WanAncientBeastsMod;
import net.fendarix.wab.item.AncientClub;

import software.bernie.geckolib.model.GeoModel;

public class AncientClubModel extends GeoModel<AncientClub> {
	/**
	 * Each getter here ignores its animatable argument, so every club shares the same three
	 * assets.
	 */
	@Override
	public ResourceLocation getModelResource(AncientClub animatable) {
		return WanAncientBeastsMod.getInstance().resource("geo/item/ancient_club.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(AncientClub animatable) {
		return WanAncientBeastsMod.getInstance().resource("textures/item/geckolib/ancient_club.png");
	}

	@Override
	public ResourceLocation getAnimationResource(AncientClub animatable) {
		return WanAncientBeastsMod.getInstance().resource("animations/item/ancient_club.animation.json");
	}
}
