// Stand-in for Minecraft's BrushableBlock: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BrushableBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Lacks the game's falling behaviour: placing it schedules no tick, it never drops like sand or
 * gravel, and it shows no dust particles.
 */
public class BrushableBlock extends BaseEntityBlock {
	public static final MapCodec<BrushableBlock> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
			BuiltInRegistries.BLOCK.byNameCodec().fieldOf("turns_into").forGetter(BrushableBlock::getTurnsInto),
			BuiltInRegistries.SOUND_EVENT.byNameCodec().fieldOf("brush_sound").forGetter(BrushableBlock::getBrushSound),
			BuiltInRegistries.SOUND_EVENT.byNameCodec().fieldOf("brush_completed_sound").forGetter(BrushableBlock::getBrushCompletedSound),
			propertiesCodec()
	).apply(i, BrushableBlock::new));
	public static final IntegerProperty DUSTED = BlockStateProperties.DUSTED;
	private final Block turnsInto;
	private final SoundEvent brushSound;
	private final SoundEvent brushCompletedSound;

	public BrushableBlock(Block turnsInto, SoundEvent brushSound, SoundEvent brushCompletedSound, Properties properties) {
		super(properties);
		this.turnsInto = turnsInto;
		this.brushSound = brushSound;
		this.brushCompletedSound = brushCompletedSound;
		this.registerDefaultState(this.stateDefinition.any().setValue(DUSTED, 0));
	}

	@Override
	public MapCodec<BrushableBlock> codec() {
		return CODEC;
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(DUSTED);
	}

	@Override
	protected RenderShape getRenderShape(BlockState state) {
		return RenderShape.MODEL;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new BrushableBlockEntity(pos, state);
	}

	public Block getTurnsInto() {
		return turnsInto;
	}

	public SoundEvent getBrushSound() {
		return brushSound;
	}

	public SoundEvent getBrushCompletedSound() {
		return brushCompletedSound;
	}
}
