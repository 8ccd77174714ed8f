/*
 * Tracks the brushing of one suspicious ice block and the item it yields. Each accepted brush
 * stroke raises brushCount and mirrors the progress into the DUSTED block state. Ten strokes drop
 * the item and replace the block, and checkReset lowers the count again once strokes stop. The
 * item comes lazily from a loot table: the table key and seed are stored until the first counted
 * stroke or the drop unpacks them into a single stack, after which only that stack is saved.
 * Update tags send the item and the hit face to clients.
 */
package net.fendarix.wab.block.entity;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.fendarix.wab.block.SuspiciousIce;
import net.fendarix.wab.init.world.WabBlocks;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jetbrains.annotations.NotNull;

public class SuspiciousIceEntity extends BlockEntity {
    private static final Logger LOGGER = LogManager.getLogger();
    private static final String LOOT_TABLE_TAG = "LootTable";
    private static final String LOOT_TABLE_SEED_TAG = "LootTableSeed";
    private static final String HIT_DIRECTION_TAG = "hit_direction";
    private static final String ITEM_TAG = "item";
    private static final int BRUSH_COOLDOWN_TICKS = 10;
    private static final int BRUSH_RESET_TICKS = 40;
    private static final int REQUIRED_BRUSHES_TO_BREAK = 10;
    /**
     * Number of counted strokes, from 0 up to 10; once strokes stop, checkReset lowers it by 2 per
     * step.
     */
    private int brushCount;
    /**
     * Game tick from which checkReset may start lowering brushCount; every brush call pushes it 40
     * ticks ahead.
     */
    private long brushCountResetsAtTick;
    /**
     * Earliest tick at which the next stroke counts; strokes before it only extend the reset
     * deadline.
     */
    private long coolDownEndsAtTick;
    private ItemStack item = ItemStack.EMPTY;
    @Nullable
    private Direction hitDirection;
    @Nullable
    private ResourceKey<LootTable> lootTable;
    private long lootTableSeed;

    public SuspiciousIceEntity(BlockPos pos, BlockState state) {
        super(WabBlocks.Entities.SUSPICIOUS_ICE.get(), pos, state);
    }

    public boolean brush(long tick, Player player, Direction direction) {
        // Only the first stroke sets the face, so strokes from other sides do not move the drop
        // point until checkReset clears it.
        if (this.hitDirection == null) {
            this.hitDirection = direction;
        }

        // This runs before the cooldown check, so even ignored strokes hold off decay; strokes at
        // ticks 100 and 105 leave the deadline at 145.
        this.brushCountResetsAtTick = tick + 40L;
        // Strokes count only on the server and at least 10 ticks apart; a counted stroke at tick
        // 100 means the next one can count from tick 110.
        if (tick >= this.coolDownEndsAtTick && this.level instanceof ServerLevel) {
            this.coolDownEndsAtTick = tick + 10L;
            // The loot is rolled on the first counted stroke; later calls find lootTable null and
            // do nothing.
            this.unpackLootTable(player);
            int oldCompletionState = this.getCompletionState();
            ++this.brushCount;
            // The tenth counted stroke finishes the block, and returning true tells the caller
            // that brushing is done.
            if (this.brushCount >= 10) {
                this.brushingCompleted(player);
                return true;
            } else {
                // Schedules a block tick 40 ticks ahead, when the deadline set above will have
                // passed and decay can begin.
                this.level.scheduleTick(this.getBlockPos(), this.getBlockState().getBlock(), 40);
                int newCompletionState = this.getCompletionState();
                // DUSTED is rewritten only when the stage changes; for example, going from 2 to 3
                // strokes moves the stage from 1 to 2.
                if (oldCompletionState != newCompletionState) {
                    BlockState blockstate = this.getBlockState();
                    BlockState blockstate1 = (BlockState)blockstate.setValue(BlockStateProperties.DUSTED, newCompletionState);
                    this.level.setBlock(this.getBlockPos(), blockstate1, 3);
                }

                return false;
            }
        } else {
            return false;
        }
    }

