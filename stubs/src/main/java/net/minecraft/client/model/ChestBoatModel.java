// Stand-in for Minecraft's ChestBoatModel: a plain replacement holding only the members this mod calls.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

public class ChestBoatModel extends BoatModel {
	public ChestBoatModel(ModelPart root) {
		super(root);
	}

	/** The vanilla geometry is not rebuilt: the layer holds an empty mesh on the game's 128x128 texture. */
	public static LayerDefinition createBodyModel() {
		return LayerDefinition.create(new MeshDefinition(), 128, 128);
	}
}
