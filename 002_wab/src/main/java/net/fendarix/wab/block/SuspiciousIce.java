/*
 * Implements a brushable ice block with a block entity. Each instance stores the block it turns
 * into, the sounds for brushing and for finishing, and a DUSTED stage in its state. Placement and
 * every neighbour shape update schedule a tick two ticks later. That tick asks the
 * SuspiciousIceEntity at the position to checkReset. CODEC encodes and decodes the block from its
 * three fields plus block properties, reading them back through the getters.
 */
package net.fendarix.wab.block;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.fendarix.wab.block.entity.SuspiciousIceEntity;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class SuspiciousIce extends BaseEntityBlock {
    /**
     * The three fields are resolved by registry name under turns_into, brush_sound and
     * brush_completed_sound. The apply lambda reorders them to fit the constructor, which takes
     * the properties second.
     */
    public static final MapCodec<SuspiciousIce> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            BuiltInRegistries.BLOCK.byNameCodec().fieldOf("turns_into").forGetter(SuspiciousIce::getTurnsInto),
            BuiltInRegistries.SOUND_EVENT.byNameCodec().fieldOf("brush_sound").forGetter(SuspiciousIce::getBrushSound),
            BuiltInRegistries.SOUND_EVENT.byNameCodec().fieldOf("brush_completed_sound").forGetter(SuspiciousIce::getBrushCompletedSound),
            propertiesCodec()
            ).apply(i, (turnsInto, brushSound, brushCompletedSound, properties) -> new SuspiciousIce(turnsInto, properties, brushSound, brushCompletedSound))
    );

    /**
     * Both the default state and placement start this stage at 0.
     */
    private static final IntegerProperty DUSTED = BlockStateProperties.DUSTED;
    private final Block turnsInto;
    private final SoundEvent brushSound;
    private final SoundEvent brushCompletedSound;


    public SuspiciousIce(Block block, Properties properties, SoundEvent brush, SoundEvent completeBrush) {
        super(properties);
        this.turnsInto = block;
        this.brushSound = brush;
        this.brushCompletedSound = completeBrush;
        this.registerDefaultState(this.stateDefinition.any().setValue(DUSTED, 0));
    }

    @Override
    protected MapCodec<SuspiciousIce> codec() {
        return CODEC;
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext placeContext) {
        return this.defaultBlockState().setValue(DUSTED, 0);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> stateBuilder) {
        stateBuilder.add(DUSTED);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        // Schedules the first reset check two ticks after placement, without calling the parent.
        level.scheduleTick(pos, this, 2);
    }

    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState oldState, LevelAccessor levelAccessor, BlockPos pos, BlockPos neighborPos) {
        // Re-arms the reset check after each neighbour change, while still returning the parent's
        // result so this update leaves the shape handling unchanged.
        levelAccessor.scheduleTick(pos, this, 2);
        return super.updateShape(state, direction, oldState, levelAccessor, pos, neighborPos);
    }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource source) {
        BlockEntity blockEntity = level.getBlockEntity(pos);
        // Does nothing if the block entity at the position is missing or of another type.
        if (blockEntity instanceof SuspiciousIceEntity suspiciousIceEntity) {
            suspiciousIceEntity.checkReset();
        }
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState blockState) {
        // Each placed block gets its own entity, which carries the brushing state.
        return new SuspiciousIceEntity(pos, blockState);
    }

    /**
     * These getters also serve as the codec's field getters when encoding.
     */
    public Block getTurnsInto(){
        return turnsInto;
    }

    public SoundEvent getBrushSound(){
        return brushSound;
    }

    public SoundEvent getBrushCompletedSound(){
        return brushCompletedSound;
    }
}
