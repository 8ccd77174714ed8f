/*
 * Supplies four sign block variants (standing, wall, ceiling hanging and wall hanging) that differ
 * from their base classes only in the block entity they create. Each constructor passes its
 * properties and wood type to super unchanged. Each m_142194_ override builds the entity from the
 * given position and state: the standing and wall variants create WabSignEntity, and the two
 * hanging variants create WabSignEntity.Hanging.
 */
package net.fendarix.wab.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.CeilingHangingSignBlock;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.WallHangingSignBlock;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.fendarix.wab.block.entity.WabSignEntity;

import org.lwjgl.system.NonnullDefault;

/**
 * The outer class holds no state or methods and only groups the four variants under one name.
 */
@NonnullDefault
public class WabSignBlock {
	public static class Standing extends StandingSignBlock {
		public Standing(Properties properties, WoodType type) {
			super(properties, type);
		}

		@Override
		public BlockEntity m_142194_(BlockPos pos, BlockState state) {
			return new WabSignEntity(pos, state);
		}
	}

	public static class Wall extends WallSignBlock {
		public Wall(Properties properties, WoodType type) {
			super(properties, type);
		}

		@Override
		public BlockEntity m_142194_(BlockPos pos, BlockState state) {
			return new WabSignEntity(pos, state);
		}
	}

	public static class Hanging extends CeilingHangingSignBlock {
		public Hanging(Properties properties, WoodType type) {
			super(properties, type);
		}

		/**
		 * Hanging variants must pair with WabSignEntity.Hanging, whose type is HANGING_SIGN;
		 * pairing them with the plain SIGN entity would mismatch the type.
		 */
		@Override
		public BlockEntity m_142194_(BlockPos pos, BlockState state) {
			return new WabSignEntity.Hanging(pos, state);
		}
	}

	public static class HangingWall extends WallHangingSignBlock {
		public HangingWall(Properties properties, WoodType type) {
			super(properties, type);
		}

		@Override
		public BlockEntity m_142194_(BlockPos pos, BlockState state) {
			return new WabSignEntity.Hanging(pos, state);
		}
	}
}
