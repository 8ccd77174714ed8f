// Stand-in for NeoForge's CommonHooks: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class CommonHooks {
	// No crop-growth listeners in the stand-in: the caller's own roll decides.
	public static boolean canCropGrow(Level level, BlockPos pos, BlockState state, boolean def) {
		return def;
	}

	public static void fireCropGrowPost(Level level, BlockPos pos, BlockState state) {
	}
}
