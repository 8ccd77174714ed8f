package net.fendarix.wab.init.gen.data;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.fendarix.wab.init.gen.data.loot.WabArchaeologyLootGenerator;
import net.fendarix.wab.init.gen.data.loot.WabBlockLootGenerator;
import net.fendarix.wab.init.gen.data.loot.WabGiftLootGenerator;

/**
 * Joins the mod's loot sub-providers into one loot table provider: block drops, archaeology loot
 * and gift loot.
 */
public class WabLootTableGenerator {
    public static LootTableProvider create(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        // No table is required to exist; each sub-provider is built with the registry lookup when
        // it runs.
        return new LootTableProvider(output, Set.of(), List.of(
                new LootTableProvider.SubProviderEntry(WabBlockLootGenerator::new, LootContextParamSets.BLOCK),
                new LootTableProvider.SubProviderEntry(WabArchaeologyLootGenerator::new, LootContextParamSets.ARCHAEOLOGY),
                new LootTableProvider.SubProviderEntry(WabGiftLootGenerator::new, LootContextParamSets.GIFT)
        ), registries);
    }
}
