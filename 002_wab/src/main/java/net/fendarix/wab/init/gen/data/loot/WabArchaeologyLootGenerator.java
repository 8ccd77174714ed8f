/*
 * Generates the brushing loot tables for this mod's archaeology sites as data. Each site gets a
 * base table plus two plain item tables, junk and treasure, which the base table reaches through
 * nested references. generate passes every site's parameters to ancientStructure or digsite; both
 * hand off to archaeology, which writes the base table and then calls items twice for the junk and
 * treasure tables. The base table's entries carry quality values and tool-enchantment conditions,
 * so TREASURE_HUNTER and EGG_THIEF move the odds toward treasure or eggs as luck rises. The
 * registry lookup given to the constructor is used only to resolve those enchantment keys while
 * the conditions are built.
 */
package net.fendarix.wab.init.gen.data.loot;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.advancements.critereon.EnchantmentPredicate;
import net.minecraft.advancements.critereon.ItemEnchantmentsPredicate;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.advancements.critereon.ItemSubPredicates;
import net.minecraft.advancements.critereon.MinMaxBounds;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.LootTableSubProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.entries.NestedLootTable;
import net.minecraft.world.level.storage.loot.entries.TagEntry;
import net.minecraft.world.level.storage.loot.predicates.InvertedLootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.MatchTool;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.init.data.WabEnchantments;
import net.fendarix.wab.init.data.WabLootTables;
import net.fendarix.wab.init.data.WabTags;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabItems;

import org.jetbrains.annotations.NotNull;

/**
 * Used by the data generator as a LootTableSubProvider: one generate pass emits every table this
 * class defines.
 */
public class WabArchaeologyLootGenerator implements LootTableSubProvider {
    /**
     * Registry access read only by matchEnchantment to turn enchantment keys into holders. A
     * lookup that lacks the mod's enchantments makes that call throw.
     */
    protected final HolderLookup.Provider registries;

    /**
     * Only stores the lookup; no key is resolved until generate builds the enchantment conditions.
     */
    public WabArchaeologyLootGenerator(HolderLookup.Provider registries) {
        this.registries = registries;
    }

