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

/**
 * Snatcher drawn on a player. Its pose comes from the player's animation values and from a
 * per-player look state kept through PlayerExtension.
 */
@NonnullDefault
public class SnatcherShoulderModel extends EntityModel<Player> {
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
     * barrel, left_feet and right_feet are looked up but not kept. They still render as
     * descendants of total, the only part drawn.
     */
    public SnatcherShoulderModel(ModelPart root) {
        this.total = root.m_171324_("total");
        this.body = total.m_171324_("body");
        body.m_171324_("barrel");
        this.tail = total.m_171324_("tail");
        this.left_leg = total.m_171324_("left_leg");
        left_leg.m_171324_("left_feet");
        this.right_leg = total.m_171324_("right_leg");
        right_leg.m_171324_("right_feet");
        ModelPart front_left_leg = total.m_171324_("front_left_leg");
        this.front_left_feet = front_left_leg.m_171324_("front_left_feet");
        ModelPart front_right_leg = total.m_171324_("front_right_leg");
        this.front_right_feet = front_right_leg.m_171324_("front_right_feet");
        this.head = total.m_171324_("head");
        this.upper_jaw = head.m_171324_("upper_jaw");
        this.feather = upper_jaw.m_171324_("feather");
        this.lower_jaw = head.m_171324_("lower_jaw");
        this.goiter = lower_jaw.m_171324_("goiter");
    }

