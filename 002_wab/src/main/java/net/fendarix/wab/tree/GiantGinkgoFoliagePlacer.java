/*
 * Places the giant ginkgo's leaf crown as a fixed shape. createFoliage lays 19 stacked rows of
 * range 2 around the trunk's attachment point, and shouldSkipLocation carves these into diamonds,
 * trimmed squares and a single-block tip. It then adds four rings of leaf branches at set depths
 * below the attachment. Each ring visits eight spots around the 2×2 trunk through
 * applyRotatedBranches and grows one half-branch outward from each; neighbouring spots share an
 * outward direction but lean to opposite sides, so each pair forms one full branch.
 */
package net.fendarix.wab.tree;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;
import net.fendarix.wab.init.world.WabPlacers;

import org.apache.logging.log4j.util.TriConsumer;
import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class GiantGinkgoFoliagePlacer extends FoliagePlacer {
    /**
     * Only the radius and offset providers are serialized, and createFoliage does not read the
     * radius or offset it is given.
     */
    public static final MapCodec<GiantGinkgoFoliagePlacer> CODEC = RecordCodecBuilder.mapCodec(instance ->
            foliagePlacerParts(instance).apply(instance, GiantGinkgoFoliagePlacer::new)
    );

    public GiantGinkgoFoliagePlacer(IntProvider radius, IntProvider offset) {
        super(radius, offset);
    }

    @Override
    protected FoliagePlacerType<?> type() {
        return (FoliagePlacerType) WabPlacers.Foliage.GIANT_GINKGO.get();
    }

    @Override
    protected void createFoliage(LevelSimulatedReader level, FoliageSetter blockSetter, RandomSource random, TreeConfiguration config, int maxFreeTreeHeight, FoliageAttachment attachment, int foliageHeight, int foliageRadius, int offset) {
        // Rows run from 15 below to 3 above the attachment, 19 in all, matching foliageHeight.
        // doubleTrunk is passed so each row is laid out around the 2×2 trunk.
        for (int i = -15; i <= 3; i++)
            placeLeavesRow(level, blockSetter, random, config, attachment.pos(), 2, i, attachment.doubleTrunk());

        // Clusters sit 3, 7, 11 and 14 below the attachment. The trunk placer puts its log
        // branches 2, 5–6, 9–10 and 13 below the top log, so with the giant-trunk attachment one
        // block above that log, the leaves meet the log branch levels.
        applyRotatedBranches(attachment.pos().below(3), (blockPos, axis, direction) ->
                createHalfSmallBranch(level, blockSetter, random, config, blockPos, axis, direction));

        applyRotatedBranches(attachment.pos().below(7), (blockPos, axis, direction) ->
                createHalfUpperBranch(level, blockSetter, random, config, blockPos, axis, direction));

        applyRotatedBranches(attachment.pos().below(11), (blockPos, axis, direction) ->
                createHalfLowerBranch(level, blockSetter, random, config, blockPos, axis, direction));

        applyRotatedBranches(attachment.pos().below(14), (blockPos, axis, direction) ->
                createHalfSmallBranch(level, blockSetter, random, config, blockPos, axis, direction));
    }

    // Walks the eight positions around the center, passing each with its outward and side direction.
    protected void applyRotatedBranches(BlockPos center, TriConsumer<BlockPos, Direction, Direction> consumer) {
        // Each move is relative to the previous spot. In x,z the offsets from the center are
        // (0,-1), (1,-1), (2,0), (2,1), (1,2), (0,2), (-1,1) and (-1,0): two spots beside each
        // face of a 2×2 trunk cornered at the center. One mutable object is passed to every call,
        // so a consumer must copy it before keeping it.
        BlockPos.MutableBlockPos pos = center.mutable();
        consumer.accept(pos.move(0, 0, -1), Direction.NORTH, Direction.WEST);
        consumer.accept(pos.move(1, 0, 0), Direction.NORTH, Direction.EAST);
        consumer.accept(pos.move(1, 0, 1), Direction.EAST, Direction.NORTH);
        consumer.accept(pos.move(0, 0, 1), Direction.EAST, Direction.SOUTH);
        consumer.accept(pos.move(-1, 0, 1), Direction.SOUTH, Direction.EAST);
        consumer.accept(pos.move(-1, 0, 0), Direction.SOUTH, Direction.WEST);
        consumer.accept(pos.move(-1, 0, -1), Direction.WEST, Direction.SOUTH);
        consumer.accept(pos.move(0, 0, -1), Direction.WEST, Direction.NORTH);
    }

    protected void createHalfSmallBranch(LevelSimulatedReader level, FoliageSetter blockSetter, RandomSource random, TreeConfiguration config, BlockPos pivot, Direction axis, Direction direction) {
        // The half-branch starts two blocks out along axis. relative() adds a side leaf without
        // moving the cursor, while move() advances it.
        pivot = pivot.relative(axis, 2);
        BlockPos.MutableBlockPos pos = pivot.mutable();
        tryPlaceLeaf(level, blockSetter, random, config, pos);
        tryPlaceLeaf(level, blockSetter, random, config, pos.move(axis));
        // Layer 1 holds the pivot, one side leaf and leaves 1–2 out. Layer 2 holds leaves 2–3 out
        // plus one leaf over the pivot, giving a short upturned tip.
        pos = pivot.above().mutable();
        tryPlaceLeaf(level, blockSetter, random, config, pos);
        tryPlaceLeaf(level, blockSetter, random, config, pos.relative(direction));
        tryPlaceLeaf(level, blockSetter, random, config, pos.move(axis));
        tryPlaceLeaf(level, blockSetter, random, config, pos.move(axis));
        tryPlaceLeaf(level, blockSetter, random, config, pos.move(0, 1, 0));
        tryPlaceLeaf(level, blockSetter, random, config, pos.move(axis));
        tryPlaceLeaf(level, blockSetter, random, config, pivot.above(2));
    }

    /**
     * Widest of the three: layers reach 1, 2, 4 and 5 blocks out, with side leaves along layers
     * 1–3. The top layer skips 1 out, so the branch spreads further the higher it goes.
     */
    protected void createHalfLowerBranch(LevelSimulatedReader level, FoliageSetter blockSetter, RandomSource random, TreeConfiguration config, BlockPos pivot, Direction axis, Direction direction) {
        pivot = pivot.relative(axis, 2);
        BlockPos.MutableBlockPos pos = pivot.mutable();
        tryPlaceLeaf(level, blockSetter, random, config, pos);
        tryPlaceLeaf(level, blockSetter, random, config, pos.move(axis));
        pos = pivot.above().mutable();
        tryPlaceLeaf(level, blockSetter, random, config, pos);
        tryPlaceLeaf(level, blockSetter, random, config, pos.relative(direction));
        tryPlaceLeaf(level, blockSetter, random, config, pos.move(axis));
        tryPlaceLeaf(level, blockSetter, random, config, pos.relative(direction));
        tryPlaceLeaf(level, blockSetter, random, config, pos.move(axis));
        pos = pivot.above(2).mutable();
        tryPlaceLeaf(level, blockSetter, random, config, pos);
        tryPlaceLeaf(level, blockSetter, random, config, pos.relative(direction));
        tryPlaceLeaf(level, blockSetter, random, config, pos.move(axis));
        tryPlaceLeaf(level, blockSetter, random, config, pos.relative(direction));
        tryPlaceLeaf(level, blockSetter, random, config, pos.move(axis));
        tryPlaceLeaf(level, blockSetter, random, config, pos.relative(direction));
        tryPlaceLeaf(level, blockSetter, random, config, pos.move(axis));
        tryPlaceLeaf(level, blockSetter, random, config, pos.move(axis));
        pos = pivot.above(3).mutable();
        tryPlaceLeaf(level, blockSetter, random, config, pos);
        tryPlaceLeaf(level, blockSetter, random, config, pos.relative(direction));
        tryPlaceLeaf(level, blockSetter, random, config, pos.move(axis, 2));
        tryPlaceLeaf(level, blockSetter, random, config, pos.relative(direction));
        tryPlaceLeaf(level, blockSetter, random, config, pos.move(axis));
        tryPlaceLeaf(level, blockSetter, random, config, pos.relative(direction));
        tryPlaceLeaf(level, blockSetter, random, config, pos.move(axis));
        tryPlaceLeaf(level, blockSetter, random, config, pos.move(axis));
    }

    /**
     * Sized between the other two: layers reach 1, 2, 3 and 4 blocks out, with side leaves on the
     * lower three. The top layer skips 1 out.
     */
    protected void createHalfUpperBranch(LevelSimulatedReader level, FoliageSetter blockSetter, RandomSource random, TreeConfiguration config, BlockPos pivot, Direction axis, Direction direction) {
        pivot = pivot.relative(axis, 2);
        BlockPos.MutableBlockPos pos = pivot.mutable();
        tryPlaceLeaf(level, blockSetter, random, config, pos);
        tryPlaceLeaf(level, blockSetter, random, config, pos.relative(direction));
        tryPlaceLeaf(level, blockSetter, random, config, pos.move(axis));
        pos = pivot.above().mutable();
        tryPlaceLeaf(level, blockSetter, random, config, pos);
        tryPlaceLeaf(level, blockSetter, random, config, pos.relative(direction));
        tryPlaceLeaf(level, blockSetter, random, config, pos.move(axis));
        tryPlaceLeaf(level, blockSetter, random, config, pos.relative(direction));
        tryPlaceLeaf(level, blockSetter, random, config, pos.move(axis));
        pos = pivot.above(2).mutable();
        tryPlaceLeaf(level, blockSetter, random, config, pos);
        tryPlaceLeaf(level, blockSetter, random, config, pos.move(axis));
        tryPlaceLeaf(level, blockSetter, random, config, pos.relative(direction));
        tryPlaceLeaf(level, blockSetter, random, config, pos.move(axis));
        tryPlaceLeaf(level, blockSetter, random, config, pos.relative(direction));
        tryPlaceLeaf(level, blockSetter, random, config, pos.move(axis));
        pos = pivot.above(3).mutable();
        tryPlaceLeaf(level, blockSetter, random, config, pos);
        tryPlaceLeaf(level, blockSetter, random, config, pos.move(axis, 2));
        tryPlaceLeaf(level, blockSetter, random, config, pos.move(axis));
        tryPlaceLeaf(level, blockSetter, random, config, pos.move(axis));
    }

    @Override
    public int foliageHeight(RandomSource random, int height, TreeConfiguration config) {
        // Fixed to the 19 rows createFoliage places (−15 through 3), whatever the tree height.
        return 19;
    }

    @Override
    protected boolean shouldSkipLocation(RandomSource random, int localX, int localY, int localZ, int range, boolean largeTree) {
        // localX and localZ arrive as distances from the trunk, so their sum is a Manhattan radius
        // within the 5×5 row. Rows −15, 0 and 1 are diamonds, and −14…−12 and −3…−1 lose only the
        // (2,2) corners. Unlisted rows −11…−4 stay full squares. Row 2 keeps a plus: (1,0) stays,
        // while (1,1), with sum 2, is skipped. Row 3 keeps only the center.
        return switch (localY) {
            default -> false;
            case -15, 1, 0 -> localX + localZ > 2;
            case -14, -13, -12, -3, -2, -1 -> localX + localZ > 3;
            case 2 -> localX + localZ > 1;
            case 3 -> localX + localZ > 0;
        };
    }
}
