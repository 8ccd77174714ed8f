/*
 * Generates a replacement for the vanilla sniffer digging loot table, so sniffers can dig up the
 * mod's seeds and plants as well as the vanilla finds. generate builds one table and passes it to
 * the output under the built-in SNIFFER_DIGGING key. The WabItems and WabBlocks RegistryObjects
 * are resolved at that moment, so their registers must already be filled.
 */
package net.fendarix.wab.init.gen.data.loot;

import java.util.function.BiConsumer;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.loot.LootTableSubProvider;
import net.minecraft.resources.ResourceKey;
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
 * Because the key is vanilla's, the written table takes the place of the sniffer's own table
 * instead of sitting beside it.
 */
public class WabGiftLootGenerator implements LootTableSubProvider {

    public WabGiftLootGenerator(HolderLookup.Provider registries) {
        super();
    }

    /**
     * With one roll over ten entries of equal weight, each item has the same odds: 1 in 10, or 10%
     * per dig. Adding an entry dilutes the others; an eleventh entry drops each one to about 9%.
     */
    @Override
    public void generate(@NotNull BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        // one roll, picking a single entry from the list below
        output.accept(BuiltInLootTables.SNIFFER_DIGGING, LootTable.lootTable()
                .withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F))
                        .add(LootItem.lootTableItem(Items.TORCHFLOWER_SEEDS))
                        .add(LootItem.lootTableItem(Items.PITCHER_POD))
                        .add(LootItem.lootTableItem((ItemLike) WabItems.RAFFLESIA_SEEDS.get())) // rafflesia
                        .add(LootItem.lootTableItem((ItemLike) WabItems.SUNDEW_SEEDS.get())) // sundew
                        .add(LootItem.lootTableItem((ItemLike) WabItems.BELLFLOWER_SEEDS.get())) // bellflower
                        .add(LootItem.lootTableItem((ItemLike) WabBlocks.MOONFLOWER.get())) // moonflower
                        .add(LootItem.lootTableItem((ItemLike) WabItems.EQUISETUM_SEEDS.get())) // equisetum
                        .add(LootItem.lootTableItem((ItemLike) WabItems.AMBER_GINKGO_SEEDS.get())) // amber ginkgo
                        .add(LootItem.lootTableItem((ItemLike) WabItems.VERDANT_GINKGO_SEEDS.get())) // verdant ginkgo
                        .add(LootItem.lootTableItem((ItemLike) WabBlocks.OLDEN_MOSS.get())))); // olden moss
    }

}