    /**
     * Writes three tables per site through output, keyed by the base, junk and treasure keys of
     * each WabLootTables.Archaeology value. It makes eleven ancientStructure calls with
     * hand-picked lists, then nine digsite calls that share one template.
     */
    public void generate(@NotNull BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        // Cold ocean ruin: weights 8 and 7 double to 16 junk and 14 treasure beside the egg's 2,
        // so at zero luck treasure comes up 14 times in 32. Its seven treasure entries weigh 1
        // each, so the upgrade template is 14/32 × 1/7 = 1/16 of base-table rolls.
        this.ancientStructure(output,
                WabLootTables.OCEAN_RUIN_COLD_ARCHAEOLOGY,
                8, 7, 1,
                Items.SNIFFER_EGG,
                List.of(
                        LootItem.lootTableItem(Items.COAL).setWeight(3),
                        LootItem.lootTableItem(Items.WHEAT).setWeight(3),
                        LootItem.lootTableItem(Items.WOODEN_HOE).setWeight(2),
                        LootItem.lootTableItem(Items.GOLD_NUGGET).setWeight(4)
                ),
                List.of(
                        LootItem.lootTableItem(Items.BLADE_POTTERY_SHERD).setWeight(1),
                        LootItem.lootTableItem(Items.EXPLORER_POTTERY_SHERD).setWeight(1),
                        LootItem.lootTableItem(Items.MOURNER_POTTERY_SHERD).setWeight(1),
                        LootItem.lootTableItem(Items.PLENTY_POTTERY_SHERD).setWeight(1),
                        LootItem.lootTableItem(Items.EMERALD).setWeight(1),
                        LootItem.lootTableItem(Items.IRON_AXE).setWeight(1),
                        LootItem.lootTableItem(WabItems.ANCIENT_UPGRADE_SMITHING_TEMPLATE.get()).setWeight(1)
                )
        );
        // Warm variant: 18 junk, 12 treasure and 2 egg out of 32. It has six equal treasure
        // entries, so the template lands at 12/32 × 1/6 = 1/16, the same as the cold ruin even
        // with one fewer sherd.
        this.ancientStructure(output,
                WabLootTables.OCEAN_RUIN_WARM_ARCHAEOLOGY,
                9, 6, 1,
                Items.SNIFFER_EGG,
                List.of(
                        LootItem.lootTableItem(Items.COAL).setWeight(3),
                        LootItem.lootTableItem(Items.WHEAT).setWeight(3),
                        LootItem.lootTableItem(Items.WOODEN_HOE).setWeight(2),
                        LootItem.lootTableItem(Items.GOLD_NUGGET).setWeight(4)
                ),
                List.of(
                        LootItem.lootTableItem(Items.ANGLER_POTTERY_SHERD).setWeight(1),
                        LootItem.lootTableItem(Items.SHELTER_POTTERY_SHERD).setWeight(1),
                        LootItem.lootTableItem(Items.SNORT_POTTERY_SHERD).setWeight(1),
                        LootItem.lootTableItem(Items.EMERALD).setWeight(1),
                        LootItem.lootTableItem(Items.IRON_AXE).setWeight(1),
                        LootItem.lootTableItem(WabItems.ANCIENT_UPGRADE_SMITHING_TEMPLATE.get()).setWeight(1)
                )
        );
        // Mesa temple: 50 junk, 30 treasure and 2 egg, 82 in total. The treasure weights also sum
        // to 30, so the jaw sherd (12) comes out at 30/82 × 12/30 = 12/82 at zero luck. Quality 4
        // moves 8 weight per luck point from junk to treasure when the tool has TREASURE_HUNTER.
        this.ancientStructure(output,
                WabLootTables.MESA_TEMPLE,
                25, 15, 4,
                WabBlocks.EATER_EGG.get(),
                List.of(
                        LootItem.lootTableItem(Items.DEAD_BUSH).setWeight(2),
                        LootItem.lootTableItem(Items.ROTTEN_FLESH).setWeight(3),
                        LootItem.lootTableItem(Items.BONE).setWeight(4),
                        LootItem.lootTableItem(Items.GOLD_NUGGET).setWeight(5),
                        LootItem.lootTableItem(Items.GUNPOWDER).setWeight(3)
                ),
                List.of(
                        LootItem.lootTableItem(Items.RAW_GOLD).setWeight(7),
                        LootItem.lootTableItem(Items.GOLD_INGOT).setWeight(4),
                        LootItem.lootTableItem(Items.GOLDEN_SWORD).setWeight(1),
                        LootItem.lootTableItem(Items.GOLDEN_PICKAXE).setWeight(1),
                        LootItem.lootTableItem(Items.GOLDEN_AXE).setWeight(1),
                        LootItem.lootTableItem(Items.GOLDEN_SHOVEL).setWeight(1),
                        LootItem.lootTableItem(Items.GOLDEN_HOE).setWeight(1),
                        LootItem.lootTableItem(WabItems.JAW_POTTERY_SHERD.get()).setWeight(12),
                        LootItem.lootTableItem(WabItems.ANCIENT_UPGRADE_SMITHING_TEMPLATE.get()).setWeight(2)
                )
        );
        // Ice spike castle has the largest base total of the structure calls, 70 junk and 40
        // treasure against the egg's 2, so the egg is 2/112 at zero luck. Quality 5 gives a swing
        // of 10 weight per luck point.
        this.ancientStructure(output,
                WabLootTables.ICE_SPIKE_CASTLE,
                35, 20, 5,
                WabBlocks.WALKER_EGG.get(),
                List.of(
                        LootItem.lootTableItem(Items.LEATHER).setWeight(10),
                        LootItem.lootTableItem(Items.BONE).setWeight(12),
                        LootItem.lootTableItem(Items.ARROW).setWeight(8),
                        LootItem.lootTableItem(Items.COAL).setWeight(5),
                        LootItem.lootTableItem(Items.RAW_IRON).setWeight(7),
                        LootItem.lootTableItem(Items.STONE_SWORD).setWeight(1),
                        LootItem.lootTableItem(Items.STONE_PICKAXE).setWeight(1),
                        LootItem.lootTableItem(Items.STONE_AXE).setWeight(1),
                        LootItem.lootTableItem(Items.STONE_SHOVEL).setWeight(1),
                        LootItem.lootTableItem(Items.STONE_HOE).setWeight(1)
                ),
                List.of(
                        LootItem.lootTableItem(Items.SADDLE).setWeight(1),
                        LootItem.lootTableItem(Items.RAW_IRON).setWeight(3),
                        LootItem.lootTableItem(Items.EMERALD).setWeight(2),
                        LootItem.lootTableItem(WabItems.FROZEN_ANCIENT_MEAT.get()).setWeight(7),
                        LootItem.lootTableItem(WabItems.STROLL_POTTERY_SHERD.get()).setWeight(6),
                        LootItem.lootTableItem(WabItems.ANCIENT_UPGRADE_SMITHING_TEMPLATE.get()).setWeight(1)
                )
        );
        // Desert ruins: 60/40/2 in the base pool. The treasure table sums to 20, so a diamond (5)
        // is 40/102 × 5/20, about 9.8% of rolls at zero luck.
        this.ancientStructure(output,
                WabLootTables.DESERT_RUINS,
                30, 20, 4,
                WabBlocks.CRUSHER_EGG.get(),
                List.of(
                        LootItem.lootTableItem(Items.POINTED_DRIPSTONE).setWeight(4),
                        LootItem.lootTableItem(Items.DEAD_BUSH).setWeight(3),
                        LootItem.lootTableItem(Items.ROTTEN_FLESH).setWeight(5),
                        LootItem.lootTableItem(Items.BONE).setWeight(6),
                        LootItem.lootTableItem(Items.GUNPOWDER).setWeight(5)
                ),
                List.of(
                        LootItem.lootTableItem(Items.TNT).setWeight(4),
                        LootItem.lootTableItem(Items.EMERALD).setWeight(4),
                        LootItem.lootTableItem(Items.DIAMOND).setWeight(5),
                        LootItem.lootTableItem(WabItems.SPIKE_POTTERY_SHERD.get()).setWeight(6),
                        LootItem.lootTableItem(WabItems.ANCIENT_UPGRADE_SMITHING_TEMPLATE.get()).setWeight(1)
                )
        );
        // Ancient nest is the only structure call where junk and treasure weigh the same, 50 each.
        // At zero luck the two are equally likely, and only the egg's 2 sits beside them in the
        // total of 102.
        this.ancientStructure(output,
                WabLootTables.ANCIENT_NEST,
                25, 25, 4,
                WabBlocks.SOARER_EGG.get(),
                List.of(
                        LootItem.lootTableItem(Items.WHEAT).setWeight(2),
                        LootItem.lootTableItem(Items.STICK).setWeight(2),
                        LootItem.lootTableItem(Items.FEATHER).setWeight(3),
                        LootItem.lootTableItem(Items.BONE).setWeight(4),
                        LootItem.lootTableItem(Items.LEATHER).setWeight(3)
                ),
                List.of(
                        LootItem.lootTableItem(Items.DIAMOND).setWeight(2),
                        LootItem.lootTableItem(Items.EMERALD).setWeight(4),
                        LootItem.lootTableItem(Items.RAW_IRON).setWeight(5),
                        LootItem.lootTableItem(WabItems.FROZEN_ANCIENT_MEAT.get()).setWeight(8),
                        LootItem.lootTableItem(WabItems.BEAK_POTTERY_SHERD.get()).setWeight(6),
                        LootItem.lootTableItem(WabItems.ANCIENT_UPGRADE_SMITHING_TEMPLATE.get()).setWeight(1)
                )
        );
        // Abandoned village: 30/20/2, a total of 52. Quality 2 shifts 4 weight per luck point. The
        // treasure table sums to 13, and the fall sherd holds 5 of it.
        this.ancientStructure(output,
                WabLootTables.ABANDONED_VILLAGE,
                15, 10, 2,
                WabBlocks.GLIDER_EGG.get(),
                List.of(
                        LootItem.lootTableItem(Items.FEATHER).setWeight(2),
                        LootItem.lootTableItem(Items.COPPER_INGOT).setWeight(3),
                        LootItem.lootTableItem(Items.LEATHER).setWeight(2),
                        LootItem.lootTableItem(Items.BONE).setWeight(3),
                        LootItem.lootTableItem(Items.ROTTEN_FLESH).setWeight(3)
                ),
                List.of(
                        LootItem.lootTableItem(Items.GOLD_INGOT).setWeight(3),
                        LootItem.lootTableItem(Items.DIAMOND).setWeight(2),
                        LootItem.lootTableItem(Items.EMERALD).setWeight(2),
                        LootItem.lootTableItem(WabItems.FALL_POTTERY_SHERD.get()).setWeight(5),
                        LootItem.lootTableItem(WabItems.ANCIENT_UPGRADE_SMITHING_TEMPLATE.get()).setWeight(1)
                )
        );
        // Dead coral has the smallest base weights, 14 junk and 10 treasure. The fixed egg weight
        // of 2 therefore gives it the best egg odds of the structure calls, 2/26 = 1/13 at zero
        // luck.
        this.ancientStructure(output,
                WabLootTables.DEAD_CORAL,
                7, 5, 1,
                WabBlocks.SURFER_EGG.get(),
                List.of(
                        LootItem.lootTableItem(Items.DEAD_BRAIN_CORAL).setWeight(1),
                        LootItem.lootTableItem(Items.DEAD_BUBBLE_CORAL).setWeight(1),
                        LootItem.lootTableItem(Items.DEAD_FIRE_CORAL).setWeight(1),
                        LootItem.lootTableItem(Items.DEAD_HORN_CORAL).setWeight(1),
                        LootItem.lootTableItem(Items.DEAD_TUBE_CORAL).setWeight(1),
                        LootItem.lootTableItem(Items.BONE).setWeight(7),
                        LootItem.lootTableItem(Items.GLASS_BOTTLE).setWeight(2),
                        LootItem.lootTableItem(Items.COAL).setWeight(4),
                        LootItem.lootTableItem(Items.GOLD_NUGGET).setWeight(6)
                ),
                List.of(
                        LootItem.lootTableItem(Items.EMERALD).setWeight(1),
                        LootItem.lootTableItem(Items.PRISMARINE_SHARD).setWeight(2),
                        LootItem.lootTableItem(Items.PRISMARINE_CRYSTALS).setWeight(2),
                        LootItem.lootTableItem(Items.NAUTILUS_SHELL).setWeight(1),
                        LootItem.lootTableItem(Items.HEART_OF_THE_SEA).setWeight(1),
                        LootItem.lootTableItem(WabItems.TIDE_POTTERY_SHERD.get()).setWeight(5),
                        LootItem.lootTableItem(WabItems.ANCIENT_UPGRADE_SMITHING_TEMPLATE.get()).setWeight(2)
                )
        );
        // Ruined castle: 40/30/2 out of 72. Treasure sums to 30 and the horns sherd takes 12 of
        // it, so the sherd is 30/72 × 12/30 = 1/6 of rolls at zero luck.
        this.ancientStructure(output,
                WabLootTables.RUINED_CASTLE,
                20, 15, 3,
                WabBlocks.CHARGER_EGG.get(),
                List.of(
                        LootItem.lootTableItem(Items.FLINT).setWeight(2),
                        LootItem.lootTableItem(Items.COAL).setWeight(3),
                        LootItem.lootTableItem(Items.BRICK).setWeight(2),
                        LootItem.lootTableItem(Items.BONE).setWeight(4),
                        LootItem.lootTableItem(Items.LEATHER).setWeight(3),
                        LootItem.lootTableItem(Items.WHEAT).setWeight(4)
                ),
                List.of(
                        LootItem.lootTableItem(Items.IRON_INGOT).setWeight(5),
                        LootItem.lootTableItem(Items.GOLD_INGOT).setWeight(4),
                        LootItem.lootTableItem(Items.DIAMOND).setWeight(2),
                        LootItem.lootTableItem(Items.CLOCK).setWeight(1),
                        LootItem.lootTableItem(Items.COMPASS).setWeight(1),
                        LootItem.lootTableItem(Items.NAME_TAG).setWeight(3),
                        LootItem.lootTableItem(WabItems.HORNS_POTTERY_SHERD.get()).setWeight(12),
                        LootItem.lootTableItem(WabItems.ANCIENT_UPGRADE_SMITHING_TEMPLATE.get()).setWeight(2)
                )
        );
        // Training outpost uses the same 8, 7, 1 as the cold ruin. Its treasure sums to 14, so the
        // loot sherd is 14/32 × 5/14 = 5/32 at zero luck.
        this.ancientStructure(output,
                WabLootTables.TRAINING_OUTPOST,
                8, 7, 1,
                WabBlocks.RAIDER_EGG.get(),
                List.of(
                        LootItem.lootTableItem(Items.FLINT).setWeight(2),
                        LootItem.lootTableItem(Items.ROTTEN_FLESH).setWeight(3),
                        LootItem.lootTableItem(Items.BONE).setWeight(2),
                        LootItem.lootTableItem(Items.LEATHER).setWeight(4),
                        LootItem.lootTableItem(Items.GUNPOWDER).setWeight(3)
                ),
                List.of(
                        LootItem.lootTableItem(Items.IRON_INGOT).setWeight(2),
                        LootItem.lootTableItem(Items.GOLD_INGOT).setWeight(1),
                        LootItem.lootTableItem(Items.EMERALD).setWeight(2),
                        LootItem.lootTableItem(Items.LEAD).setWeight(1),
                        LootItem.lootTableItem(Items.NAME_TAG).setWeight(1),
                        LootItem.lootTableItem(WabItems.LOOT_POTTERY_SHERD.get()).setWeight(5),
                        LootItem.lootTableItem(WabItems.ANCIENT_UPGRADE_SMITHING_TEMPLATE.get()).setWeight(2)
                )
        );
        // Primal log has the same numbers. Seven treasure entries of weight 1, plus the sherd (5)
        // and the template (2), again sum to 14, so the steal sherd is also 5/32.
        this.ancientStructure(output,
                WabLootTables.PRIMAL_LOG,
                8, 7, 1,
                WabBlocks.SNATCHER_EGG.get(),
                List.of(
                        LootItem.lootTableItem(Items.FLINT).setWeight(2),
                        LootItem.lootTableItem(Items.CHARCOAL).setWeight(3),
                        LootItem.lootTableItem(Items.STICK).setWeight(2),
                        LootItem.lootTableItem(Items.BROWN_MUSHROOM).setWeight(2),
                        LootItem.lootTableItem(Items.SWEET_BERRIES).setWeight(3),
                        LootItem.lootTableItem(Items.COPPER_INGOT).setWeight(3)
                ),
                List.of(
                        LootItem.lootTableItem(Items.IRON_INGOT).setWeight(1),
                        LootItem.lootTableItem(Items.GOLD_INGOT).setWeight(1),
                        LootItem.lootTableItem(Items.DIAMOND).setWeight(1),
                        LootItem.lootTableItem(Items.LAPIS_LAZULI).setWeight(1),
                        LootItem.lootTableItem(Items.EMERALD).setWeight(1),
                        LootItem.lootTableItem(Items.AMETHYST_SHARD).setWeight(1),
                        LootItem.lootTableItem(Items.QUARTZ).setWeight(1),
                        LootItem.lootTableItem(WabItems.STEAL_POTTERY_SHERD.get()).setWeight(5),
                        LootItem.lootTableItem(WabItems.ANCIENT_UPGRADE_SMITHING_TEMPLATE.get()).setWeight(2)
                )
        );
        // Badlands and desert digsites set isDesert, which only swaps flint for dead bush in the
        // junk list; neither is iced.
        this.digsite(output,
                WabLootTables.DIGSITE_BADLANDS,
                true,
                false
        );
        this.digsite(output,
                WabLootTables.DIGSITE_DESERT,
                true,
                false
        );
        // Savanna, jungle, plains and both taiga digsites take the unmodified template: flint in
        // junk and rotten flesh in treasure.
        this.digsite(output,
                WabLootTables.DIGSITE_SAVANNA,
                false,
                false
        );
        this.digsite(output,
                WabLootTables.DIGSITE_JUNGLE,
                false,
                false
        );
        this.digsite(output,
                WabLootTables.DIGSITE_PLAINS,
                false,
                false
        );
        this.digsite(output,
                WabLootTables.DIGSITE_TAIGA,
                false,
                false
        );
        this.digsite(output,
                WabLootTables.DIGSITE_OLDGROWTHTAIGA,
                false,
                false
        );
        // Peaks and ice spikes set isIced, which replaces the weight-20 rotten flesh in treasure
        // with frozen ancient meat.
        this.digsite(output,
                WabLootTables.DIGSITE_PEAKS,
                false,
                true
        );
        this.digsite(output,
                WabLootTables.DIGSITE_ICESPIKES,
                false,
                true
        );
    }

