/*
 * Places the leaves of a tiered tree crown around each attachment point the tree feature hands
 * over. createFoliage fills flat square rows at the attachment and caps them with a small top. It
 * then adds one leaf cluster per horizontal direction at three heights: one above, three below and
 * six below the attachment. The three branch methods differ only in cluster shape, and each leaf
 * goes through tryPlaceLeaf.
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

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class GinkgoFoliagePlacer extends FoliagePlacer {

   public static final MapCodec<GinkgoFoliagePlacer> CODEC = RecordCodecBuilder.<GinkgoFoliagePlacer>mapCodec((instance) -> {
      return foliagePlacerParts(instance).apply(instance, GinkgoFoliagePlacer::new);
   });

   public GinkgoFoliagePlacer(IntProvider radius, IntProvider offset) {
      super(radius, offset);
   }

   protected FoliagePlacerType<?> type() {
      return WabPlacers.Foliage.GINKGO.get();
   }

   protected void createFoliage(LevelSimulatedReader level, FoliageSetter setter, RandomSource random, TreeConfiguration config, int maxFreeTreeHeight, FoliagePlacer.FoliageAttachment attachment, int foliageHeight, int foliageRadius, int offset) {
      // Rows run from -offset to 2, so an offset of 0 gives three rows and an offset of 2 gives
      // five. Since shouldSkipLocation is always false, each row is a full square, 5 by 5 for a
      // radius of 2 on a single trunk.
      for(int i = -offset; i <= 2; ++i) {
	     this.placeLeavesRow(level, setter, random, config, attachment.pos(), foliageRadius, i, attachment.doubleTrunk());
      }

      // A plus of five leaves at height 3 and one leaf at height 4 form the crown's top.
      tryPlaceLeaf(level, setter, random, config, attachment.pos().above(3));
      tryPlaceLeaf(level, setter, random, config, attachment.pos().above(3).north());
      tryPlaceLeaf(level, setter, random, config, attachment.pos().above(3).east());
      tryPlaceLeaf(level, setter, random, config, attachment.pos().above(3).south());
      tryPlaceLeaf(level, setter, random, config, attachment.pos().above(3).west());
      tryPlaceLeaf(level, setter, random, config, attachment.pos().above(4));

      // Direction.Plane.HORIZONTAL yields the four compass directions, so each loop builds four
      // clusters with pivots two blocks out from the trunk axis.
      for(Direction direction : Direction.Plane.HORIZONTAL) {
	     createUpperBranch(level, setter, random, config, attachment.pos().above().relative(direction, 2), direction);
      }

      for(Direction direction : Direction.Plane.HORIZONTAL) {
	     createBranch(level, setter, random, config, attachment.pos().below(3).relative(direction, 2), direction);
      }

      for(Direction direction : Direction.Plane.HORIZONTAL) {
	     // createLowerBranch adds only the pivot, the block beneath it and one block further out,
	     // so the bottom tier, six below the attachment, is the sparsest.
	     createLowerBranch(level, setter, random, config, attachment.pos().below(6).relative(direction, 2), direction);
      }

   }

   protected void createLowerBranch(LevelSimulatedReader level, FoliageSetter setter, RandomSource random, TreeConfiguration config, BlockPos pivot, Direction direction) {
      tryPlaceLeaf(level, setter, random, config, pivot);
      tryPlaceLeaf(level, setter, random, config, pivot.below());
      tryPlaceLeaf(level, setter, random, config, pivot.relative(direction));
   }

   protected void createBranch(LevelSimulatedReader level, FoliageSetter setter, RandomSource random, TreeConfiguration config, BlockPos pivot, Direction direction) {
      // The cluster is three columns side by side across the direction, each starting two below
      // the pivot. move shifts mbpos in place, while relative returns a new position and leaves
      // mbpos alone, so outward leaves hang off the column's current height. This left column
      // climbs to the pivot's level.
      BlockPos.MutableBlockPos mbpos = pivot.mutable()
      									.move(direction.getCounterClockWise())
      									.move(0, -2, 0);
      tryPlaceLeaf(level, setter, random, config, mbpos);
      tryPlaceLeaf(level, setter, random, config, mbpos.move(0, 1, 0));
      tryPlaceLeaf(level, setter, random, config, mbpos.move(0, 1, 0));
      tryPlaceLeaf(level, setter, random, config, mbpos.relative(direction));
      
      // The centre column adds an outward leaf at one below the pivot, and at the pivot's level it
      // reaches one and two blocks out.
      mbpos = pivot.mutable().move(0, -2, 0);
      tryPlaceLeaf(level, setter, random, config, mbpos);
      tryPlaceLeaf(level, setter, random, config, mbpos.move(0, 1, 0));
      tryPlaceLeaf(level, setter, random, config, mbpos.relative(direction));
      tryPlaceLeaf(level, setter, random, config, mbpos.move(0, 1, 0));
      tryPlaceLeaf(level, setter, random, config, mbpos.relative(direction));
      tryPlaceLeaf(level, setter, random, config, mbpos.relative(direction, 2));
      
      // The right column mirrors the left.
      mbpos = pivot.mutable()
    		  .move(direction.getClockWise())
    		  .move(0, -2, 0);
      tryPlaceLeaf(level, setter, random, config, mbpos);
      tryPlaceLeaf(level, setter, random, config, mbpos.move(0, 1, 0));
      tryPlaceLeaf(level, setter, random, config, mbpos.move(0, 1, 0));
      tryPlaceLeaf(level, setter, random, config, mbpos.relative(direction));
   }

   protected void createUpperBranch(LevelSimulatedReader level, FoliageSetter setter, RandomSource random, TreeConfiguration config, BlockPos pivot, Direction direction) {
	  // Side columns here hold only two leaves, at the pivot's level and beneath it. below() does
	  // not move mbpos, so the two-block clockwise move takes it straight from the left column to
	  // the right one.
	  BlockPos.MutableBlockPos mbpos = pivot.mutable()
			  					.move(direction.getCounterClockWise());
      tryPlaceLeaf(level, setter, random, config, mbpos);
      tryPlaceLeaf(level, setter, random, config, mbpos.below());
      tryPlaceLeaf(level, setter, random, config, mbpos.move(direction.getClockWise(), 2));
      tryPlaceLeaf(level, setter, random, config, mbpos.below());
      
      // The centre column repeats createBranch's pattern plus one leaf above the pivot. With the
      // pivot one above the attachment, it spans from one below to two above the attachment.
      mbpos = pivot.mutable().move(0, -2, 0);
      tryPlaceLeaf(level, setter, random, config, mbpos);
      tryPlaceLeaf(level, setter, random, config, mbpos.move(0, 1, 0));
      tryPlaceLeaf(level, setter, random, config, mbpos.relative(direction));
      tryPlaceLeaf(level, setter, random, config, mbpos.move(0, 1, 0));
      tryPlaceLeaf(level, setter, random, config, mbpos.relative(direction));
      tryPlaceLeaf(level, setter, random, config, mbpos.relative(direction, 2));
      tryPlaceLeaf(level, setter, random, config, mbpos.move(0, 1, 0));
   }

   public int foliageHeight(RandomSource random, int height, TreeConfiguration config) {
      // Fixed at 12, whatever the random source or trunk height.
      return 12;
   }

   protected boolean shouldSkipLocation(RandomSource random, int x, int y, int z, int range, boolean large) {
      return false;
   }
}
