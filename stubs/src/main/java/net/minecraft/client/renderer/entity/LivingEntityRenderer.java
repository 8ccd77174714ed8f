// Stand-in for Minecraft's LivingEntityRenderer: a plain replacement holding only the members this mod calls.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
	protected M model;
	/**
	 * Layers are only stored in this stub; Minecraft's renderer draws each stored layer for every
	 * rendered entity.
	 */
	protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

	public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		this.model = model;
		this.shadowRadius = shadowRadius;
	}

	public final boolean addLayer(RenderLayer<T, M> layer) {
		return this.layers.add(layer);
	}

	public List<RenderLayer<T, M>> getLayers() {
		return Collections.unmodifiableList(this.layers);
	}

	@Override
	public M getModel() {
		return this.model;
	}
}
