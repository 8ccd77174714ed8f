/*
 * Lays the trunk and branch logs of a giant ginkgo. The inherited GiantTrunkPlacer logic runs
 * first, and its attachment list is what m_213934_ returns. m_213934_ then adds logs from eight
 * start points around m_6630_(freeTreeHeight - 1) of pos, two per horizontal direction.
 * placeBranches repeats the same log pattern at four depths below each start point, and
 * placeLogIfFree places a log only when m_226184_ passes, with f_55923_ set from the direction's
 * axis.
 */
package net.fendarix.wab.tree;

import com.mojang.serialization.Codec;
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


	/**
	 * Hands the three int fields collected by m_70305_ to the constructor, whose parameter order
	 * must stay the same.
	 */
	public static final Codec<GiantGinkgoTrunkPlacer> CODEC =  RecordCodecBuilder.create(instance -> (
            (m_70305_(instance)).apply(instance, GiantGinkgoTrunkPlacer::new)
	));

    public GiantGinkgoTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        super(baseHeight, heightRandA, heightRandB);
    }

    @Override
    protected TrunkPlacerType<?> m_7362_() {
        return WabPlacers.Trunk.GIANT_GINKGO.get();
    }

	@Override
	public List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int freeTreeHeight, BlockPos pos, TreeConfiguration config) {
		// The parent call comes first, so its blocks reach blockSetter before any branch log. Its
		// list is returned unchanged after the branches are placed.
		final List<FoliagePlacer.FoliageAttachment> foliageAttachments = super.m_213934_(level, blockSetter, random, freeTreeHeight, pos, config);
		// For example, freeTreeHeight 20 gives the argument 19. Every start point below is a
		// m_122184_ offset on this one MutableBlockPos.
		BlockPos.MutableBlockPos top = pos.m_6630_(freeTreeHeight - 1).m_122032_();

		// Uses the same eight offsets, in the same order and with the same directions, as
		// applyRotatedBranches in the giant foliage placer. Each direction is passed to m_122173_
		// and also sets the log axis.
		placeBranches(level, blockSetter, random, top.m_122184_(0, 0, -1), config, Direction.NORTH);
		placeBranches(level, blockSetter, random, top.m_122184_(1, 0, 0), config, Direction.NORTH);

		placeBranches(level, blockSetter, random, top.m_122184_(1, 0, 1), config, Direction.EAST);
		placeBranches(level, blockSetter, random, top.m_122184_(0, 0, 1), config, Direction.EAST);

		placeBranches(level, blockSetter, random, top.m_122184_(-1, 0, 1), config, Direction.SOUTH);
		placeBranches(level, blockSetter, random, top.m_122184_(-1, 0, 0), config, Direction.SOUTH);

		placeBranches(level, blockSetter, random, top.m_122184_(-1, 0, -1), config, Direction.WEST);
		placeBranches(level, blockSetter, random, top.m_122184_(0, 0, -1), config, Direction.WEST);

		return foliageAttachments;
	}

	/**
	 * Makes 13 placement attempts per call, 104 across the eight calls: 2 from m_6625_(2) of top,
	 * 4 from m_6625_(5), 5 from m_6625_(9) and 2 from m_6625_(13). Every attempt gets the axis of
	 * direction, and each depth starts from its own m_122032_ of top.
	 */
	protected void placeBranches(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, BlockPos top, TreeConfiguration config, Direction direction) {
		BlockPos.MutableBlockPos pos = top.m_6625_(2).m_122032_();
		this.placeLogIfFree(level, blockSetter, random, pos, config, direction.m_122434_());
		this.placeLogIfFree(level, blockSetter, random, pos.m_122173_(direction), config, direction.m_122434_());

		pos = top.m_6625_(5).m_122032_();
		this.placeLogIfFree(level, blockSetter, random, pos, config, direction.m_122434_());
		this.placeLogIfFree(level, blockSetter, random, pos.m_7495_(), config, direction.m_122434_());
		this.placeLogIfFree(level, blockSetter, random, pos.m_122173_(direction), config, direction.m_122434_());
		this.placeLogIfFree(level, blockSetter, random, pos.m_122173_(direction), config, direction.m_122434_());

		pos = top.m_6625_(9).m_122032_();
		this.placeLogIfFree(level, blockSetter, random, pos, config, direction.m_122434_());
		this.placeLogIfFree(level, blockSetter, random, pos.m_7495_(), config, direction.m_122434_());
		this.placeLogIfFree(level, blockSetter, random, pos.m_122173_(direction), config, direction.m_122434_());
		this.placeLogIfFree(level, blockSetter, random, pos.m_122173_(direction), config, direction.m_122434_());
		this.placeLogIfFree(level, blockSetter, random, pos.m_122173_(direction), config, direction.m_122434_());

		pos = top.m_6625_(13).m_122032_();
		this.placeLogIfFree(level, blockSetter, random, pos, config, direction.m_122434_());
		this.placeLogIfFree(level, blockSetter, random, pos.m_122173_(direction), config, direction.m_122434_());
	}

	/**
	 * When m_226184_ returns false, only this position is skipped, and the later calls in
	 * placeBranches still try their own positions. Otherwise m_226175_ receives a function that
	 * sets f_55923_ to axis on the state it is given.
	 */
	protected void placeLogIfFree(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, BlockPos pos, TreeConfiguration config, Direction.Axis axis) {
		if (this.m_226184_(level, pos)) {
			this.m_226175_(level, blockSetter, random, pos, config, state -> state.m_61124_(RotatedPillarBlock.f_55923_, axis));
		}
	}
}
