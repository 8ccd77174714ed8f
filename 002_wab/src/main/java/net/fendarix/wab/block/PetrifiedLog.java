package net.fendarix.wab.block;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;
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
    public BlockState getToolModifiedState(BlockState state, UseOnContext context, ToolAction toolAction, boolean simulate)
    {
        // Only the held item's class decides. toolAction and simulate do not change this branch.
        if (context.m_43722_().m_41720_() instanceof AxeItem)
        {
            // Axis f_55923_ is copied so the stripped block keeps its orientation.
            if (state.m_60713_(WabBlocks.PETRIFIED_LOG.get())) return WabBlocks.STRIPPED_PETRIFIED_LOG.get().m_49966_().m_61124_(f_55923_, state.m_61143_(f_55923_));
            if (state.m_60713_(WabBlocks.PETRIFIED_WOOD.get())) return WabBlocks.STRIPPED_PETRIFIED_WOOD.get().m_49966_().m_61124_(f_55923_, state.m_61143_(f_55923_));
        }
        // Other items and other blocks fall through to super, which may return null.
        return super.getToolModifiedState(state, context, toolAction, simulate);
    }
}
