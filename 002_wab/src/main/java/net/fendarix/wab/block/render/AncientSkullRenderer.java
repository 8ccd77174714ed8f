package net.fendarix.wab.block.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.function.Supplier;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.fendarix.wab.block.AncientSkull;
import net.fendarix.wab.block.entity.AncientSkullEntity;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class AncientSkullRenderer extends GeoBlockRenderer<AncientSkullEntity> {

    public AncientSkullRenderer(GeoModel<AncientSkullEntity> model) {
        super(model);
    }

    public static BlockEntityRendererProvider<AncientSkullEntity> create(Supplier<? extends GeoModel<AncientSkullEntity>> modelProvider) {
        // The model supplier is called once for each renderer built.
        return context -> new AncientSkullRenderer(modelProvider.get());
    }

    @Override
    protected void rotateBlock(Direction facing, PoseStack poseStack) {
        // The skull has no FACING; it turns by its ROTATION in 22.5 degree steps. The model picks
        // the wall geometry itself when ON_WALL is set.
        poseStack.mulPose(Axis.YP.rotationDegrees(-this.getAnimatable().getBlockState().getValue(AncientSkull.ROTATION) * 22.5F));
    }
}
