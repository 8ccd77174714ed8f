// Stand-in for Minecraft's PowderSnowBlock: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class PowderSnowBlock extends Block implements BucketPickup {
	public static final MapCodec<PowderSnowBlock> CODEC = simpleCodec(PowderSnowBlock::new);

	public PowderSnowBlock(Properties properties) {
		super(properties);
	}

	@Override
	public MapCodec<PowderSnowBlock> codec() {
		return CODEC;
	}

	@Override
	public ItemStack pickupBlock(@Nullable Player player, LevelAccessor level, BlockPos pos, BlockState state) {
		level.setBlock(pos, Blocks.AIR.defaultBlockState(), 11);
		return new ItemStack(Items.POWDER_SNOW_BUCKET);
	}

	@Override
	public Optional<SoundEvent> getPickupSound() {
		// No pickup sound here; Minecraft returns the powder snow bucket fill sound.
		return Optional.empty();
	}
}
