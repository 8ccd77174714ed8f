/*
 * Sign block entities bound to the mod's own registered types: the outer class uses
 * WabBlocks.Entities.SIGN and the nested Hanging class uses HANGING_SIGN. Each passes its type to
 * the SignBlockEntity constructor and returns that same type from m_58903_, so the two reported
 * types always agree.
 */
package net.fendarix.wab.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.fendarix.wab.init.world.WabBlocks;

import org.jetbrains.annotations.NotNull;

public class WabSignEntity extends SignBlockEntity {
	public WabSignEntity(BlockPos pos, BlockState state) {
		super(WabBlocks.Entities.SIGN.get(), pos, state);
	}

	@Override
	public @NotNull BlockEntityType<?> m_58903_() {
		return WabBlocks.Entities.SIGN.get();
	}

	/**
	 * Extends SignBlockEntity directly rather than the outer class, so it never inherits the SIGN
	 * type.
	 */
	public static class Hanging extends SignBlockEntity {
		public Hanging(BlockPos pos, BlockState state) {
			super(WabBlocks.Entities.HANGING_SIGN.get(), pos, state);
		}

		/**
		 * These fixed values, 9 here and 60 below, replace the inherited ones for hanging signs
		 * only.
		 */
		@Override
		public int m_245065_() {
			return 9;
		}

		@Override
		public int m_245123_() {
			return 60;
		}

		@Override
		public @NotNull BlockEntityType<?> m_58903_() {
			return WabBlocks.Entities.HANGING_SIGN.get();
		}
	}
}
