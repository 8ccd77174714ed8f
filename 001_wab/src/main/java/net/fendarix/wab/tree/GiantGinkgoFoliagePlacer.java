/*
 * Builds the leaf crown of a giant ginkgo during tree generation. m_213633_ first lays nineteen
 * layers from the attachment position with a fixed radius argument of 2. It then adds four tiers
 * of branch leaves through applyRotatedBranches, which hands each tier eight position, direction
 * and side triples for one of the createHalf methods to fill. m_214203_ holds a rule on x + z for
 * each y, and m_214116_ reports the constant 19 that matches the layer count. CODEC and m_5897_
 * link the placer to the type held in WabPlacers.Foliage.GIANT_GINKGO.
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

import org.apache.logging.log4j.util.TriConsumer;
import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class GiantGinkgoFoliagePlacer extends FoliagePlacer {

	/**
	 * Feeds the fields gathered by m_68573_ to the two-IntProvider constructor, so the
	 * constructor's parameter order has to stay matched to what m_68573_ yields.
	 */
	public static final Codec<GiantGinkgoFoliagePlacer> CODEC =  RecordCodecBuilder.create(instance -> (
            (m_68573_(instance)).apply(instance, GiantGinkgoFoliagePlacer::new)
	));

    public GiantGinkgoFoliagePlacer(IntProvider radius, IntProvider offset) {
        super(radius, offset);
    }

    @Override
    protected FoliagePlacerType<?> m_5897_() {
        return WabPlacers.Foliage.GIANT_GINKGO.get();
    }

    @Override
    protected void m_213633_(LevelSimulatedReader level, FoliageSetter setter, RandomSource random, TreeConfiguration config, int maxFreeTreeHeight, FoliageAttachment attachment, int foliageHeight, int foliageRadius, int offset) {
        // Runs i from -15 to 3 inclusive, which is 3 - (-15) + 1 = 19 passes, the same 19 that
        // m_214116_ returns. The radius argument is the constant 2, so the foliageRadius and
        // offset parameters do not change these layers.
        for (int i = -15; i <= 3; i++) {
            m_225628_(level, setter, random, config, attachment.m_161451_(), 2, i, attachment.m_68590_());
        }

		// Four branch tiers are placed from m_6625_ of the attachment position, with arguments 3,
		// 7, 11 and 14. The small shape is used for both the first and the last tier. Each lambda
		// captures this call's level, setter, random and config, and adds only the pos, direction
		// and side that applyRotatedBranches supplies.
		applyRotatedBranches(attachment.m_161451_().m_6625_(3), (pos, direction, side) -> createHalfSmallBranch(level, setter, random, config, pos, direction, side));
		applyRotatedBranches(attachment.m_161451_().m_6625_(7), (pos, direction, side) -> createHalfUpperBranch(level, setter, random, config, pos, direction, side));
		applyRotatedBranches(attachment.m_161451_().m_6625_(11), (pos, direction, side) -> createHalfLowerBranch(level, setter, random, config, pos, direction, side));
		applyRotatedBranches(attachment.m_161451_().m_6625_(14), (pos, direction, side) -> createHalfSmallBranch(level, setter, random, config, pos, direction, side));
    }

	/**
	 * Calls the consumer eight times, two per direction, in the order NORTH, EAST, SOUTH, WEST.
	 * Within each pair the side is one of the two directions next to it: NORTH with WEST then
	 * EAST, EAST with NORTH then SOUTH, and so on. Every position comes from m_122184_ on the one
	 * MutableBlockPos made from center. The offsets, their order and their directions are the same
	 * as in the trunk placer's m_213934_, so keep the two in step when editing either.
	 */
	protected void applyRotatedBranches(BlockPos center, TriConsumer<BlockPos, Direction, Direction> consumer) {
		final var pos = center.m_122032_();

		consumer.accept(pos.m_122184_(0, 0, -1), Direction.NORTH, Direction.WEST);
		consumer.accept(pos.m_122184_(1, 0, 0), Direction.NORTH, Direction.EAST);

		consumer.accept(pos.m_122184_(1, 0, 1), Direction.EAST, Direction.NORTH);
		consumer.accept(pos.m_122184_(0, 0, 1), Direction.EAST, Direction.SOUTH);

		consumer.accept(pos.m_122184_(-1, 0, 1), Direction.SOUTH, Direction.EAST);
		consumer.accept(pos.m_122184_(-1, 0, 0), Direction.SOUTH, Direction.WEST);

		consumer.accept(pos.m_122184_(-1, 0, -1), Direction.WEST, Direction.SOUTH);
		consumer.accept(pos.m_122184_(0, 0, -1), Direction.WEST, Direction.NORTH);
	}

	/**
	 * Makes 9 leaf calls for one half-branch: 2 at the base, 6 in the layer started from m_7494_,
	 * and 1 from m_6630_(2). Because applyRotatedBranches calls this once with each side for a
	 * direction, every direction gets both halves.
	 */
	protected void createHalfSmallBranch(LevelSimulatedReader level, FoliageSetter setter, RandomSource random, TreeConfiguration config, BlockPos pivot, Direction direction, Direction side) {
		// Reassigning the parameter only changes the local reference, so the caller's
		// MutableBlockPos is not replaced.
		pivot = pivot.m_5484_(direction, 2);

		BlockPos.MutableBlockPos pos = pivot.m_122032_();
		this.m_272253_(level, setter, random, config, pos);
		this.m_272253_(level, setter, random, config, pos.m_122173_(direction));

		// Each layer starts from its own m_122032_ of pivot, so the next layer begins at pivot
		// whatever the previous layer did with pos.
		pos = pivot.m_7494_().m_122032_();
		this.m_272253_(level, setter, random, config, pos);
		this.m_272253_(level, setter, random, config, pos.m_121945_(side));
		this.m_272253_(level, setter, random, config, pos.m_122173_(direction));
		this.m_272253_(level, setter, random, config, pos.m_122173_(direction));
		this.m_272253_(level, setter, random, config, pos.m_122184_(0, 1, 0));
		this.m_272253_(level, setter, random, config, pos.m_122173_(direction));

		this.m_272253_(level, setter, random, config, pivot.m_6630_(2));
	}

	/**
	 * Follows the pattern of createHalfSmallBranch but adds two full layers in place of the single
	 * top call. It makes 23 calls in all: 2 at the base, 5 from m_7494_, 8 from m_6630_(2) and 8
	 * from m_6630_(3), with m_121945_(side) and m_122173_(direction) calls alternating.
	 */
	protected void createHalfLowerBranch(LevelSimulatedReader level, FoliageSetter setter, RandomSource random, TreeConfiguration config, BlockPos pivot, Direction direction, Direction side) {
		pivot = pivot.m_5484_(direction, 2);

		BlockPos.MutableBlockPos pos = pivot.m_122032_();
		this.m_272253_(level, setter, random, config, pos);
		this.m_272253_(level, setter, random, config, pos.m_122173_(direction));

		pos = pivot.m_7494_().m_122032_();
		this.m_272253_(level, setter, random, config, pos);
		this.m_272253_(level, setter, random, config, pos.m_121945_(side));
		this.m_272253_(level, setter, random, config, pos.m_122173_(direction));
		this.m_272253_(level, setter, random, config, pos.m_121945_(side));
		this.m_272253_(level, setter, random, config, pos.m_122173_(direction));

		pos = pivot.m_6630_(2).m_122032_();
		this.m_272253_(level, setter, random, config, pos);
		this.m_272253_(level, setter, random, config, pos.m_121945_(side));
		this.m_272253_(level, setter, random, config, pos.m_122173_(direction));
		this.m_272253_(level, setter, random, config, pos.m_121945_(side));
		this.m_272253_(level, setter, random, config, pos.m_122173_(direction));
		this.m_272253_(level, setter, random, config, pos.m_121945_(side));
		this.m_272253_(level, setter, random, config, pos.m_122173_(direction));
		this.m_272253_(level, setter, random, config, pos.m_122173_(direction));

		pos = pivot.m_6630_(3).m_122032_();
		this.m_272253_(level, setter, random, config, pos);
		this.m_272253_(level, setter, random, config, pos.m_121945_(side));
		// Uses m_122175_ with a count of 2 where the layer below uses single m_122173_ calls.
		this.m_272253_(level, setter, random, config, pos.m_122175_(direction, 2));
		this.m_272253_(level, setter, random, config, pos.m_121945_(side));
		this.m_272253_(level, setter, random, config, pos.m_122173_(direction));
		this.m_272253_(level, setter, random, config, pos.m_121945_(side));
		this.m_272253_(level, setter, random, config, pos.m_122173_(direction));
		this.m_272253_(level, setter, random, config, pos.m_122173_(direction));
	}

    /**
     * Makes 18 calls over four layers: 3 at the base, 5 from m_7494_, 6 from m_6630_(2) and 4 from
     * m_6630_(3). It is the only half-branch shape that also calls m_121945_(side) at the base
     * layer.
     */
    protected void createHalfUpperBranch(LevelSimulatedReader level, FoliageSetter setter, RandomSource random, TreeConfiguration config, BlockPos pivot, Direction direction, Direction side) {
        pivot = pivot.m_5484_(direction, 2);

        BlockPos.MutableBlockPos pos = pivot.m_122032_();
        this.m_272253_(level, setter, random, config, pos);
        this.m_272253_(level, setter, random, config, pos.m_121945_(side));
        this.m_272253_(level, setter, random, config, pos.m_122173_(direction));

        pos = pivot.m_7494_().m_122032_();
        this.m_272253_(level, setter, random, config, pos);
        this.m_272253_(level, setter, random, config, pos.m_121945_(side));
        this.m_272253_(level, setter, random, config, pos.m_122173_(direction));
        this.m_272253_(level, setter, random, config, pos.m_121945_(side));
        this.m_272253_(level, setter, random, config, pos.m_122173_(direction));

        pos = pivot.m_6630_(2).m_122032_();
        this.m_272253_(level, setter, random, config, pos);
        this.m_272253_(level, setter, random, config, pos.m_122173_(direction));
        this.m_272253_(level, setter, random, config, pos.m_121945_(side));
        this.m_272253_(level, setter, random, config, pos.m_122173_(direction));
        this.m_272253_(level, setter, random, config, pos.m_121945_(side));
        this.m_272253_(level, setter, random, config, pos.m_122173_(direction));

		pos = pivot.m_6630_(3).m_122032_();
		this.m_272253_(level, setter, random, config, pos);
		this.m_272253_(level, setter, random, config, pos.m_122175_(direction, 2));
		this.m_272253_(level, setter, random, config, pos.m_122173_(direction));
		this.m_272253_(level, setter, random, config, pos.m_122173_(direction));
    }

    @Override
    public int m_214116_(RandomSource random, int height, TreeConfiguration config) {
        // Returns 19 for every input and never reads random, height or config, which matches the
        // nineteen passes of the layer loop in m_213633_.
        return 19;
    }

    @Override
    protected boolean m_214203_(RandomSource random, int x, int y, int z, int range, boolean large) {
        // Cut off the corners of each foliage layer depending on its height
        return switch (y) {
            // The cases cover y from -15 to 3, the same span the loop in m_213633_ steps through.
            // Rows -11 to -4 fall to default and give false for every x and z. For example, at y =
            // 2 with x = 1 and z = 1, 2 > 1 gives true, while at y = -2 the same x and z give 2 >
            // 3, which is false.
            case -15, 0, 1 -> x + z > 2;
            case -14, -13, -12, -3, -2, -1 -> x + z > 3;
            case 2 -> x + z > 1;
            case 3 -> x + z > 0;
            default -> false;
        };
    }
}
