// Stand-in for Minecraft's WallSignBlock: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.world.level.block.state.properties.WoodType;

public class WallSignBlock extends SignBlock {
	public static final MapCodec<WallSignBlock> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(WoodType.CODEC.fieldOf("wood_type").forGetter(SignBlock::type), propertiesCodec()).apply(i, WallSignBlock::new));

	public WallSignBlock(WoodType type, Properties properties) {
		super(type, properties);
	}

	@Override
	public MapCodec<WallSignBlock> codec() {
		return CODEC;
	}
}
