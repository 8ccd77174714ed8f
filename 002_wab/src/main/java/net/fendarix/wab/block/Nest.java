/*
 * Implements a nest block that holds eggs of one kind, hatches them into baby mobs over time, and
 * can be made purely decorative. Right-clicking with an egg item picks the kind through
 * Egg.getByItem. More matching eggs raise COUNT, and a chisel sets IS_DECORATIVE. Each state
 * change made through level.setBlock reaches onRemove with the new state, which schedules the next
 * tick from that egg's hatchTicks, so placing an egg and each HATCH step re-arm the timer. tick
 * advances HATCH until it reaches 2, then spawns COUNT entities and empties the nest through
 * setEgg.
 */
package net.fendarix.wab.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.ParticleUtils;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.init.world.WabItems;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class Nest extends Block {
    public static final IntegerProperty HATCH = BlockStateProperties.HATCH;
    /**
     * COUNT ranges from 0 to 5. useItemOn only raises it while it is below the egg's maxCount, and
     * the largest maxCount here is 5 (CHICKEN).
     */
    public static final IntegerProperty COUNT = IntegerProperty.create("count", 0, 5);
    public static final EnumProperty<Nest.Egg> EGG = EnumProperty.create("egg", Nest.Egg.class);
    /**
     * When true, tick returns at once, so the eggs never crack or hatch.
     */
    public static final BooleanProperty IS_DECORATIVE = BooleanProperty.create("is_decorative");

    public Nest(Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(HATCH, 0).setValue(EGG, Egg.NONE).setValue(IS_DECORATIVE, false));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext placeContext) {
        // A placed nest always starts empty: no egg, count and hatch stage 0, not decorative.
        return this.defaultBlockState().setValue(COUNT, 0).setValue(HATCH, 0).setValue(EGG, Nest.Egg.NONE).setValue(IS_DECORATIVE, false);
    }

    /**
     * Each Egg shape already includes the 5-pixel-high nest base. NONE's own box is empty, so an
     * empty nest yields only the base.
     */
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return state.getValue(EGG).shape;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> blockStateBuilder) {
        blockStateBuilder.add(COUNT, HATCH, EGG, IS_DECORATIVE);
    }

    public boolean isDecorative(BlockState state) {
        return state.getValue(IS_DECORATIVE);
    }

    public int getHatchLevel(BlockState state) {
        return state.getValue(HATCH);
    }

    /**
     * HATCH goes 0, 1, 2, one step per scheduled tick. At 2 the next tick hatches instead of
     * advancing.
     */
    private boolean isReadyToHatch(BlockState state) {
        return getHatchLevel(state) == 2;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        ItemStack stackInHand = player.getItemInHand(hand);
        Nest.Egg egg = state.getValue(EGG);
        // An empty nest only starts when the held item matches an Egg constant. An empty hand
        // gives Items.AIR, which matches NONE first, so FAIL is returned.
        if (egg == Nest.Egg.NONE) {
            Nest.Egg newEgg = Nest.Egg.getByItem(stackInHand.getItem());
            if (newEgg != Nest.Egg.NONE) {
                // The flag is read before shrinking, because shrinking the last item leaves an
                // empty stack.
                boolean isDecorative = BeastEggBlock.isDecorative(stackInHand);
                if (!player.getAbilities().instabuild)
                    stackInHand.shrink(1);
                setEgg(state, level, pos, newEgg, isDecorative);
                level.playSound(player, pos, SoundEvents.METAL_PLACE, SoundSource.BLOCKS);
                // Crack particles only show on the client and only for eggs that can hatch.
                if (level.isClientSide && !isDecorative)
                    ParticleUtils.spawnParticlesOnBlockFaces(level, pos, ParticleTypes.EGG_CRACK, UniformInt.of(3, 6));
                return ItemInteractionResult.sidedSuccess(level.isClientSide());
            }
        } else {
            // Another egg needs the same item, room below maxCount and no cracking yet. For
            // example, a turtle nest at COUNT 3 takes one more (4 equals maxCount) and then
            // refuses. Beast eggs have maxCount 1, which setEgg's COUNT of 1 already fills.
            if (stackInHand.is(egg.item.get()) && state.getValue(COUNT) < egg.maxCount && state.getValue(HATCH) == 0) {
                if (!player.getAbilities().instabuild)
                    stackInHand.shrink(1);
                // Flag 2 sends the change to clients without neighbour updates. The state change
                // also passes through onRemove, which schedules the hatch tick again.
                level.setBlock(pos, state.setValue(COUNT, state.getValue(COUNT) + 1), 2);
                return ItemInteractionResult.sidedSuccess(level.isClientSide());
            }
            // A nest holding an egg can be chiselled once. This costs one durability point outside
            // creative mode.
            if (stackInHand.is(WabItems.CHISEL.get()) && ! isDecorative(state)) {
                if (!player.getAbilities().instabuild)
                    stackInHand.hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
                level.setBlock(pos, state.setValue(IS_DECORATIVE, true), 2);
                level.playSound(player, pos, SoundEvents.METAL_HIT, SoundSource.BLOCKS);
                if (level.isClientSide)
                    ParticleUtils.spawnParticlesOnBlockFaces(level, pos, ParticleTypes.WAX_ON, UniformInt.of(3, 6));
                return ItemInteractionResult.sidedSuccess(level.isClientSide());
            }
        }
        // Reached for a wrong item, a full or already cracking nest, or a nest that is already
        // decorative when chiselled.
        return ItemInteractionResult.FAIL;
    }

    @Override
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource source) {
        if (isDecorative(state)) return;
        if (!isReadyToHatch(state)) {
            // Each non-final step plays the crack sound at a pitch from 0.9 to 1.1. Its setBlock
            // then goes through onRemove, which schedules the next step.
            level.playSound(null, pos, SoundEvents.SNIFFER_EGG_CRACK, SoundSource.BLOCKS, 0.7f, 0.9f + source.nextFloat() * 0.2f);
            level.setBlock(pos, state.setValue(HATCH, getHatchLevel(state) + 1), 2);

        } else {
            level.playSound(null, pos, SoundEvents.SNIFFER_EGG_HATCH, SoundSource.BLOCKS, 0.7f, 0.9f + source.nextFloat() * 0.2f);
            // The nest is cleared before spawning. `state` is immutable and still holds the old
            // egg and COUNT, so the lines below read the values from before clearing. Clearing to
            // NONE schedules no further tick, because NONE's hatchTicks is 0.
            setEgg(state, level, pos, Nest.Egg.NONE, false);
            var entityType = state.getValue(EGG).entity.get();
            // Only NONE supplies a null entity type.
            if (entityType == null) return;
            // One baby spawns per egg at the block centre. For example, a turtle nest at COUNT 4
            // spawns four turtles, each facing a random yaw wrapped into -180..180.
            for (int i = 0; i < state.getValue(COUNT); i++) {
                LivingEntity entity = entityType.create(level);
                if (entity == null) continue;
                Vec3 pos2 = pos.getCenter();
                if (entity instanceof AgeableMob ageableMob)
                    ageableMob.setBaby(true);
                entity.moveTo(pos2.x(), pos2.y(), pos2.z(), Mth.wrapDegrees(level.random.nextFloat() * 360), 0.0F);
                level.addFreshEntity(entity);
            }
        }
    }

    @Override
    public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // If the new state is the same block, only this nest's state changed (egg added, HATCH
        // advanced, chiselled), so the tick for the new egg is scheduled. Otherwise the nest was
        // replaced, so its eggs drop and the parent cleanup runs.
        if (state.is(newState.getBlock())) {
            this.setHatchTick(newState.getValue(EGG), level, pos);
        } else {
            // Drops COUNT of the egg item at the block centre. An empty nest yields an AIR stack
            // of count 0.
            ItemEntity entity = new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, state.getValue(EGG).getItemStack(state.getValue(COUNT)));
            entity.setDefaultPickUpDelay();
            level.addFreshEntity(entity);
            super.onRemove(state, level, pos, newState, isMoving);
        }
    }

    /**
     * NONE resets every property and uses flag 3, which also notifies neighbours. Any other egg
     * starts at COUNT 1 with the given decorative flag and leaves HATCH untouched, which is 0 when
     * called on an empty nest.
     */
    public void setEgg(BlockState state, Level level, BlockPos pos, Egg egg, boolean decorative) {
        if (egg == Egg.NONE) {
            level.setBlock(pos, state.setValue(EGG, egg).setValue(COUNT, 0).setValue(HATCH, 0).setValue(IS_DECORATIVE, false), 3);
        } else {
            level.setBlock(pos, state.setValue(EGG, egg).setValue(COUNT, 1).setValue(IS_DECORATIVE, decorative), 2);
        }
    }

    /**
     * The delay is hatchTicks plus 0 to 299 random ticks. For example, SNIFFER waits 2200 to 2499
     * ticks per stage, so its three ticks (two cracks and the hatch) take about 6600 to 7497
     * ticks. NONE and CHICKEN have hatchTicks 0 and never get a tick here.
     */
    protected void setHatchTick(Nest.Egg egg, Level level, BlockPos pos) {
        if (egg.hatchTicks > 0) {
            level.scheduleTick(pos, this, egg.hatchTicks + level.random.nextInt(300));
        }
    }

    /**
     * Returning false tells mob pathfinding never to treat the nest as passable, for any
     * computation type.
     */
    protected boolean isPathfindable(BlockState state, PathComputationType pathComputationType) {
        return false;
    }

    /**
     * Each constant pairs an egg item with a nest shape, a capacity, a per-stage delay and the
     * entity it hatches. Its serialized name is what the EGG property stores.
     */
    public enum Egg implements StringRepresentable {
        //name, item, shape, maxCount, hatchTicks, entity
        NONE("none", () -> Items.AIR, Block.box(0, 0, 0, 0, 0, 0), 0, 0, () -> null),
        /**
         * The suppliers defer item and entity registry lookups until get() is called, not when the
         * enum initialises.
         */
        CHICKEN("chicken", () -> Items.EGG, Block.box(3.0, 0.0, 3.0, 13.0, 9.0, 13.0), 5, 0, () -> EntityType.CHICKEN),
        TURTLE("turtle", () -> Items.TURTLE_EGG, Block.box(3.0, 0.0, 3.0, 13.0, 9.0, 13.0), 4, 12000, () -> EntityType.TURTLE),
        SNIFFER("sniffer", () -> Items.SNIFFER_EGG, Block.box(1.0, 0.0, 2.0, 15.0, 16.0, 14.0), 1, 2200, () -> EntityType.SNIFFER),
        EATER("eater", () -> WabBlocks.EATER_EGG.get().asItem(), BeastEggBlock.EATER_EGG_SHAPE, 1, 2200, WabEntities.EATER::get),
        WALKER("walker",() -> WabBlocks.WALKER_EGG.get().asItem(), BeastEggBlock.WALKER_EGG_SHAPE, 1, 2200, WabEntities.WALKER::get),
        CRUSHER("crusher",() -> WabBlocks.CRUSHER_EGG.get().asItem(), BeastEggBlock.CRUSHER_EGG_SHAPE, 1, 2200, WabEntities.CRUSHER::get),
        GLIDER("glider",() -> WabBlocks.GLIDER_EGG.get().asItem(), BeastEggBlock.GLIDER_EGG_SHAPE, 1, 2200, WabEntities.GLIDER::get),
        SOARER("soarer",() -> WabBlocks.SOARER_EGG.get().asItem(), BeastEggBlock.SOARER_EGG_SHAPE, 1, 2200, WabEntities.SOARER::get),
        SURFER("surfer",() -> WabBlocks.SURFER_EGG.get().asItem(), BeastEggBlock.SURFER_EGG_SHAPE, 1, 2200, WabEntities.SURFER::get),
        CHARGER("charger",() -> WabBlocks.CHARGER_EGG.get().asItem(), BeastEggBlock.CHARGER_EGG_SHAPE, 1, 2200, WabEntities.CHARGER::get),
        RAIDER("raider",() -> WabBlocks.RAIDER_EGG.get().asItem(), BeastEggBlock.RAIDER_EGG_SHAPE, 1, 2200, WabEntities.RAIDER::get),
        SNATCHER("snatcher",() -> WabBlocks.SNATCHER_EGG.get().asItem(), BeastEggBlock.SNATCHER_EGG_SHAPE, 1, 2200, WabEntities.SNATCHER::get);


        /**
         * This instance field is initialised before the constructor body runs, so the constructor
         * can union it with each egg's shape.
         */
        public final VoxelShape NEST_SHAPE = Block.box(0.0, 0.0, 0.0, 16.0, 5.0, 16.0);

        private final String name;
        public final Supplier<Item> item;
        public final VoxelShape shape;
        public final int maxCount;
        public final int hatchTicks;
        public final Supplier<EntityType<? extends LivingEntity>> entity;

        Egg(String name, Supplier<Item> egg, VoxelShape shape, int maxCount, int hatchTicks, Supplier<EntityType<? extends LivingEntity>> entity) {
            this.name = name;
            this.item = egg;
            this.shape = Shapes.or(NEST_SHAPE, shape);
            this.maxCount = maxCount;
            this.hatchTicks = hatchTicks;
            this.entity = entity;
        }

        public static Egg getByItem(Item item) {
            // A linear search that returns the first constant whose item matches, falling back to
            // NONE.
            for (Egg egg : values())
                if (egg.item.get() == item) return egg;
            return NONE;
        }

        public ItemStack getItemStack(int count) {
            return new ItemStack(item.get(), count);
        }

        public String toString() {
            return name;
        }

        @Override
        public String getSerializedName() {
            return name;
        }
    }
}
