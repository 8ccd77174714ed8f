// Stand-in for Minecraft's SignBlockEntity: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SignBlockEntity extends BlockEntity {
	public SignBlockEntity(BlockPos pos, BlockState blockState) {
		this(BlockEntityType.SIGN, pos, blockState);
	}

	public SignBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
		super(type, pos, blockState);
	}

	public int getTextLineHeight() {
		return 10;
	}

	public int getMaxTextLineWidth() {
		return 90;
	}
}