    /**
     * Box sizes are in model units, and the layer's texture size is 128 by 128.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        PartDefinition total = partdefinition.m_171599_(
            "total", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 21.0F, 0.0F)
        );
        // The main box is repeated with a 0.2 inflation as an outer shell. The 0-wide box is a
        // flat plane.
        PartDefinition body = total.m_171599_(
            "body",
            CubeListBuilder.m_171558_()
                .m_171514_(0, 20)
                .m_171488_(-3.5F, -4.0F, -11.0F, 7.0F, 6.0F, 12.0F, new CubeDeformation(0.0F))
                .m_171514_(70, 0)
                .m_171488_(-3.5F, -4.0F, -11.0F, 7.0F, 6.0F, 12.0F, new CubeDeformation(0.2F))
                .m_171514_(0, 56)
                .m_171488_(0.0F, -6.0F, -9.0F, 0.0F, 2.0F, 9.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.0F, -2.0F, 5.0F)
        );
        body.m_171599_(
            "barrel",
            CubeListBuilder.m_171558_().m_171514_(31, 66).m_171488_(-2.5F, -11.0F, 1.0F, 5.0F, 5.0F, 9.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(-0.5F, 2.0F, -10.0F)
        );
        total.m_171599_(
            "tail",
            CubeListBuilder.m_171558_()
                .m_171514_(0, 38)
                .m_171488_(-1.5F, -1.0F, 0.0F, 3.0F, 3.0F, 15.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 0)
                .m_171488_(-3.5F, 0.0F, 1.0F, 7.0F, 5.0F, 15.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.0F, -4.0F, 6.0F)
        );
        PartDefinition left_leg = total.m_171599_(
            "left_leg",
            CubeListBuilder.m_171558_().m_171514_(60, 39).m_171488_(-1.5F, 0.0F, -1.5F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(3.5F, -2.0F, 5.5F)
        );
        left_leg.m_171599_(
            "left_feet",
            CubeListBuilder.m_171558_()
                .m_171514_(60, 34)
                .m_171488_(-1.5F, 0.0F, -3.0F, 3.0F, 0.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(58, 60)
                .m_171488_(0.0F, -2.0F, -4.0F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.0F, 5.0F, -0.5F)
        );
        // The right legs and feet repeat the left ones with the same sizes and offset pairs. Only
        // the x position is negated, -3.5 against 3.5.
        PartDefinition right_leg = total.m_171599_(
            "right_leg",
            CubeListBuilder.m_171558_()
                .m_171514_(60, 39)
                .m_171480_()
                .m_171488_(-1.5F, 0.0F, -1.5F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171555_(false),
            PartPose.m_171419_(-3.5F, -2.0F, 5.5F)
        );
        right_leg.m_171599_(
            "right_feet",
            CubeListBuilder.m_171558_()
                .m_171514_(60, 34)
                .m_171480_()
                .m_171488_(-1.5F, 0.0F, -3.0F, 3.0F, 0.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171555_(false)
                .m_171514_(58, 60)
                .m_171480_()
                .m_171488_(0.0F, -2.0F, -4.0F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171555_(false),
            PartPose.m_171419_(0.0F, 5.0F, -0.5F)
        );
        PartDefinition front_left_leg = total.m_171599_(
            "front_left_leg",
            CubeListBuilder.m_171558_().m_171514_(60, 39).m_171488_(-1.5F, 0.0F, -1.5F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(3.5F, -2.0F, -3.5F)
        );
        front_left_leg.m_171599_(
            "front_left_feet",
            CubeListBuilder.m_171558_()
                .m_171514_(60, 34)
                .m_171488_(-1.5F, 0.0F, -3.0F, 3.0F, 0.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(58, 60)
                .m_171488_(0.0F, -2.0F, -4.0F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.0F, 5.0F, -0.5F)
        );
        PartDefinition front_right_leg = total.m_171599_(
            "front_right_leg",
            CubeListBuilder.m_171558_()
                .m_171514_(60, 39)
                .m_171480_()
                .m_171488_(-1.5F, 0.0F, -1.5F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171555_(false),
            PartPose.m_171419_(-3.5F, -2.0F, -3.5F)
        );
        front_right_leg.m_171599_(
            "front_right_feet",
            CubeListBuilder.m_171558_()
                .m_171514_(60, 34)
                .m_171480_()
                .m_171488_(-1.5F, 0.0F, -3.0F, 3.0F, 0.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171555_(false)
                .m_171514_(58, 60)
                .m_171480_()
                .m_171488_(0.0F, -2.0F, -4.0F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171555_(false),
            PartPose.m_171419_(0.0F, 5.0F, -0.5F)
        );
        PartDefinition head = total.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -5.0F, -5.0F));
        // The -0.01 deformation pulls the inner mouth box just inside faces it shares with the box
        // above it, at x = ±2 and z = -10.
        PartDefinition upper_jaw = head.m_171599_(
            "upper_jaw",
            CubeListBuilder.m_171558_()
                .m_171514_(44, 10)
                .m_171488_(-2.5F, -3.0F, -5.0F, 5.0F, 3.0F, 6.0F, new CubeDeformation(0.0F))
                .m_171514_(18, 56)
                .m_171488_(-2.0F, -2.0F, -10.0F, 4.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(18, 64)
                .m_171488_(-2.0F, -2.0F, -10.0F, 4.0F, 2.0F, 5.0F, new CubeDeformation(0.2F))
                .m_171514_(36, 54)
                .m_171488_(-2.0F, -0.25F, -10.0F, 4.0F, 1.0F, 7.0F, new CubeDeformation(-0.01F)),
            PartPose.m_171419_(0.0F, 1.0F, -1.0F)
        );
        upper_jaw.m_171599_(
            "feather",
            CubeListBuilder.m_171558_().m_171514_(38, 34).m_171488_(0.0F, -9.0F, -3.0F, 0.0F, 9.0F, 11.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.0F, -2.0F, -5.0F)
        );
        // As in the upper jaw, -0.01 keeps the inner box off the shared faces at x = ±2.5.
        PartDefinition lower_jaw = head.m_171599_(
            "lower_jaw",
            CubeListBuilder.m_171558_()
                .m_171514_(38, 20)
                .m_171488_(-2.5F, 0.0F, -11.0F, 5.0F, 2.0F, 12.0F, new CubeDeformation(0.0F))
                .m_171514_(44, 0)
                .m_171488_(-2.5F, -0.75F, -10.9F, 5.0F, 1.0F, 9.0F, new CubeDeformation(-0.01F))
                .m_171514_(60, 47)
                .m_171488_(0.0F, 2.0F, -11.0F, 0.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.0F, 1.0F, -1.0F)
        );
        lower_jaw.m_171599_(
            "goiter",
            CubeListBuilder.m_171558_().m_171514_(58, 54).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.0F, 2.0F, -2.0F)
        );
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    /**
     * Every pose value is assigned outright, never accumulated, so repeated calls with equal input
     * give an equal pose. As a normalisation example, a yaw of -190 becomes 170 and 350 becomes
     * -10.
     */
    @Override
    public void m_6973_(Player entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Head yaw is normalised into the range (-180, 180] before use
        float lookProgress = findSnatcherLookProgress((PlayerExtension) entity, ageInTicks, ((netHeadYaw % 360 + 360) % 360) > 180 ? ((netHeadYaw % 360 + 360) % 360) - 360 : ((netHeadYaw % 360 + 360) % 360));

        this.total.f_104201_ = 3;
        this.total.f_104202_ = 2;
        this.total.f_104203_ = (float) -Math.PI / 2;

        this.body.f_104203_ = 0.1309f;

        // limbFactor is 1 at rest and 6 at full limb swing, so the two divided tail angles shrink
        // while moving. At 0.2 it is 2, which halves them. The angle constants are degrees passed
        // through Math.toRadians.
        float limbFactor = (5 * limbSwingAmount + 1);
        this.tail.f_104203_ = (float) Math.toRadians(16.26424283350365) + limbSwingAmount + Mth.m_14031_(ageInTicks / 10) / 10;
        this.tail.f_104204_ = ((float) Math.toRadians(-61.09611497884354) + Mth.m_14089_(ageInTicks / 10) / 10) / limbFactor;
        this.tail.f_104205_ = ((float) (Math.toRadians(-6.167136749806578) + Mth.m_14031_(ageInTicks / 10) / 5) / limbFactor) + Mth.m_14089_(limbSwing * 2) * 0.1f;

        this.head.f_104202_ = -9;
        this.head.f_104201_ = -1;
        this.head.f_104204_ = 0;
        // lookProgress 0 gives +1.5, 0.5 gives 0 and 1 gives -1.5 here. The next line subtracts (1
        // - cos 2πp)/2, which is 0 at both ends and 1 mid-turn, before the idle wobble.
        this.head.f_104205_ = Mth.m_14089_(lookProgress * (float) Math.PI) * 1.5f + Mth.m_14089_(ageInTicks / 10) / 10;
        this.head.f_104203_ = (float) Math.PI / 2 - (1 - Mth.m_14089_(lookProgress * (float) Math.PI * 2)) / 2 + Mth.m_14031_(ageInTicks / 10) / 10;

        // goiterScale swings between 0.8 and 1.2 and is written to all three fields alike.
        float goiterScale = 0.2f * Mth.m_14089_(ageInTicks / 10) + 1;
        goiter.f_233553_ = goiterScale;
        goiter.f_233554_ = goiterScale;
        goiter.f_233555_ = goiterScale;

        // The look term is multiplied by limbSwingAmount, so it vanishes when the player stands
        // still.
        feather.f_104205_ = Mth.m_14089_(limbSwing * 3) * limbSwingAmount * 0.2f + (lookProgress - 0.5f) * limbSwingAmount;

        // The jaws snap once during the first unit of every cycle of length dist
        int dist = 8;
        // With mul 0.05 and dist 8 the snap lasts 20 ticks in every 160. At ageInTicks 10,
        // jawPhase is 2 and the jaws sit at ±0.2. At the end of the unit the cosine is back at 1,
        // so jawPhase meets the else branch's 0 without a jump.
        float mul = 0.05f;
        float jawPhase = (ageInTicks * mul - Mth.m_14143_((ageInTicks * mul) / dist) * dist) < 1 ? 1 - Mth.m_14089_(ageInTicks * mul * (float) Math.PI * 2) : 0;
        lower_jaw.f_104203_ = jawPhase * 0.1f;
        upper_jaw.f_104203_ = -jawPhase * 0.1f;

        // The front feet share pitch and roll, and their yaw is mirrored at ±44.78 degrees.
        this.front_left_feet.f_104203_ = (float) Math.toRadians(137.9642595846249);
        this.front_left_feet.f_104204_ = (float) Math.toRadians(-44.77970828930531);
        this.front_left_feet.f_104205_ = (float) Math.toRadians(-1.9564130791975775);

        this.front_right_feet.f_104203_ = (float) Math.toRadians(137.9642595846249);
        this.front_right_feet.f_104204_ = (float) Math.toRadians(44.77970828930531);
        this.front_right_feet.f_104205_ = (float) Math.toRadians(-1.9564130791975775);

        this.left_leg.f_104201_ = -2;
        this.left_leg.f_104203_ = 0.2f;
        this.left_leg.f_104204_ = 0.5f;
        this.right_leg.f_104201_ = -2;
        this.right_leg.f_104203_ = 0.2f;
        this.right_leg.f_104204_ = -0.5f;
    }

