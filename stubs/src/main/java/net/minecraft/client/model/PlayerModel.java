// Stand-in for Minecraft's PlayerModel: a plain replacement holding only the members this mod calls.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
	public PlayerModel(ModelPart root, boolean slim) {
		// Ignores slim and keeps only the humanoid parts, while the game's model also reads
		// sleeves, pants, jacket, ear and cloak.
		super(root);
	}

	/** The parts HumanoidModel reads, with the game's boxes; slim arms are a pixel narrower. */
	public static MeshDefinition createMesh(CubeDeformation cubeDeformation, boolean slim) {
		// Adds no sleeve, pant, jacket, ear or cloak parts, unlike the game's mesh.
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();
		int arm = slim ? 3 : 4;
		float armY = slim ? 2.5F : 2.0F;
		root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, cubeDeformation), PartPose.ZERO);
		root.addOrReplaceChild("hat", CubeListBuilder.create().texOffs(32, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, cubeDeformation.extend(0.5F)), PartPose.ZERO);
		root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(16, 16).addBox(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, cubeDeformation), PartPose.ZERO);
		root.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(40, 16).addBox(1.0F - arm, -2.0F, -2.0F, arm, 12.0F, 4.0F, cubeDeformation), PartPose.offset(-5.0F, armY, 0.0F));
		root.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(32, 48).addBox(-1.0F, -2.0F, -2.0F, arm, 12.0F, 4.0F, cubeDeformation), PartPose.offset(5.0F, armY, 0.0F));
		root.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(0, 16).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, cubeDeformation), PartPose.offset(-1.9F, 12.0F, 0.0F));
		root.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(16, 48).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, cubeDeformation), PartPose.offset(1.9F, 12.0F, 0.0F));
		return mesh;
	}
}
