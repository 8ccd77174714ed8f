package net.fendarix.wab.block;

import com.mojang.logging.LogUtils;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BrushableBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;

/**
 * One block's brush progress and its loot, held either as an unrolled loot table or as an already
 * rolled item.
 */
public class SuspiciousIceEntity extends BlockEntity {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final String LOOT_TABLE_TAG = "LootTable";
    private static final String LOOT_TABLE_SEED_TAG = "LootTableSeed";
    private static final String HIT_DIRECTION_TAG = "hit_direction";
    private static final String ITEM_TAG = "item";
    /**
     * brush repeats these values as literals; keep both in step.
     */
    private static final int BRUSH_COOLDOWN_TICKS = 10;
    private static final int BRUSH_RESET_TICKS = 40;
    private static final int REQUIRED_BRUSHES_TO_BREAK = 10;
    private int brushCount;
    private long brushCountResetsAtTick;
    private long coolDownEndsAtTick;
    private ItemStack item = ItemStack.f_41583_;
    @Nullable
    private Direction hitDirection;
    @Nullable
    private ResourceLocation lootTable;
    private long lootTableSeed;

    public SuspiciousIceEntity(BlockPos pos, BlockState state) {
        super(BlockEntityType.f_271323_, pos, state);
    }

    public boolean brush(long tick, Player player, Direction direction) {
        // The first brush fixes the face the loot drops from. It clears only when brushCount
        // returns to 0.
        if (this.hitDirection == null) {
            this.hitDirection = direction;
        }

        // Pushed back on every call, even during cooldown, so steady brushing never decays.
        this.brushCountResetsAtTick = tick + 40L;
        // Progress counts at most once per 10 ticks, and only on the server.
        if (tick >= this.coolDownEndsAtTick && this.f_58857_ instanceof ServerLevel) {
            this.coolDownEndsAtTick = tick + 10L;
            // Rolls the loot on the first counted brush, so the item exists before completion.
            this.unpackLootTable(player);
            int oldCompletionState = this.getCompletionState();
            ++this.brushCount;
            // The tenth brush completes. The stage changes at 1, 3 and 6 brushes.
            if (this.brushCount >= 10) {
                this.brushingCompleted(player);
                return true;
            } else {
                // Schedules the block tick in 40 ticks, when checkReset may start decaying
                // progress.
                this.f_58857_.m_186460_(this.m_58899_(), this.m_58900_().m_60734_(), 40);
                int newCompletionState = this.getCompletionState();
                // The block state is rewritten only on a stage change.
                if (oldCompletionState != newCompletionState) {
                    BlockState blockstate = this.m_58900_();
                    BlockState blockstate1 = (BlockState)blockstate.m_61124_(BlockStateProperties.f_271112_, newCompletionState);
                    this.f_58857_.m_7731_(this.m_58899_(), blockstate1, 3);
                }

                return false;
            }
        } else {
            return false;
        }
    }

