// Stand-in for Minecraft's StandingSignBlock: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.world.level.block.state.properties.WoodType;

public class StandingSignBlock extends SignBlock {
	public static final MapCodec<StandingSignBlock> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(WoodType.CODEC.fieldOf("wood_type").forGetter(SignBlock::type), propertiesCodec()).apply(i, StandingSignBlock::new));

	public StandingSignBlock(WoodType type, Properties properties) {
		super(type, properties);
	}

	@Override
	public MapCodec<StandingSignBlock> codec() {
		return CODEC;
	}
}
