/*
 * Pillar block that, when an AxeItem is used on it, returns a stripped form from WabBlocks. Four
 * source blocks are mapped: PETRIFIED_LOG, PETRIFIED_WOOD, GINKGO_LOG and GINKGO_WOOD, each to its
 * STRIPPED_ counterpart, with AXIS copied across. Every other item or state falls through to
 * RotatedPillarBlock's handling.
 */
package net.fendarix.wab.block;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.ItemAbility;
import net.fendarix.wab.init.world.WabBlocks;

import org.jetbrains.annotations.Nullable;

public class PetrifiedLog extends RotatedPillarBlock
{
    public PetrifiedLog(Properties pProperties)
    {
        super(pProperties);
    }

    @Override
    @Nullable
    public BlockState getToolModifiedState(BlockState state, UseOnContext context, ItemAbility itemAbility, boolean simulate)
    {
        // Only the held item's class decides. itemAbility and simulate do not change this branch.
        if (context.getItemInHand().getItem() instanceof AxeItem)
        {
            // The AXIS value is copied so the stripped block keeps its orientation.
            if (state.is(WabBlocks.PETRIFIED_LOG.get())) return WabBlocks.STRIPPED_PETRIFIED_LOG.get().defaultBlockState().setValue(AXIS, state.getValue(AXIS));
            // Every branch reads AXIS from the incoming state, so each matched block must have
            // that property.
            if (state.is(WabBlocks.PETRIFIED_WOOD.get())) return WabBlocks.STRIPPED_PETRIFIED_WOOD.get().defaultBlockState().setValue(AXIS, state.getValue(AXIS));
            // The ginkgo branches only match when this class is the block behind GINKGO_LOG or
            // GINKGO_WOOD, because this override runs only for states of this block.
            if (state.is(WabBlocks.GINKGO_LOG.get())) return WabBlocks.STRIPPED_GINKGO_LOG.get().defaultBlockState().setValue(AXIS, state.getValue(AXIS));
            if (state.is(WabBlocks.GINKGO_WOOD.get())) return WabBlocks.STRIPPED_GINKGO_WOOD.get().defaultBlockState().setValue(AXIS, state.getValue(AXIS));
        }
        // Non-axe items, and axes used on an unmatched state, get the superclass result, which may
        // be null for no change.
        return super.getToolModifiedState(state, context, itemAbility, simulate);
    }
}