    public void unpackLootTable(Player player) {
        // Server only, and only while a table is pending. lootTable is nulled afterwards, so the
        // roll happens once.
        if (this.lootTable != null && this.f_58857_ != null && !f_58857_.m_5776_() && this.f_58857_.m_7654_() != null) {
            LootTable loottable = this.f_58857_.m_7654_().m_278653_().m_278676_(this.lootTable);
            if (player instanceof ServerPlayer) {
                CriteriaTriggers.f_10563_.m_54597_((ServerPlayer)player, this.lootTable);
            }

            LootParams lootParams = new LootParams.Builder((ServerLevel)this.f_58857_)
                    .m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(this.f_58858_))
                    .m_287239_(player.m_36336_())
                    .m_287286_(LootContextParams.f_81455_, player)
                    .m_287235_(LootContextParamSets.f_81411_);
            // The same seed gives the same roll.
            ObjectArrayList<ItemStack> loot = loottable.m_287214_(lootParams, this.lootTableSeed);
            // Only the first stack is kept; extra stacks are logged and discarded.
            ItemStack itemStack = switch (loot.size()) {
                case 0 -> ItemStack.f_41583_;
                case 1 -> loot.get(0);
                default -> {
                    LOGGER.warn("Expected max 1 loot from loot table " + this.lootTable + " got " + loot.size());
                    yield loot.get(0);
                }
            };
            this.item = itemStack;
            this.lootTable = null;
            this.m_6596_();
        }
    }

    private void brushingCompleted(Player player) {
        if (this.f_58857_ != null && this.f_58857_.m_7654_() != null) {
            this.dropContent(player);
            BlockState blockstate = this.m_58900_();
            this.f_58857_.m_46796_(3008, this.m_58899_(), Block.m_49956_(blockstate));
            Block block1;
            // Becomes the brushable block's turnsInto block; other block types fall back to
            // Blocks.f_50016_.
            if (this.m_58900_().m_60734_() instanceof BrushableBlock brushableblock) {
                block1 = brushableblock.m_277074_();
            } else {
                block1 = Blocks.f_50016_;
            }

            this.f_58857_.m_7731_(this.f_58858_, block1.m_49966_(), 3);
        }
    }

    private void dropContent(Player player) {
        if (this.f_58857_ != null && this.f_58857_.m_7654_() != null) {
            // Rolls here too if completion comes before any loot was unpacked.
            this.unpackLootTable(player);
            if (!this.item.m_41619_()) {
                // With width w, x = bx + 0.5(1 - w) + w/2 = bx + 0.5 for any w; for example, w =
                // 0.25 gives 0.375 + 0.125. z works the same way.
                double horizontalCenter = EntityType.f_20461_.m_20678_();
                double d1 = 1.0 - horizontalCenter;
                double d2 = horizontalCenter / 2.0;
                // Drops one block out from the brushed face, or above when no face was recorded.
                Direction direction = Objects.requireNonNullElse(this.hitDirection, Direction.UP);
                BlockPos blockpos = this.f_58858_.m_5484_(direction, 1);
                double d3 = blockpos.m_123341_() + 0.5 * d1 + d2;
                double d4 = blockpos.m_123342_() + 0.5 + EntityType.f_20461_.m_20679_() / 2.0F;
                double d5 = blockpos.m_123343_() + 0.5 * d1 + d2;
                // The argument is 10 to 30, from nextInt(21) + 10.
                ItemEntity itementity = new ItemEntity(this.f_58857_, d3, d4, d5, this.item.m_41620_(this.f_58857_.f_46441_.m_188503_(21) + 10));
                itementity.m_20256_(Vec3.f_82478_);
                this.f_58857_.m_7967_(itementity);
                // Cleared so the content drops at most once.
                this.item = ItemStack.f_41583_;
            }
        }
    }

    public void checkReset() {
        if (this.f_58857_ != null) {
            // Once the reset tick passes without brushing, progress loses 2 every 4 ticks. For
            // example, 7 goes 5, 3, 1, 0, with stages 3, 2, 2, 1, 0.
            if (this.brushCount != 0 && this.f_58857_.m_46467_() >= this.brushCountResetsAtTick) {
                int oldCompletionState = this.getCompletionState();
                this.brushCount = Math.max(0, this.brushCount - 2);
                int newCompletionState = this.getCompletionState();
                if (oldCompletionState != newCompletionState) {
                    this.f_58857_.m_7731_(this.m_58899_(), (BlockState)this.m_58900_().m_61124_(BlockStateProperties.f_271112_, newCompletionState), 3);
                }

                int resetDelay = 4;
                this.brushCountResetsAtTick = this.f_58857_.m_46467_() + 4L;
            }

            // At zero, the direction and timers reset so the next brush starts fresh.
            if (this.brushCount == 0) {
                this.hitDirection = null;
                this.brushCountResetsAtTick = 0L;
                this.coolDownEndsAtTick = 0L;
            } else {
                // Otherwise the block tick is rescheduled for the ticks left until the next reset.
                this.f_58857_.m_186460_(this.m_58899_(), this.m_58900_().m_60734_(), (int)(this.brushCountResetsAtTick - this.f_58857_.m_46467_()));
            }
        }

    }

    private boolean tryLoadLootTable(CompoundTag tag) {
        // Tag type 8 is a string tag.
        if (tag.m_128425_("LootTable", 8)) {
            this.lootTable = new ResourceLocation(tag.m_128461_("LootTable"));
            this.lootTableSeed = tag.m_128454_("LootTableSeed");
            return true;
        } else {
            return false;
        }
    }

    private boolean trySaveLootTable(CompoundTag tag) {
        if (this.lootTable == null) {
            return false;
        } else {
            tag.m_128359_("LootTable", this.lootTable.toString());
            // A seed of 0 is not written.
            if (this.lootTableSeed != 0L) {
                tag.m_128356_("LootTableSeed", this.lootTableSeed);
            }

            return true;
        }
    }

    @Override
    @NotNull
    public CompoundTag m_5995_() {
        // The client update carries the hit direction and item but never the pending loot table.
        CompoundTag tag = super.m_5995_();
        if (this.hitDirection != null) {
            tag.m_128405_("hit_direction", this.hitDirection.ordinal());
        }

        tag.m_128365_("item", this.item.m_41739_(new CompoundTag()));
        return tag;
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    public void m_142466_(@NotNull CompoundTag tag) {
        // A pending loot table wins; the item is read only when there is none.
        if (!this.tryLoadLootTable(tag) && tag.m_128441_("item")) {
            this.item = ItemStack.m_41712_(tag.m_128469_("item"));
        }

        if (tag.m_128441_("hit_direction")) {
            // Stored as an ordinal, so it depends on Direction's declaration order.
            this.hitDirection = Direction.values()[tag.m_128451_("hit_direction")];
        }

    }

    protected void m_183515_(@NotNull CompoundTag tag) {
        // Saves either the pending table or the rolled item, never both.
        if (!this.trySaveLootTable(tag)) {
            tag.m_128365_("item", this.item.m_41739_(new CompoundTag()));
        }

    }

    /**
     * Replaces any pending table. The current item is untouched until the next unpack.
     */
    public void setLootTable(ResourceLocation lootTable, long lootTableSeed) {
        this.lootTable = lootTable;
        this.lootTableSeed = lootTableSeed;
    }

    /**
     * brushCount 0 gives 0, 1 to 2 gives 1, 3 to 5 gives 2, 6 and up gives 3.
     */
    private int getCompletionState() {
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

    public Packet m_58483_() {
        return this.getUpdatePacket();
    }
}
