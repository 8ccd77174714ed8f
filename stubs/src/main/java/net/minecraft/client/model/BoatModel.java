// Stand-in for Minecraft's BoatModel: a plain replacement holding only the members this mod calls.
package net.minecraft.client.model;

import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.vehicle.Boat;

public class BoatModel extends ListModel<Boat> {
	private final ModelPart root;

	public BoatModel(ModelPart root) {
		this.root = root;
	}

	/** The vanilla geometry is not rebuilt: the layer holds an empty mesh on the game's 128x64 texture. */
	public static LayerDefinition createBodyModel() {
		return LayerDefinition.create(new MeshDefinition(), 128, 64);
	}

	@Override
	public Iterable<ModelPart> parts() {
		return List.of(this.root);
	}

	@Override
	public void setupAnim(Boat entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
}