    // Tracks which side the player looks to and returns the eased 0..1 progress of turning towards it
    private static float findSnatcherLookProgress(PlayerExtension entity, float ageInTicks, float netHeadYaw) {
        boolean flag = netHeadYaw > 0;
        var animDuration = 10;
        // A negative last time marks a player not yet seen. The current side is taken as is, and a
        // start of 0 makes the turn read as finished once ageInTicks reaches 10.
        if (entity.wan_ancient_beasts$getLastStateTime() < 0) {
            entity.wan_ancient_beasts$setState(flag);
            entity.wan_ancient_beasts$setLastStateTime(0);
        }
        // The 0.5 dead band stops small yaw values around 0 from flipping the side every frame.
        if (entity.wan_ancient_beasts$getState() != (flag) && Mth.m_14154_(netHeadYaw) > 0.5) {
            // Backdating the start keeps the output continuous when the side flips mid-turn. A
            // flip 4 ticks in gives 0.4 just before and just after, and the value then moves back
            // the other way.
            entity.wan_ancient_beasts$setLastStateTime(ageInTicks - animDuration + Mth.m_14036_(ageInTicks - entity.wan_ancient_beasts$getLastStateTime(), 0, animDuration));
            entity.wan_ancient_beasts$setState(flag);
        }
        var progress = Mth.m_14036_(ageInTicks - entity.wan_ancient_beasts$getLastStateTime(), 0, animDuration) / animDuration;
        // Side true heads toward 0, side false toward 1.
        return entity.wan_ancient_beasts$getState() ? 1 - progress : progress;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Only total is drawn, with the colour arguments passed on, and every other part renders
        // through it.
        this.total.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

}
