// Stand-in for Minecraft's ParticleUtils: a plain replacement holding only the members this mod calls.
package net.minecraft.util;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.Level;

public class ParticleUtils {
	public static void spawnParticlesOnBlockFaces(Level level, BlockPos pos, ParticleOptions particle, IntProvider count) {
		for (Direction direction : Direction.values()) {
			int n = count.sample(level.random);
			for (int i = 0; i < n; i++) {
				double x = pos.getX() + 0.5 + direction.getStepX() * 0.55 + (direction.getStepX() == 0 ? level.random.nextDouble() - 0.5 : 0.0);
				double y = pos.getY() + 0.5 + direction.getStepY() * 0.55 + (direction.getStepY() == 0 ? level.random.nextDouble() - 0.5 : 0.0);
				double z = pos.getZ() + 0.5 + direction.getStepZ() * 0.55 + (direction.getStepZ() == 0 ? level.random.nextDouble() - 0.5 : 0.0);
				// Particles start still here; Minecraft gives each one a random speed.
				level.addParticle(particle, x, y, z, 0.0, 0.0, 0.0);
			}
		}
	}
}
