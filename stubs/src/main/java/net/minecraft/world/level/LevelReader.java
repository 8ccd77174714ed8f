// Stand-in for Minecraft's LevelReader: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.phys.AABB;

public interface LevelReader extends BlockGetter {
	boolean isClientSide();

	RegistryAccess registryAccess();

	Holder<Biome> getBiome(BlockPos pos);

	int getMinBuildHeight();

	int getRawBrightness(BlockPos pos, int darkening);

	boolean isUnobstructed(Entity entity);

	boolean noCollision(Entity entity, AABB box);

	default boolean isEmptyBlock(BlockPos pos) {
		return getBlockState(pos).isAir();
	}

	default boolean isWaterAt(BlockPos pos) {
		return getFluidState(pos).is(net.minecraft.world.level.material.Fluids.WATER);
	}

	default boolean isAreaLoaded(BlockPos center, int range) {
		// Always true in this stub; the game checks that the chunks in range are loaded.
		return true;
	}
}
