/*
 * Poses a small Snatcher model perched on a player's shoulder, built as a plain vanilla
 * EntityModel. createBodyLayer defines the part tree on a 128x128 texture, with total as the root
 * over the body, tail, legs with feet, and a head carrying the jaws, feather and goiter. The
 * constructor fetches those parts by the same names. setupAnim sets every pose value on each frame
 * from the player's limb swing, age and head yaw. The left-or-right look state is kept on the
 * player through PlayerExtension, so it carries over from one frame to the next for each player.
 */
package net.fendarix.wab.entity.render.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.mixinExtensions.PlayerExtension;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class SnatcherShoulderModel extends EntityModel<Player> {
    /**
     * Identifies this model layer; the root passed to the constructor must contain the part names
     * that createBodyLayer adds.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(WanAncientBeasts.resource("snatcher"), "shoulder");
    private final ModelPart total;
    private final ModelPart body;
    private final ModelPart tail;
    private final ModelPart left_leg;
    private final ModelPart right_leg;
    private final ModelPart front_left_feet;
    private final ModelPart front_right_feet;
    private final ModelPart head;
    private final ModelPart upper_jaw;
    private final ModelPart feather;
    private final ModelPart lower_jaw;
    private final ModelPart goiter;

    /**
     * Every name looked up here has to match a name added in createBodyLayer, including nested
     * parts such as lower_jaw/goiter.
     */
    public SnatcherShoulderModel(ModelPart root) {
        this.total = root.getChild("total");
        this.body = total.getChild("body");
        body.getChild("barrel");
        this.tail = total.getChild("tail");
        this.left_leg = total.getChild("left_leg");
        left_leg.getChild("left_feet");
        this.right_leg = total.getChild("right_leg");
        right_leg.getChild("right_feet");
        ModelPart front_left_leg = total.getChild("front_left_leg");
        this.front_left_feet = front_left_leg.getChild("front_left_feet");
        ModelPart front_right_leg = total.getChild("front_right_leg");
        this.front_right_feet = front_right_leg.getChild("front_right_feet");
        this.head = total.getChild("head");
        this.upper_jaw = head.getChild("upper_jaw");
        this.feather = upper_jaw.getChild("feather");
        this.lower_jaw = head.getChild("lower_jaw");
        this.goiter = lower_jaw.getChild("goiter");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        PartDefinition total = partdefinition.addOrReplaceChild(
            "total", CubeListBuilder.create(), PartPose.offset(0.0F, 21.0F, 0.0F)
        );
        // The second box repeats the first box at the same size, inflated by 0.2 and textured from
        // (70,0), so it draws a slightly larger shell around the body.
        PartDefinition body = total.addOrReplaceChild(
            "body",
            CubeListBuilder.create()
                .texOffs(0, 20)
                .addBox(-3.5F, -4.0F, -11.0F, 7.0F, 6.0F, 12.0F, new CubeDeformation(0.0F))
                .texOffs(70, 0)
                .addBox(-3.5F, -4.0F, -11.0F, 7.0F, 6.0F, 12.0F, new CubeDeformation(0.2F))
                .texOffs(0, 56)
                .addBox(0.0F, -6.0F, -9.0F, 0.0F, 2.0F, 9.0F, new CubeDeformation(0.0F)),
            PartPose.offset(0.0F, -2.0F, 5.0F)
        );
        body.addOrReplaceChild(
            "barrel",
            CubeListBuilder.create().texOffs(31, 66).addBox(-2.5F, -11.0F, 1.0F, 5.0F, 5.0F, 9.0F, new CubeDeformation(0.0F)),
            PartPose.offset(-0.5F, 2.0F, -10.0F)
        );
        total.addOrReplaceChild(
            "tail",
            CubeListBuilder.create()
                .texOffs(0, 38)
                .addBox(-1.5F, -1.0F, 0.0F, 3.0F, 3.0F, 15.0F, new CubeDeformation(0.0F))
                .texOffs(0, 0)
                .addBox(-3.5F, 0.0F, 1.0F, 7.0F, 5.0F, 15.0F, new CubeDeformation(0.0F)),
            PartPose.offset(0.0F, -4.0F, 6.0F)
        );
        PartDefinition left_leg = total.addOrReplaceChild(
            "left_leg",
            CubeListBuilder.create().texOffs(60, 39).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)),
            PartPose.offset(3.5F, -2.0F, 5.5F)
        );
        left_leg.addOrReplaceChild(
            "left_feet",
            CubeListBuilder.create()
                .texOffs(60, 34)
                .addBox(-1.5F, 0.0F, -3.0F, 3.0F, 0.0F, 5.0F, new CubeDeformation(0.0F))
                .texOffs(58, 60)
                .addBox(0.0F, -2.0F, -4.0F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)),
            PartPose.offset(0.0F, 5.0F, -0.5F)
        );
        // mirror() flips the texture of the right-side boxes, and mirror(false) turns it off again
        // so the next box is not mirrored.
        PartDefinition right_leg = total.addOrReplaceChild(
            "right_leg",
            CubeListBuilder.create()
                .texOffs(60, 39)
                .mirror()
                .addBox(-1.5F, 0.0F, -1.5F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
                .mirror(false),
            PartPose.offset(-3.5F, -2.0F, 5.5F)
        );
        right_leg.addOrReplaceChild(
            "right_feet",
            CubeListBuilder.create()
                .texOffs(60, 34)
                .mirror()
                .addBox(-1.5F, 0.0F, -3.0F, 3.0F, 0.0F, 5.0F, new CubeDeformation(0.0F))
                .mirror(false)
                .texOffs(58, 60)
                .mirror()
                .addBox(0.0F, -2.0F, -4.0F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
                .mirror(false),
            PartPose.offset(0.0F, 5.0F, -0.5F)
        );
        PartDefinition front_left_leg = total.addOrReplaceChild(
            "front_left_leg",
            CubeListBuilder.create().texOffs(60, 39).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)),
            PartPose.offset(3.5F, -2.0F, -3.5F)
        );
        front_left_leg.addOrReplaceChild(
            "front_left_feet",
            CubeListBuilder.create()
                .texOffs(60, 34)
                .addBox(-1.5F, 0.0F, -3.0F, 3.0F, 0.0F, 5.0F, new CubeDeformation(0.0F))
                .texOffs(58, 60)
                .addBox(0.0F, -2.0F, -4.0F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)),
            PartPose.offset(0.0F, 5.0F, -0.5F)
        );
        PartDefinition front_right_leg = total.addOrReplaceChild(
            "front_right_leg",
            CubeListBuilder.create()
                .texOffs(60, 39)
                .mirror()
                .addBox(-1.5F, 0.0F, -1.5F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
                .mirror(false),
            PartPose.offset(-3.5F, -2.0F, -3.5F)
        );
        front_right_leg.addOrReplaceChild(
            "front_right_feet",
            CubeListBuilder.create()
                .texOffs(60, 34)
                .mirror()
                .addBox(-1.5F, 0.0F, -3.0F, 3.0F, 0.0F, 5.0F, new CubeDeformation(0.0F))
                .mirror(false)
                .texOffs(58, 60)
                .mirror()
                .addBox(0.0F, -2.0F, -4.0F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
                .mirror(false),
            PartPose.offset(0.0F, 5.0F, -0.5F)
        );
        PartDefinition head = total.addOrReplaceChild("head", CubeListBuilder.create(), PartPose.offset(0.0F, -5.0F, -5.0F));
        PartDefinition upper_jaw = head.addOrReplaceChild(
            "upper_jaw",
            CubeListBuilder.create()
                .texOffs(44, 10)
                .addBox(-2.5F, -3.0F, -5.0F, 5.0F, 3.0F, 6.0F, new CubeDeformation(0.0F))
                .texOffs(18, 56)
                .addBox(-2.0F, -2.0F, -10.0F, 4.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
                .texOffs(18, 64)
                .addBox(-2.0F, -2.0F, -10.0F, 4.0F, 2.0F, 5.0F, new CubeDeformation(0.2F))
                .texOffs(36, 54)
                .addBox(-2.0F, -0.25F, -10.0F, 4.0F, 1.0F, 7.0F, new CubeDeformation(-0.01F)),
            PartPose.offset(0.0F, 1.0F, -1.0F)
        );
        upper_jaw.addOrReplaceChild(
            "feather",
            CubeListBuilder.create().texOffs(38, 34).addBox(0.0F, -9.0F, -3.0F, 0.0F, 9.0F, 11.0F, new CubeDeformation(0.0F)),
            PartPose.offset(0.0F, -2.0F, -5.0F)
        );
        PartDefinition lower_jaw = head.addOrReplaceChild(
            "lower_jaw",
            CubeListBuilder.create()
                .texOffs(38, 20)
                .addBox(-2.5F, 0.0F, -11.0F, 5.0F, 2.0F, 12.0F, new CubeDeformation(0.0F))
                .texOffs(44, 0)
                .addBox(-2.5F, -0.75F, -10.9F, 5.0F, 1.0F, 9.0F, new CubeDeformation(-0.01F))
                .texOffs(60, 47)
                .addBox(0.0F, 2.0F, -11.0F, 0.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)),
            PartPose.offset(0.0F, 1.0F, -1.0F)
        );
        lower_jaw.addOrReplaceChild(
            "goiter",
            CubeListBuilder.create().texOffs(58, 54).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)),
            PartPose.offset(0.0F, 2.0F, -2.0F)
        );
        // The 128x128 size has to match the texture the model is drawn with, or the UV offsets
        // above land in the wrong place.
        return LayerDefinition.create(meshdefinition, 128, 128);
    }

    /**
     * Example of the yaw normalisation: 190 becomes -170 and -200 becomes 160, so the sign tells
     * which side the player looks to.
     */
    @Override
    public void setupAnim(Player entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Head yaw is normalised into the range (-180, 180] before use
        float lookProgress = findSnatcherLookProgress((PlayerExtension) entity, ageInTicks, ((netHeadYaw % 360 + 360) % 360) > 180 ? ((netHeadYaw % 360 + 360) % 360) - 360 : ((netHeadYaw % 360 + 360) % 360));

        // Each pose value is assigned, not adjusted, on every call, so the pose depends only on
        // the current inputs and the stored look state. Pitching total by -π/2 lays the model
        // along the shoulder.
        this.total.y = 3;
        this.total.z = 2;
        this.total.xRot = (float) -Math.PI / 2;

        this.body.xRot = 0.1309f;

        // limbFactor is 1 at rest and 6 at full limb swing. Dividing by it shrinks the tail's
        // sideways bend: the base yRot of about -1.066 rad at rest becomes about -0.178 rad at
        // full swing.
        float limbFactor = (5 * limbSwingAmount + 1);
        // The sin(age/10)/10 term adds a sway of ±0.1 rad with a period of about 63 ticks.
        this.tail.xRot = (float) Math.toRadians(16.26424283350365) + limbSwingAmount + Mth.sin(ageInTicks / 10) / 10;
        this.tail.yRot = ((float) Math.toRadians(-61.09611497884354) + Mth.cos(ageInTicks / 10) / 10) / limbFactor;
        this.tail.zRot = ((float) (Math.toRadians(-6.167136749806578) + Mth.sin(ageInTicks / 10) / 5) / limbFactor) + Mth.cos(limbSwing * 2) * 0.1f;

        this.head.z = -9;
        this.head.y = -1;
        this.head.yRot = 0;
        // lookProgress 0 rolls the head +1.5 rad, 1 rolls it -1.5 rad, and 0.5 leaves it level, so
        // a turn swings the head from one side to the other.
        this.head.zRot = Mth.cos(lookProgress * (float) Math.PI) * 1.5f + Mth.cos(ageInTicks / 10) / 10;
        // At lookProgress 0 or 1 the head pitch is π/2. At 0.5 it is π/2 - 1, so the head dips by
        // 1 rad halfway through a turn.
        this.head.xRot = (float) Math.PI / 2 - (1 - Mth.cos(lookProgress * (float) Math.PI * 2)) / 2 + Mth.sin(ageInTicks / 10) / 10;

        // The goiter pulses between 0.8 and 1.2 times its size.
        float goiterScale = 0.2f * Mth.cos(ageInTicks / 10) + 1;
        goiter.xScale = goiterScale;
        goiter.yScale = goiterScale;
        goiter.zScale = goiterScale;

        // The second term ranges over ±0.5·limbSwingAmount, so the feather follows the look
        // direction only while the player moves.
        feather.zRot = Mth.cos(limbSwing * 3) * limbSwingAmount * 0.2f + (lookProgress - 0.5f) * limbSwingAmount;

        // The jaws snap once during the first unit of every cycle of length dist
        int dist = 8;
        // With mul 0.05 a cycle of 8 units is 160 ticks, and the snap fills the first 20 of them.
        // Within the snap, 1 - cos(2πt) climbs from 0 to 2 at the 10th tick and falls back, so
        // each jaw opens up to 0.2 rad, in opposite directions. Using Mth.floor keeps the
        // remainder non-negative.
        float mul = 0.05f;
        float jawPhase = (ageInTicks * mul - Mth.floor((ageInTicks * mul) / dist) * dist) < 1 ? 1 - Mth.cos(ageInTicks * mul * (float) Math.PI * 2) : 0;
        lower_jaw.xRot = jawPhase * 0.1f;
        upper_jaw.xRot = -jawPhase * 0.1f;

        // The front feet are fixed poses whose yRot signs are mirrored between the two sides.
        this.front_left_feet.xRot = (float) Math.toRadians(137.9642595846249);
        this.front_left_feet.yRot = (float) Math.toRadians(-44.77970828930531);
        this.front_left_feet.zRot = (float) Math.toRadians(-1.9564130791975775);

        this.front_right_feet.xRot = (float) Math.toRadians(137.9642595846249);
        this.front_right_feet.yRot = (float) Math.toRadians(44.77970828930531);
        this.front_right_feet.zRot = (float) Math.toRadians(-1.9564130791975775);

        // The rear legs are also fixed, tucked in by opposite yRot values.
        this.left_leg.y = -2;
        this.left_leg.xRot = 0.2f;
        this.left_leg.yRot = 0.5f;
        this.right_leg.y = -2;
        this.right_leg.xRot = 0.2f;
        this.right_leg.yRot = -0.5f;
    }

    // Tracks which side the player looks to and returns the eased 0..1 progress of turning towards it
    private static float findSnatcherLookProgress(PlayerExtension entity, float ageInTicks, float netHeadYaw) {
        // A true flag means positive yaw, that is, one side; a yaw of exactly zero counts as the
        // other side.
        boolean flag = netHeadYaw > 0;
        var animDuration = 10;
        // A negative stored time marks a player whose look state is not set yet. The first call
        // takes the current side and time 0, so once the age is 10 or more the turn already counts
        // as finished.
        if (entity.wan_ancient_beasts$getLastStateTime() < 0) {
            entity.wan_ancient_beasts$setState(flag);
            entity.wan_ancient_beasts$setLastStateTime(0);
        }
        // The 0.5 dead zone around zero yaw keeps small jitter from flipping the side.
        if (entity.wan_ancient_beasts$getState() != (flag) && Mth.abs(netHeadYaw) > 0.5) {
            // The start time is rewound so the output stays where it was. With e ticks elapsed
            // (capped at 10), the new start is age - 10 + e. Example: reversing 4 ticks into a
            // turn leaves the output unchanged, and it runs back over those 4 ticks.
            entity.wan_ancient_beasts$setLastStateTime(ageInTicks - animDuration + Mth.clamp(ageInTicks - entity.wan_ancient_beasts$getLastStateTime(), 0, animDuration));
            entity.wan_ancient_beasts$setState(flag);
        }
        // Progress goes from 0 to 1 over 10 ticks after the stored start, clamped at both ends.
        var progress = Mth.clamp(ageInTicks - entity.wan_ancient_beasts$getLastStateTime(), 0, animDuration) / animDuration;
        // The true side runs the output from 1 down to 0, and the false side runs it from 0 up to
        // 1.
        return entity.wan_ancient_beasts$getState() ? 1 - progress : progress;
    }

    /**
     * Drawing uses whatever pose fields setupAnim last wrote, so setupAnim has to run before this
     * for the current frame.
     */
    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
        // Only total is drawn, with the colour argument passed on, and every other part renders
        // through it.
        this.total.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
    }

}
