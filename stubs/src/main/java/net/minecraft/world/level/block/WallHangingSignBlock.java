// Stand-in for Minecraft's WallHangingSignBlock: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.world.level.block.state.properties.WoodType;

/**
 * Its block entity here is a plain SignBlockEntity; Minecraft makes a HangingSignBlockEntity.
 */
public class WallHangingSignBlock extends SignBlock {
	public static final MapCodec<WallHangingSignBlock> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(WoodType.CODEC.fieldOf("wood_type").forGetter(SignBlock::type), propertiesCodec()).apply(i, WallHangingSignBlock::new));

	public WallHangingSignBlock(WoodType type, Properties properties) {
		super(type, properties);
	}

	@Override
	public MapCodec<WallHangingSignBlock> codec() {
		return CODEC;
	}
}
