/*
 * Sign block entities tied to the mod's own registered types, a standard sign and a nested hanging
 * sign, each passing its type to the base constructor and also returning that same type from
 * getType.
 */
package net.fendarix.wab.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.fendarix.wab.init.world.WabBlocks;

import org.jetbrains.annotations.NotNull;

public class WabSignEntity extends SignBlockEntity
{
    public WabSignEntity(BlockPos pos, BlockState state) {super(WabBlocks.Entities.SIGN.get(), pos, state);}

    @Override
    public @NotNull BlockEntityType<?> getType() {return WabBlocks.Entities.SIGN.get();}

    public static class Hanging extends SignBlockEntity
    {
        public Hanging(BlockPos pos, BlockState state) {super(WabBlocks.Entities.HANGING_SIGN.get(), pos, state);}

        /**
         * Hanging sign text uses a line height of 9 units and lines at most 60 units wide.
         */
        @Override
        public int getTextLineHeight() {return 9;}

        @Override
        public int getMaxTextLineWidth() {return 60;}

        @Override
        public @NotNull BlockEntityType<?> getType() {return WabBlocks.Entities.HANGING_SIGN.get();}
    }
}
