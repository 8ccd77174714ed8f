// Stand-in for Minecraft's LevelSimulatedReader: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level;

import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface LevelSimulatedReader {
	boolean isStateAtPosition(BlockPos pos, Predicate<BlockState> predicate);

	boolean isFluidAtPosition(BlockPos pos, Predicate<FluidState> predicate);
}
