/*
 * Defines a brushable ice block that gets a SuspiciousIceEntity at each position to hold its
 * brushing progress and loot. In m_213897_ it first lets that entity decay its progress through
 * checkReset, then may turn itself into a falling block entity. When brushing completes, the
 * entity replaces the block with the turnsInto block passed to the constructor.
 */
package net.fendarix.wab.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BrushableBlock;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SuspiciousIce extends BrushableBlock {

    /**
     * turnsInto and both sounds are handed unchanged to BrushableBlock.
     */
    public SuspiciousIce(Block turnsInto, BlockBehaviour.Properties properties, SoundEvent brushingSound, SoundEvent brushingCompleteSound) {
        super(turnsInto, properties, brushingSound, brushingCompleteSound);
    }

    public void m_213897_(@NotNull BlockState blockstate, ServerLevel level, @NotNull BlockPos pos, @NotNull RandomSource source) {
        BlockEntity blockentity = level.m_7702_(pos);
        // A block entity of any other type is left alone, so progress decay applies only to this
        // mod's entity.
        if (blockentity instanceof SuspiciousIceEntity) {
            SuspiciousIceEntity suspicioussandblockentity = (SuspiciousIceEntity)blockentity;
            suspicioussandblockentity.checkReset();
        }

        // The block falls only when FallingBlock.m_53241_ accepts the state below it and the
        // position is at or above level.m_141937_().
        if (FallingBlock.m_53241_(level.m_8055_(pos.m_7495_())) && pos.m_123342_() >= level.m_141937_()) {
            FallingBlockEntity fallingblockentity = FallingBlockEntity.m_201971_(level, pos, blockstate);
            fallingblockentity.m_272001_();
        }
    }

    @Nullable
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState blockState) {
        return new SuspiciousIceEntity(pos, blockState);
    }
}
