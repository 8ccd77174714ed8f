/*
 * Builds the giant ginkgo's trunk. Vanilla's giant trunk placer lays the 2×2 column and supplies
 * the foliage attachments, then short horizontal log branches are added from the eight spots
 * ringing the trunk top. placeTrunk walks that ring and hands each spot with its outward direction
 * to placeBranches, which puts logs at four fixed depths below the top through placeLogIfFree.
 */
package net.fendarix.wab.tree;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.GiantTrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.fendarix.wab.init.world.WabPlacers;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class GiantGinkgoTrunkPlacer extends GiantTrunkPlacer {
    public static final MapCodec<GiantGinkgoTrunkPlacer> CODEC = RecordCodecBuilder.mapCodec(instance ->
            trunkPlacerParts(instance).apply(instance, GiantGinkgoTrunkPlacer::new)
    );

    public GiantGinkgoTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        super(baseHeight, heightRandA, heightRandB);
    }

    @Override
    protected TrunkPlacerType<?> type() {
        return (TrunkPlacerType) WabPlacers.Trunk.GIANT_GINKGO.get();
    }

    @Override
    public List<FoliagePlacer.FoliageAttachment> placeTrunk(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int freeTreeHeight, BlockPos pos, TreeConfiguration config) {
        // The vanilla attachments are returned unchanged, so foliage still anchors to the trunk
        // top rather than to the branches.
        var foliageAttachments = super.placeTrunk(level, blockSetter, random, freeTreeHeight, pos, config);
        // This is the top log level. With freeTreeHeight 30 it lies 29 above pos, and the branch
        // levels fall 27, 24–23, 20–19 and 16 above pos. Below 14, the lowest level would sit
        // under pos.
        BlockPos.MutableBlockPos top = pos.above(freeTreeHeight - 1).mutable();
        // The cumulative moves trace the same ring and outward directions as the foliage placer's
        // applyRotatedBranches, which keeps log branches and leaf clusters on matching spots.
        // placeBranches copies the cursor with below() before moving, so the ring here is not
        // disturbed.
        placeBranches(level, blockSetter, random, top.move(0, 0, -1), config, Direction.NORTH);
        placeBranches(level, blockSetter, random, top.move(1, 0, 0), config, Direction.NORTH);
        placeBranches(level, blockSetter, random, top.move(1, 0, 1), config, Direction.EAST);
        placeBranches(level, blockSetter, random, top.move(0, 0, 1), config, Direction.EAST);
        placeBranches(level, blockSetter, random, top.move(-1, 0, 1), config, Direction.SOUTH);
        placeBranches(level, blockSetter, random, top.move(-1, 0, 0), config, Direction.SOUTH);
        placeBranches(level, blockSetter, random, top.move(-1, 0, -1), config, Direction.WEST);
        placeBranches(level, blockSetter, random, top.move(0, 0, -1), config, Direction.WEST);
        return foliageAttachments;
    }

    protected void placeBranches(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, BlockPos top, TreeConfiguration config, Direction axis) {
        // At depth 2, one log sits at the ring spot and one lies out. Depth 5 has the ring spot,
        // the block under it, and logs 1–2 out. Depth 9 is the same but reaches 3 out. Depth 13
        // has the ring spot and one log out.
        BlockPos.MutableBlockPos pos = top.below(2).mutable();
        placeLogIfFree(level, blockSetter, random, pos, config, axis.getAxis());
        placeLogIfFree(level, blockSetter, random, pos.move(axis), config, axis.getAxis());
        pos = top.below(5).mutable();
        placeLogIfFree(level, blockSetter, random, pos, config, axis.getAxis());
        placeLogIfFree(level, blockSetter, random, pos.below(), config, axis.getAxis());
        placeLogIfFree(level, blockSetter, random, pos.move(axis), config, axis.getAxis());
        placeLogIfFree(level, blockSetter, random, pos.move(axis), config, axis.getAxis());
        pos = top.below(9).mutable();
        placeLogIfFree(level, blockSetter, random, pos, config, axis.getAxis());
        placeLogIfFree(level, blockSetter, random, pos.below(), config, axis.getAxis());
        placeLogIfFree(level, blockSetter, random, pos.move(axis), config, axis.getAxis());
        placeLogIfFree(level, blockSetter, random, pos.move(axis), config, axis.getAxis());
        placeLogIfFree(level, blockSetter, random, pos.move(axis), config, axis.getAxis());
        pos = top.below(13).mutable();
        placeLogIfFree(level, blockSetter, random, pos, config, axis.getAxis());
        placeLogIfFree(level, blockSetter, random, pos.move(axis), config, axis.getAxis());
    }

    protected void placeLogIfFree(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, BlockPos pos, TreeConfiguration config, Direction.Axis axis) {
        // The config's trunk state must carry the AXIS property for setValue. Logs lie along the
        // branch's outward axis, and positions that aren't free are left alone.
        if (isFree(level, pos))
            placeLog(level, blockSetter, random, pos, config, state -> state.setValue(RotatedPillarBlock.AXIS, axis));
    }
}