    /**
     * Writes a plain table under resource: one pool that rolls once and picks one entry by weight
     * from items. No caller here sets a quality on these entries, so luck leaves their odds as
     * listed.
     */
    protected void items(final BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output, final ResourceKey<LootTable> resource, final List<LootPoolSingletonContainer.Builder<?>> items) {
        LootPool.Builder lootPool = LootPool.lootPool().setRolls(ConstantValue.exactly(1));

        // Each builder is built as it is added, so the list order is kept. An empty list would
        // leave the pool with nothing to choose.
        for (LootPoolSingletonContainer.Builder<?> item : items) lootPool.add(item);

        output.accept(resource, LootTable.lootTable().withPool(lootPool));
    }

    /**
     * Writes the base table: one roll over six entries, each with effective weight equal to weight
     * + quality × luck, floored at 0. Without TREASURE_HUNTER on the tool, junk (2×junkWeight),
     * treasure (2×treasureWeight) and egg (2) compete. With it, the junk entry is replaced by a
     * twin of quality −2×treasureQuality, and a zero-weight treasure twin of quality
     * +2×treasureQuality joins. EGG_THIEF adds a zero-weight egg of quality 1. At zero luck the
     * twins change nothing. Mesa temple at luck 1 with TREASURE_HUNTER gives junk 50−8=42,
     * treasure 30+8=38 and egg 2.
     */
    protected void archaeology(final BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output, final WabLootTables.Archaeology archaeology, final int junkWeight, final int treasureWeight, final int treasureQuality, final List<LootPoolSingletonContainer.Builder<?>> junk, final List<LootPoolSingletonContainer.Builder<?>> treasure, final LootPoolSingletonContainer.Builder<?> egg) {
        // Each entry is built when added, so the egg builder can be reused with different settings
        output.accept(archaeology.base(), LootTable.lootTable().withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1))
                .add(NestedLootTable.lootTableReference(archaeology.junk())
                        .setWeight(junkWeight * 2)
                        .when(InvertedLootItemCondition.invert(matchEnchantment(WabEnchantments.TREASURE_HUNTER)))
                ).add(NestedLootTable.lootTableReference(archaeology.junk())
                        .setWeight(junkWeight * 2)
                        .setQuality(-treasureQuality * 2)
                        .when(matchEnchantment(WabEnchantments.TREASURE_HUNTER))
                ).add(NestedLootTable.lootTableReference(archaeology.treasure())
                        .setWeight(treasureWeight * 2)
                ).add(NestedLootTable.lootTableReference(archaeology.treasure())
                        .setWeight(0)
                        .setQuality(treasureQuality * 2)
                        .when(matchEnchantment(WabEnchantments.TREASURE_HUNTER))
                ).add(egg.setWeight(2))
                .add(egg.setWeight(0)
                        .setQuality(1)
                        .when(matchEnchantment(WabEnchantments.EGG_THIEF))
                )
        ));
        // Writes the junk and treasure tables under the same keys the nested entries above name.
        // Those entries carry only the keys, so the base table depends on these two being written
        // alongside it.
        this.items(output, archaeology.junk(), junk);
        this.items(output, archaeology.treasure(), treasure);
    }

    /**
     * Structure sites use one fixed egg. It becomes a single LootItem entry, so both egg entries
     * of the base table give that one item.
     */
    protected void ancientStructure(final BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output, final WabLootTables.Archaeology archaeology, final int junkWeight, final int treasureWeight, final int treasureQuality, final ItemLike egg, final List<LootPoolSingletonContainer.Builder<?>> junk, final List<LootPoolSingletonContainer.Builder<?>> treasure) {
        // A fresh builder per call keeps the weight and quality that archaeology sets on the egg
        // from carrying over to other sites.
        this.archaeology(output, archaeology, junkWeight, treasureWeight, treasureQuality, junk, treasure, LootItem.lootTableItem(egg));
    }

    /**
     * Digsites share one template. It differs only by isDesert (flint or dead bush in junk) and
     * isIced (rotten flesh or frozen ancient meat in treasure), and its egg is drawn from the
     * ancient-eggs tag instead of a single item.
     */
    protected void digsite(final BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output, final WabLootTables.Archaeology archaeology, final boolean isDesert, final boolean isIced) {
        // The fixed 25, 30, 4 give base weights of 50 junk and 60 treasure, so these are the only
        // calls here where treasure outweighs junk; quality 4 moves 8 per luck point. The junk
        // list has 24 entries summing to 47. expandTag makes every item in a tag its own entry
        // with the given weight: each sherd gets 15, each skull 1 and each ancient egg 2 (plus
        // quality 1 under EGG_THIEF). The share these tags take grows with the tag's size.
        this.archaeology(output, archaeology, 25, 30, 4,
                List.of(
                        LootItem.lootTableItem(isDesert ? Items.DEAD_BUSH : Items.FLINT).setWeight(4),
                        LootItem.lootTableItem(Items.WHITE_DYE).setWeight(1),
                        LootItem.lootTableItem(Items.STICK).setWeight(2),
                        LootItem.lootTableItem(Items.BOOK).setWeight(1),
                        LootItem.lootTableItem(Items.GLASS_BOTTLE).setWeight(1),
                        LootItem.lootTableItem(Items.STRING).setWeight(2),
                        LootItem.lootTableItem(Items.FEATHER).setWeight(2),
                        LootItem.lootTableItem(Items.PAPER).setWeight(1),
                        LootItem.lootTableItem(Items.CANDLE).setWeight(1),
                        LootItem.lootTableItem(Items.FLOWER_POT).setWeight(1),
                        LootItem.lootTableItem(Items.ARMOR_STAND).setWeight(1),
                        LootItem.lootTableItem(Items.PAINTING).setWeight(1),
                        LootItem.lootTableItem(Items.TORCH).setWeight(1),
                        LootItem.lootTableItem(Items.ITEM_FRAME).setWeight(1),
                        LootItem.lootTableItem(Items.LEAD).setWeight(1),
                        LootItem.lootTableItem(Items.SADDLE).setWeight(1),
                        LootItem.lootTableItem(Items.BRICK).setWeight(1),
                        LootItem.lootTableItem(Items.LEATHER).setWeight(5),
                        LootItem.lootTableItem(Items.BONE).setWeight(8),
                        LootItem.lootTableItem(Items.IRON_NUGGET).setWeight(2),
                        LootItem.lootTableItem(Items.GOLD_NUGGET).setWeight(2),
                        LootItem.lootTableItem(Items.COAL).setWeight(3),
                        LootItem.lootTableItem(Items.RAW_COPPER).setWeight(2),
                        LootItem.lootTableItem(Items.COPPER_INGOT).setWeight(2)
                ),
                List.of(
                        TagEntry.expandTag(ItemTags.DECORATED_POT_SHERDS).setWeight(15),
                        LootItem.lootTableItem(WabItems.FOSSIL_POTTERY_SHERD.get()).setWeight(5),
                        LootItem.lootTableItem(isIced ? WabItems.FROZEN_ANCIENT_MEAT.get() : Items.ROTTEN_FLESH).setWeight(20),
                        LootItem.lootTableItem(Items.RAW_IRON).setWeight(8),
                        LootItem.lootTableItem(Items.IRON_INGOT).setWeight(8),
                        LootItem.lootTableItem(Items.RAW_GOLD).setWeight(6),
                        LootItem.lootTableItem(Items.GOLD_INGOT).setWeight(6),
                        LootItem.lootTableItem(Items.DIAMOND).setWeight(4),
                        LootItem.lootTableItem(Items.EMERALD).setWeight(5),
                        LootItem.lootTableItem(Items.AMETHYST_SHARD).setWeight(6),
                        LootItem.lootTableItem(WabItems.EATER_TOOTH.get()).setWeight(3),
                        LootItem.lootTableItem(WabItems.GLIDER_FEATHER.get()).setWeight(3),
                        LootItem.lootTableItem(WabBlocks.CRUSHER_SPIKE.get()).setWeight(3),
                        LootItem.lootTableItem(Items.MUSIC_DISC_RELIC).setWeight(5),
                        LootItem.lootTableItem(WabItems.SNIFF_ARMOR_TRIM_SMITHING_TEMPLATE.get()).setWeight(4),
                        LootItem.lootTableItem(WabItems.SPIKE_ARMOR_TRIM_SMITHING_TEMPLATE.get()).setWeight(4),
                        LootItem.lootTableItem(WabItems.ANCIENT_UPGRADE_SMITHING_TEMPLATE.get()).setWeight(3),
                        TagEntry.expandTag(WabTags.Items.ANCIENT_SKULL).setWeight(1)
                ),
                TagEntry.expandTag(WabTags.Items.ANCIENT_EGGS)
        );
    }

    /**
     * Builds a condition that passes when the loot context's tool carries the given enchantment.
     * The key is resolved against registries while the condition is built, so an enchantment
     * missing from the lookup throws during generation.
     */
    protected LootItemCondition.Builder matchEnchantment(final ResourceKey<Enchantment> enchantment) {
        // MinMaxBounds.Ints.ANY leaves the level unconstrained, so every level counts alike. Each
        // call returns a new builder, so every use in archaeology attaches its own condition.
        return MatchTool.toolMatches(ItemPredicate.Builder.item().withSubPredicate(
                ItemSubPredicates.ENCHANTMENTS,
                ItemEnchantmentsPredicate.enchantments(
                        List.of(new EnchantmentPredicate(
                                this.registries.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment),
                                MinMaxBounds.Ints.ANY
                        ))
                )
        ));
    }

    /**
     * Passes "archaeology/" + name on to the mod's resource helper, so "x" is handed over as
     * "archaeology/x".
     */
    protected static ResourceLocation resource(final String name) {
        return WanAncientBeasts.resource("archaeology/" + name);
    }
}
