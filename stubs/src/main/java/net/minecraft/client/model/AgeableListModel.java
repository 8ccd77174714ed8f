// Stand-in for Minecraft's AgeableListModel: a plain replacement holding only the members this mod calls.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public abstract class AgeableListModel<E extends Entity> extends EntityModel<E> {
	protected abstract Iterable<ModelPart> headParts();

	protected abstract Iterable<ModelPart> bodyParts();

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
		// Renders both lists unscaled, while the game's model scales them for young entities.
		this.headParts().forEach(part -> part.render(poseStack, buffer, packedLight, packedOverlay, color));
		this.bodyParts().forEach(part -> part.render(poseStack, buffer, packedLight, packedOverlay, color));
	}
}
