/*
 * Builds the crown of the smaller ginkgo. m_213633_ lays offset + 3 layers with the configured
 * foliageRadius, adds five leaves from m_6630_(3) and one from m_6630_(4), then runs
 * createUpperBranch, createBranch and createLowerBranch once per horizontal direction at three
 * heights. The layer count follows offset, while m_214116_ stays at 12 and m_214203_ returns false
 * for every input.
 */
package net.fendarix.wab.tree;

import com.mojang.serialization.Codec;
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

	/**
	 * Feeds the fields gathered by m_68573_ to the two-IntProvider constructor in the same order.
	 */
	public static final Codec<GinkgoFoliagePlacer> CODEC =  RecordCodecBuilder.create(instance -> (
            (m_68573_(instance)).apply(instance, GinkgoFoliagePlacer::new)
	));

    public GinkgoFoliagePlacer(IntProvider radius, IntProvider offset) {
        super(radius, offset);
    }

    @Override
    protected FoliagePlacerType<?> m_5897_() {
        return WabPlacers.Foliage.GINKGO.get();
    }

    @Override
    protected void m_213633_(LevelSimulatedReader level, FoliageSetter setter, RandomSource random, TreeConfiguration config, int maxFreeTreeHeight, FoliageAttachment attachment, int foliageHeight, int foliageRadius, int offset) {
       // Runs offset + 3 passes, from -offset up to 2. An offset of 4 gives -4 to 2, seven layers,
       // and an offset of -2 gives one. Any offset below -2 gives none, because i starts above 2.
       // foliageRadius passes straight through, unlike the fixed 2 in the giant placer.
       for (int i = -offset; i <= 2; i++) {
           m_225628_(level, setter, random, config, attachment.m_161451_(), foliageRadius, i, attachment.m_68590_());
       }

		// Places a leaf at m_6630_(3), then at m_122012_, m_122029_, m_122019_ and m_122024_ of
		// that position, then one at m_6630_(4). Each call rebuilds its position from the
		// attachment, so none of them depends on another.
		m_272253_(level, setter, random, config, attachment.m_161451_().m_6630_(3));
		m_272253_(level, setter, random, config, attachment.m_161451_().m_6630_(3).m_122012_());
		m_272253_(level, setter, random, config, attachment.m_161451_().m_6630_(3).m_122029_());
		m_272253_(level, setter, random, config, attachment.m_161451_().m_6630_(3).m_122019_());
		m_272253_(level, setter, random, config, attachment.m_161451_().m_6630_(3).m_122024_());
		m_272253_(level, setter, random, config, attachment.m_161451_().m_6630_(4));

		// Direction.Plane.HORIZONTAL gives the four horizontal directions, so each loop adds four
		// branches. The pivots sit m_5484_(direction, 2) out from m_7494_, m_6625_(3) and
		// m_6625_(6) of the attachment position.
		for (Direction direction : Direction.Plane.HORIZONTAL) {
			createUpperBranch(level, setter, random, config, attachment.m_161451_().m_7494_().m_5484_(direction, 2), direction);
		}
		for (Direction direction : Direction.Plane.HORIZONTAL) {
			createBranch(level, setter, random, config, attachment.m_161451_().m_6625_(3).m_5484_(direction, 2), direction);
		}
		for (Direction direction : Direction.Plane.HORIZONTAL) {
			createLowerBranch(level, setter, random, config, attachment.m_161451_().m_6625_(6).m_5484_(direction, 2), direction);
		}
    }

	/**
	 * Places three leaves, each computed from pivot directly: the pivot, its m_7495_ and its
	 * m_121945_(direction).
	 */
	protected void createLowerBranch(LevelSimulatedReader level, FoliageSetter setter, RandomSource random, TreeConfiguration config, BlockPos pivot, Direction direction) {
		m_272253_(level, setter, random, config, pivot);
		m_272253_(level, setter, random, config, pivot.m_7495_());
		m_272253_(level, setter, random, config, pivot.m_121945_(direction));
	}

    /**
     * Makes 14 calls in three columns: one from m_122428_ of direction, one from the pivot and one
     * from m_122427_. Each column starts with m_122184_(0, -2, 0) on its own m_122032_ of pivot.
     * The middle column takes 6 calls and the outer two take 4 each.
     */
    protected void createBranch(LevelSimulatedReader level, FoliageSetter setter, RandomSource random, TreeConfiguration config, BlockPos pivot, Direction direction) {
	    BlockPos.MutableBlockPos pos = pivot.m_122032_().m_122173_(direction.m_122428_()).m_122184_(0, -2, 0);
	    m_272253_(level, setter, random, config, pos);
	    m_272253_(level, setter, random, config, pos.m_122184_(0, 1, 0));
	    m_272253_(level, setter, random, config, pos.m_122184_(0, 1, 0));
	    m_272253_(level, setter, random, config, pos.m_121945_(direction));

	    pos = pivot.m_122032_().m_122184_(0, -2, 0);
	    m_272253_(level, setter, random, config, pos);
	    m_272253_(level, setter, random, config, pos.m_122184_(0, 1, 0));

	    m_272253_(level, setter, random, config, pos.m_121945_(direction));
	    m_272253_(level, setter, random, config, pos.m_122184_(0, 1, 0));
	    m_272253_(level, setter, random, config, pos.m_121945_(direction));
	    m_272253_(level, setter, random, config, pos.m_5484_(direction, 2));

	    pos = pivot.m_122032_().m_122173_(direction.m_122427_()).m_122184_(0, -2, 0);
	    m_272253_(level, setter, random, config, pos);
	    m_272253_(level, setter, random, config, pos.m_122184_(0, 1, 0));
	    m_272253_(level, setter, random, config, pos.m_122184_(0, 1, 0));
	    m_272253_(level, setter, random, config, pos.m_121945_(direction));
    }

    /**
     * Makes 11 calls: 4 in the part started from m_122428_ of direction, which includes an
     * m_122175_ with m_122427_ and a count of 2, and 7 in the part started from m_122184_(0, -2,
     * 0) of the pivot.
     */
    protected void createUpperBranch(LevelSimulatedReader level, FoliageSetter setter, RandomSource random, TreeConfiguration config, BlockPos pivot, Direction direction) {
        BlockPos.MutableBlockPos pos = pivot.m_122032_().m_122173_(direction.m_122428_());
        m_272253_(level, setter, random, config, pos);
        m_272253_(level, setter, random, config, pos.m_7495_());
        m_272253_(level, setter, random, config, pos.m_122175_(direction.m_122427_(), 2));
        m_272253_(level, setter, random, config, pos.m_7495_());

        pos = pivot.m_122032_().m_122184_(0, -2, 0);
		m_272253_(level, setter, random, config, pos);
		m_272253_(level, setter, random, config, pos.m_122184_(0, 1, 0));
		m_272253_(level, setter, random, config, pos.m_121945_(direction));
		m_272253_(level, setter, random, config, pos.m_122184_(0, 1, 0));
		m_272253_(level, setter, random, config, pos.m_121945_(direction));
		m_272253_(level, setter, random, config, pos.m_5484_(direction, 2));
		m_272253_(level, setter, random, config, pos.m_122184_(0, 1, 0));
    }

    @Override
    public int m_214116_(RandomSource random, int height, TreeConfiguration config) {
        // Returned for every input; random, height and config are not read.
        return 12;  // foliage height from the top of the crown down to the lower branches
    }

    @Override
    protected boolean m_214203_(RandomSource random, int x, int y, int z, int range, boolean large) {
       // Returns false for every x, y, z, range and large, unlike the giant placer's table keyed
       // on y.
       return false;
    }
}