    public void unpackLootTable(Player player) {
        // The roll is skipped client-side, when there is no server, or once the table has been
        // unpacked, so it happens at most once per stored table.
        if (this.lootTable != null && this.level != null && !level.isClientSide() && this.level.getServer() != null) {
            LootTable loottable = this.level.getServer().reloadableRegistries().getLootTable(this.lootTable);
            if (player instanceof ServerPlayer) {
                // The GENERATE_LOOT trigger fires only for server players.
                CriteriaTriggers.GENERATE_LOOT.trigger((ServerPlayer)player, this.lootTable);
            }

            // The roll uses the chest parameter set, with the block centre as origin and the
            // brushing player's luck, so player must not be null here.
            LootParams lootParams = new LootParams.Builder((ServerLevel)this.level)
                    .withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(this.worldPosition))
                    .withLuck(player.getLuck())
                    .withParameter(LootContextParams.THIS_ENTITY, player)
                    .create(LootContextParamSets.CHEST);
            // Passing the stored seed makes the roll repeatable for a given table and seed.
            ObjectArrayList<ItemStack> loot = loottable.getRandomItems(lootParams, this.lootTableSeed);
            // The block holds one stack: empty loot leaves it empty, and any stacks beyond the
            // first are logged and discarded.
            ItemStack itemStack = switch (loot.size()) {
                case 0 -> ItemStack.EMPTY;
                case 1 -> loot.get(0);
                default -> {
                    LOGGER.warn("Expected max 1 loot from loot table " + this.lootTable + " got " + loot.size());
                    yield loot.get(0);
                }
            };
            this.item = itemStack;
            // Clearing the key marks the loot as unpacked and makes saveAdditional store the item
            // instead; setChanged flags the change to be saved.
            this.lootTable = null;
            this.setChanged();
        }
    }

    private void brushingCompleted(Player player) {
        if (this.level != null && this.level.getServer() != null) {
            // The content drops before the block is replaced, while this entity still holds the
            // item.
            this.dropContent(player);
            BlockState blockstate = this.getBlockState();
            // Fires level event 3008 with the id of the current state at this position.
            this.level.levelEvent(3008, this.getBlockPos(), Block.getId(blockstate));
            Block block1;
            // Becomes the suspicious ice's turnsInto block; other block types fall back to
            // Blocks.AIR.
            if (this.getBlockState().getBlock() instanceof SuspiciousIce suspiciousIce) {
                block1 = suspiciousIce.getTurnsInto();
            } else {
                block1 = Blocks.AIR;
            }

            this.level.setBlock(this.worldPosition, block1.defaultBlockState(), 3);
        }
    }

    private void dropContent(Player player) {
        if (this.level != null && this.level.getServer() != null) {
            this.unpackLootTable(player);
            if (!this.item.isEmpty()) {
                // For an item width w, x = bx + 0.5 * (1 - w) + w / 2 = bx + 0.5, so the drop is
                // centred horizontally on the neighbouring block; z works the same way, and y sits
                // half a block plus half the item height above that block's base.
                double horizontalCenter = EntityType.ITEM.getWidth();
                double d1 = 1.0 - horizontalCenter;
                double d2 = horizontalCenter / 2.0;
                // With no recorded face, the item appears in the block above.
                Direction direction = Objects.requireNonNullElse(this.hitDirection, Direction.UP);
                BlockPos blockpos = this.worldPosition.relative(direction, 1);
                double d3 = blockpos.getX() + 0.5 * d1 + d2;
                double d4 = blockpos.getY() + 0.5 + EntityType.ITEM.getHeight() / 2.0F;
                double d5 = blockpos.getZ() + 0.5 * d1 + d2;
                // nextInt(21) + 10 gives 10 to 30, and split hands the new entity that many items,
                // or the whole stack if it is smaller.
                ItemEntity itementity = new ItemEntity(this.level, d3, d4, d5, this.item.split(this.level.random.nextInt(21) + 10));
                // Zero motion keeps the item where it was placed, so it does not scatter.
                itementity.setDeltaMovement(Vec3.ZERO);
                this.level.addFreshEntity(itementity);
                this.item = ItemStack.EMPTY;
            }
        }
    }

    public void checkReset() {
        if (this.level != null) {
            // Decay starts only after the deadline has passed, and each step removes two strokes;
            // for example, a count going 7, 5, 3, 1, 0 moves DUSTED through stages 3, 2, 2, 1, 0.
            if (this.brushCount != 0 && this.level.getGameTime() >= this.brushCountResetsAtTick) {
                int oldCompletionState = this.getCompletionState();
                this.brushCount = Math.max(0, this.brushCount - 2);
                int newCompletionState = this.getCompletionState();
                if (oldCompletionState != newCompletionState) {
                    this.level.setBlock(this.getBlockPos(), (BlockState)this.getBlockState().setValue(BlockStateProperties.DUSTED, newCompletionState), 3);
                }

                int resetDelay = 4;
                // Each later decay step comes 4 ticks after the previous one, not 40.
                this.brushCountResetsAtTick = this.level.getGameTime() + 4L;
            }

            // With no strokes left, the run is forgotten, so the next stroke picks a new face and
            // has no cooldown.
            if (this.brushCount == 0) {
                this.hitDirection = null;
                this.brushCountResetsAtTick = 0L;
                this.coolDownEndsAtTick = 0L;
            } else {
                // Otherwise another tick is scheduled for the ticks remaining until the deadline,
                // so decay continues without further strokes.
                this.level.scheduleTick(this.getBlockPos(), this.getBlockState().getBlock(), (int)(this.brushCountResetsAtTick - this.level.getGameTime()));
            }
        }

    }

    private boolean tryLoadLootTable(CompoundTag tag) {
        // Type 8 is the NBT string tag; a missing seed reads as 0.
        if (tag.contains("LootTable", 8)) {
            this.lootTable = ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.parse(tag.getString("LootTable")));
            this.lootTableSeed = tag.getLong("LootTableSeed");
            return true;
        } else {
            return false;
        }
    }

    private boolean trySaveLootTable(CompoundTag tag) {
        if (this.lootTable == null) {
            return false;
        } else {
            tag.putString("LootTable", this.lootTable.location().toString());
            // A zero seed is left out of the tag, and it loads back as 0 because getLong returns 0
            // for a missing key.
            if (this.lootTableSeed != 0L) {
                tag.putLong("LootTableSeed", this.lootTableSeed);
            }

            return true;
        }
    }

    @Override
    @NotNull
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Client sync carries the hit face as its ordinal, plus the item; the loot table stays on
        // the server.
        CompoundTag tag = super.getUpdateTag(registries);
        if (this.hitDirection != null) {
            tag.putInt("hit_direction", this.hitDirection.ordinal());
        }

        tag.put("item", this.item.saveOptional(registries));
        return tag;
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // The packet is built from getUpdateTag, so clients receive the same fields.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    public void loadAdditional(@NotNull CompoundTag tag, HolderLookup.Provider registries) {
        // An item is read only when no pending loot table was found, matching saveAdditional,
        // which writes one or the other.
        if (!this.tryLoadLootTable(tag) && tag.contains("item")) {
            this.item = ItemStack.parseOptional(registries, tag.getCompound("item"));
        }

        if (tag.contains("hit_direction")) {
            // The face is stored as an ordinal, so the value must be a valid index into
            // Direction.values().
            this.hitDirection = Direction.values()[tag.getInt("hit_direction")];
        }

    }

    protected void saveAdditional(@NotNull CompoundTag tag, HolderLookup.Provider registries) {
        // A pending loot table is saved in place of the item; once the table has been unpacked,
        // the item is saved.
        if (!this.trySaveLootTable(tag)) {
            tag.put("item", this.item.saveOptional(registries));
        }

    }

    /**
     * The stored table replaces whatever item is held when it is unpacked on the first counted
     * stroke or on the drop.
     */
    public void setLootTable(ResourceKey<LootTable> lootTable, long lootTableSeed) {
        this.lootTable = lootTable;
        this.lootTableSeed = lootTableSeed;
    }

    private int getCompletionState() {
        // Maps strokes to DUSTED stages: 0 strokes gives 0, 1 to 2 give 1, 3 to 5 give 2, and 6 or
        // more give 3.
        if (this.brushCount == 0) {
            return 0;
        } else if (this.brushCount < 3) {
            return 1;
        } else {
            return this.brushCount < 6 ? 2 : 3;
        }
    }

    @Nullable
    public Direction getHitDirection() {
        return this.hitDirection;
    }

    public ItemStack getItem() {
        return this.item;
    }
}
