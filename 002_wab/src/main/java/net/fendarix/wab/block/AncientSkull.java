/*
 * Skull blocks drawn by an animated block entity, with one enum constant per beast supplying its
 * serialized name, block-entity type and two shapes. Each state stores a 16-step ROTATION and an
 * ON_WALL flag. Floor placement converts the player's yaw into a segment, and wall placement snaps
 * to a multiple of 4 facing away from the clicked face. getShape turns that value into quarter
 * turns of the wall shape. The codec stores only the type and the block properties, so the block
 * is rebuilt from those two values.
 */
package net.fendarix.wab.block;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.RotationSegment;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.fendarix.wab.block.entity.AncientSkullEntity;
import net.fendarix.wab.init.world.WabBlocks;

import org.jetbrains.annotations.Nullable;

public class AncientSkull extends BaseEntityBlock {
    public static final MapCodec<AncientSkull> CODEC = RecordCodecBuilder.mapCodec(
            ancientSkullTypeMapCodec -> ancientSkullTypeMapCodec
                    .group(
                            Type.CODEC.fieldOf("type").forGetter(AncientSkull::type),
                            propertiesCodec()
                    ).apply(ancientSkullTypeMapCodec, AncientSkull::new)
    );
    /**
     * One more than the value getMaxSegmentIndex() returns. It is passed as the count to both the rotate
     * and the mirror handling below.
     */
    public static final int ROTATIONS = RotationSegment.getMaxSegmentIndex() + 1;
    /**
     * Holds 0 to 15. Floor skulls can use any value, while wall placement sets only 0, 4, 8 or 12.
     */
    public static final IntegerProperty ROTATION = BlockStateProperties.ROTATION_16;
    /**
     * Set to true only when a side face is clicked. It makes getShape use the rotated wall shape
     * instead of the floor shape.
     */
    public static final BooleanProperty ON_WALL = BooleanProperty.create("on_wall");


    /**
     * Fixed per block instance. It decides the block-entity type, both shapes and the codec's
     * "type" field.
     */
    protected final Type type;

    public AncientSkull(Type type, BlockBehaviour.Properties properties) {
        super(properties);

        this.type = type;

        this.registerDefaultState(
                this.stateDefinition.any().setValue(ROTATION, 0).setValue(ON_WALL, false)
        );
    }

    @Nullable
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each skull's block entity is created with this block's type.
        return new AncientSkullEntity(this.type, pos, state);
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        if (state.getValue(ON_WALL)) {
            // Integer division groups the 16 steps into quarters. For example, ROTATION 6 gives 6
            // / 4 = 1, so 90 degrees and one quarter turn. Floor skulls skip this and use the
            // unrotated shape at any rotation.
            int rotation = (state.getValue(ROTATION) / 4) * 90;
            return this.type.getWallShape(rotation);
        }

