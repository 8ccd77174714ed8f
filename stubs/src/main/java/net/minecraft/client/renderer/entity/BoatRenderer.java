// Stand-in for Minecraft's BoatRenderer: a plain replacement holding only the members this mod calls.
package net.minecraft.client.renderer.entity;

import com.mojang.datafixers.util.Pair;

import net.minecraft.client.model.ListModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.vehicle.Boat;

public class BoatRenderer extends EntityRenderer<Boat> {
	public BoatRenderer(EntityRendererProvider.Context context, boolean chestBoat) {
		super(context);
		this.shadowRadius = 0.8F;
	}

	@Override
	public ResourceLocation getTextureLocation(Boat entity) {
		return getModelWithLocation(entity).getFirst();
	}

	/** The vanilla boat textures and models are not rebuilt, so no pair is known here. */
	public Pair<ResourceLocation, ListModel<Boat>> getModelWithLocation(Boat boat) {
		return null;
	}
}
