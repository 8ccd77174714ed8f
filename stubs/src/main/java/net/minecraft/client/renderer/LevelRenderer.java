// Stand-in for Minecraft's LevelRenderer: a plain replacement holding only the members this mod calls.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;

public class LevelRenderer {
	/** The stand-in has no light engine, so no light is known: 0 is sky and block light 0. */
	public static int getLightColor(BlockGetter level, BlockPos pos) {
		return 0;
	}
}
