// Stand-in for Minecraft's Raid: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.raid;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;

public class Raid {
	private final int id;
	private final ServerLevel level;
	private final BlockPos center;

	public Raid(int id, ServerLevel level, BlockPos center) {
		this.id = id;
		this.level = level;
		this.center = center;
	}

	public int getNumGroups(Difficulty difficulty) {
		return switch (difficulty) {
			case EASY -> 3;
			case NORMAL -> 5;
			case HARD -> 7;
			default -> 0;
		};
	}

	public float getEnchantOdds() {
		Difficulty difficulty = this.level.getDifficulty();
		return difficulty == Difficulty.EASY ? 0.0F : difficulty == Difficulty.NORMAL ? 0.25F : difficulty == Difficulty.HARD ? 0.5F : 0.0F;
	}

	public enum RaiderType {
		/**
		 * Declares no constants, unlike Minecraft's RaiderType, which lists each raider kind with
		 * its wave counts.
		 */
		;

		private final Supplier<EntityType<? extends Raider>> entityType;
		private final int[] spawnsPerWaveBeforeBonus;

		RaiderType(Supplier<EntityType<? extends Raider>> entityType, int[] spawnsPerWave) {
			this.entityType = entityType;
			this.spawnsPerWaveBeforeBonus = spawnsPerWave;
		}
	}
}
