package net.fendarix.wab.init.gen.data.loot;

import java.util.function.BiConsumer;

import net.minecraft.data.loot.LootTableSubProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabItems;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies loot tables to data generation, so the table is written out as a data file rather than
 * built while the game runs.
 */
public class WabGiftLootGenerator implements LootTableSubProvider {

    public WabGiftLootGenerator() {
        super();
    }

    /**
     * Entries set no weight, so all ten share the default weight and each is equally likely. The
     * .get() calls need the mod's items and blocks registered before this runs.
     */
    @Override
    public void m_245126_(@NotNull BiConsumer<ResourceLocation, LootTable.Builder> output) {
        // one roll, picking a single entry from the list below
        output.accept(BuiltInLootTables.f_283841_, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(LootItem.m_79579_(Items.f_271133_))
                        .m_79076_(LootItem.m_79579_(Items.f_276594_))
                        .m_79076_(LootItem.m_79579_((ItemLike) WabItems.RAFFLESIA_SEEDS.get())) // rafflesia
                        .m_79076_(LootItem.m_79579_((ItemLike) WabItems.SUNDEW_SEEDS.get())) // sundew
                        .m_79076_(LootItem.m_79579_((ItemLike) WabItems.BELLFLOWER_SEEDS.get())) // bellflower
                        .m_79076_(LootItem.m_79579_((ItemLike) WabBlocks.MOONFLOWER.get())) // moonflower
                        .m_79076_(LootItem.m_79579_((ItemLike) WabItems.EQUISETUM_SEEDS.get())) // equisetum
                        .m_79076_(LootItem.m_79579_((ItemLike) WabItems.AMBER_GINKGO_SEEDS.get())) // amber ginkgo
                        .m_79076_(LootItem.m_79579_((ItemLike) WabItems.VERDANT_GINKGO_SEEDS.get())) // verdant ginkgo
                        .m_79076_(LootItem.m_79579_((ItemLike) WabBlocks.OLDEN_MOSS.get())))); // olden moss
    }

}