        return this.type.shape;
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext placeContext) {
        // A top or bottom face places a free-standing skull that can face any of the 16 steps. A
        // side face places a wall skull.
        if (placeContext.getClickedFace().getAxis() == Direction.Axis.Y) {
            return this.defaultBlockState().setValue(ROTATION, RotationSegment.convertToSegment(placeContext.getRotation())).setValue(ON_WALL, false);
        } else {
            // Wall placement snaps to quarter turns. A value of 270 from toYRot() gives (int)
            // 3.0 * 4 = 12, and the shape code reads 12 back as 270.
            return this.defaultBlockState().setValue(ROTATION, (int) (placeContext.getClickedFace().getOpposite().toYRot() / 90f) * 4).setValue(ON_WALL, true);
        }
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rotation) {
        // ON_WALL is kept, and ROTATION moves by 4 per quarter turn, so a rotated wall skull's
        // getShape picks the next quarter turn of its wall shape.
        return state.setValue(ROTATION, rotation.rotate(state.getValue(ROTATION), ROTATIONS));
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirror) {
        return state.setValue(ROTATION, mirror.mirror(state.getValue(ROTATION), ROTATIONS));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(ROTATION, ON_WALL);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    public RenderShape getRenderShape(BlockState state) {
        // With this render shape, no block model is drawn; the block entity's renderer draws the
        // skull.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public boolean isPathfindable(BlockState state, PathComputationType type) {
        return false;
    }

    public Type type() {
        return type;
    }

    /**
     * Every floor shape rests on y = 0, and every wall shape reaches z = 16 before rotation.
     * getWallShape turns the wall shape from that unrotated position.
     */
    public enum Type implements StringRepresentable {
        SNIFFER("sniffer", WabBlocks.Entities.SNIFFER_SKULL,
                Block.box(2, 0, 2, 14, 14, 14),
                Block.box(2, 1, 0, 14, 14, 16)),

        EATER("eater", WabBlocks.Entities.EATER_SKULL,
                Block.box(0, 0, 0, 16, 16, 16),
                Block.box(0, 0, 0, 16, 16, 16)),

        WALKER("walker", WabBlocks.Entities.WALKER_SKULL,
                Block.box(0, 0, 0, 16, 16, 16),
                Block.box(0, 0, 0, 16, 16, 16)),

        CRUSHER("crusher", WabBlocks.Entities.CRUSHER_SKULL,
                Block.box(3, 0, 3, 13, 10, 13),
                Block.box(3, 3, 4, 13, 13, 16)),

        GLIDER("glider", WabBlocks.Entities.GLIDER_SKULL,
                Block.box(5, 0, 5, 11, 6, 11),
                Block.box(5, 5, 2, 11, 11, 16)),

        SOARER("soarer", WabBlocks.Entities.SOARER_SKULL,
                Block.box(3, 0, 3, 13, 11, 13),
                Block.box(3, 2, 0, 13, 13, 16)),

        CHARGER("charger", WabBlocks.Entities.CHARGER_SKULL,
                Block.box(2, 0, 2, 14, 13, 14),
                Block.box(2, 2, 1, 14, 15, 16)),

        SURFER("surfer", WabBlocks.Entities.SURFER_SKULL,
                Block.box(3, 0, 3, 13, 8, 13),
                Block.box(3, 4, 0, 13, 12, 16)),

        RAIDER("raider", WabBlocks.Entities.RAIDER_SKULL,
                Block.box(3, 0, 3, 13, 15, 13),
                Block.box(3, 3, 0, 13, 15, 16)),

        SNATCHER("snatcher", WabBlocks.Entities.SNATCHER_SKULL,
                Block.box(5, 0, 5, 11, 6, 11),
                Block.box(5, 5, 2, 11, 11, 16));

        /**
         * Reads and writes a type by its name field through getSerializedName, for example
         * "crusher".
         */
        public static final EnumCodec<Type> CODEC = StringRepresentable.fromEnum(Type::values);

        public final String name;
        /**
         * Stored as a Supplier, and nothing in this enum calls get(), so building the constants
         * does not resolve the type.
         */
        public final Supplier<BlockEntityType<AncientSkullEntity>> entity;
        public final VoxelShape shape;
        public final VoxelShape wallShape;

        Type(String name, Supplier<BlockEntityType<AncientSkullEntity>> entity, VoxelShape shape, VoxelShape wallShape) {
            this.name = name;
            this.entity = entity;
            this.shape = shape;
            this.wallShape = wallShape;
        }

        /**
         * The result is exact only for multiples of 90. A value of 180 applies rotate90 twice, and
         * any remainder below 90 is dropped by the integer division.
         */
        public VoxelShape getWallShape(int rotation) {
            var shape = this.wallShape;

            for (int i = 0; i < rotation / 90; i++) {
                shape = rotate90(shape);
            }

            return shape;
        }

        private static VoxelShape rotate90(VoxelShape shape) {
            VoxelShape rotated = Shapes.empty();
            for (AABB box : shape.toAabbs()) {
                // Maps each box with (x, z) to (1 - z, x) in block units. For example, a box
                // spanning z from 14/16 to 1 becomes one spanning x from 0 to 2/16.
                AABB newBox = new AABB(1.0 - box.maxZ, box.minY, box.minX, 1.0 - box.minZ, box.maxY, box.maxX);
                // The union keeps every part of a multi-box shape after the turn.
                rotated = Shapes.or(rotated, Shapes.create(newBox));
            }
            return rotated;
        }

        @Override
        public String getSerializedName() {
            return name;
        }
    }
}
