/*
 * Generates archaeology loot tables for a fixed set of locations and passes each finished builder
 * to the consumer given to m_245126_. Every location goes through archaeology, which emits three
 * tables: a main table at the location itself, and two single-pool tables at locations derived
 * with "/junk" and "/treasure", filled from the caller's lists. The main table holds one pool that
 * points into those two sub-tables through LootTableReference entries and adds an egg entry. Some
 * of its entries are gated on enchantments of the tool in use. ancientStructure and digsite only
 * prepare arguments for archaeology: the first wraps a single item as the egg, the second supplies
 * shared lists and a tag-based egg.
 */
package net.fendarix.wab.init.gen.data.loot;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.advancements.critereon.EnchantmentPredicate;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.advancements.critereon.MinMaxBounds;
import net.minecraft.data.loot.LootTableSubProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.entries.LootTableReference;
import net.minecraft.world.level.storage.loot.entries.TagEntry;
import net.minecraft.world.level.storage.loot.predicates.InvertedLootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.MatchTool;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.init.data.WabTags;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabEnchantments;
import net.fendarix.wab.init.world.WabItems;

import org.jetbrains.annotations.NotNull;

/**
 * Declares no fields, so nothing is kept between calls; each table builder is created inside the
 * helpers and handed straight to the consumer.
 */
public class WabArchaeologyLootGenerator implements LootTableSubProvider {
    /**
     * Drives all generation with eleven ancientStructure calls followed by nine digsite calls,
     * each producing three tables, so pOutput receives sixty accept calls in total. Each call
     * derives its sub-table locations from the location it is given, so two calls sharing a
     * location would emit the same three locations twice.
     */
    @Override
    public void m_245126_(@NotNull BiConsumer<ResourceLocation, LootTable.Builder> pOutput) {
        // Targets a location from BuiltInLootTables instead of resource(), so the three tables
        // land on that location and on the "/junk" and "/treasure" locations derived from it. The
        // egg here is Items.f_276468_ rather than a WabBlocks egg. With 8, 7, 1 the main pool gets
        // 16 on both junk references and 14 on the plain treasure reference. The two
        // enchantment-conditioned references get -2 and +2.
        ancientStructure(pOutput, BuiltInLootTables.f_276614_, 8, 7, 1, Items.f_276468_, List.of(
                LootItem.m_79579_(Items.f_42413_).m_79707_(3),
                LootItem.m_79579_(Items.f_42405_).m_79707_(3),
                LootItem.m_79579_(Items.f_42424_).m_79707_(2),
                LootItem.m_79579_(Items.f_42587_).m_79707_(4)
        ), List.of(
                LootItem.m_79579_(Items.f_279567_).m_79707_(1),
                LootItem.m_79579_(Items.f_279616_).m_79707_(1),
                LootItem.m_79579_(Items.f_279560_).m_79707_(1),
                LootItem.m_79579_(Items.f_279647_).m_79707_(1),
                LootItem.m_79579_(Items.f_42616_).m_79707_(1),
                LootItem.m_79579_(Items.f_42386_).m_79707_(1),
                LootItem.m_79579_(WabItems.ANCIENT_UPGRADE_SMITHING_TEMPLATE.get()).m_79707_(1)
        ));

        // Shares its junk list and egg with the previous call; only the location, the treasure
        // list and the first two numbers differ. That gives 18 on each junk reference and 12 on
        // the plain treasure reference, while the 1 still yields -2 and +2.
        ancientStructure(pOutput, BuiltInLootTables.f_276611_, 9, 6, 1, Items.f_276468_, List.of(
                LootItem.m_79579_(Items.f_42413_).m_79707_(3),
                LootItem.m_79579_(Items.f_42405_).m_79707_(3),
                LootItem.m_79579_(Items.f_42424_).m_79707_(2),
                LootItem.m_79579_(Items.f_42587_).m_79707_(4)
        ), List.of(
                LootItem.m_79579_(Items.f_279633_).m_79707_(1),
                LootItem.m_79579_(Items.f_279529_).m_79707_(1),
                LootItem.m_79579_(Items.f_279636_).m_79707_(1),
                LootItem.m_79579_(Items.f_42616_).m_79707_(1),
                LootItem.m_79579_(Items.f_42386_).m_79707_(1),
                LootItem.m_79579_(WabItems.ANCIENT_UPGRADE_SMITHING_TEMPLATE.get()).m_79707_(1)
        ));

        // First location built through resource(), which places it under "archaeology/". The
        // numbers 25, 15, 4 become 50 per junk reference and 30 on the plain treasure reference.
        // Through m_79711_ they also become -8 on the conditioned junk reference and +8 on the
        // conditioned treasure reference. The values passed to m_79707_ in this treasure list add
        // up to 30, of which the jaw sherd takes 12.
        ancientStructure(pOutput, resource("badlands_temple"), 25, 15, 4, WabBlocks.EATER_EGG.get(), List.of(
                LootItem.m_79579_(Items.f_41866_).m_79707_(2),
                LootItem.m_79579_(Items.f_42583_).m_79707_(3),
                LootItem.m_79579_(Items.f_42500_).m_79707_(4),
                LootItem.m_79579_(Items.f_42587_).m_79707_(5),
                LootItem.m_79579_(Items.f_42403_).m_79707_(3)
        ), List.of(
                LootItem.m_79579_(Items.f_151053_).m_79707_(7),
                LootItem.m_79579_(Items.f_42417_).m_79707_(4),
                LootItem.m_79579_(Items.f_42430_).m_79707_(1),
                LootItem.m_79579_(Items.f_42432_).m_79707_(1),
                LootItem.m_79579_(Items.f_42433_).m_79707_(1),
                LootItem.m_79579_(Items.f_42431_).m_79707_(1),
                LootItem.m_79579_(Items.f_42434_).m_79707_(1),
                LootItem.m_79579_(WabItems.JAW_POTTERY_SHERD.get()).m_79707_(12),
                LootItem.m_79579_(WabItems.ANCIENT_UPGRADE_SMITHING_TEMPLATE.get()).m_79707_(2)
        ));

        // Items.f_151050_ sits in both lists here (7 in junk, 3 in treasure), so it can come out
        // of either sub-table. These are the largest numbers in the file: 35 and 20 give 70 per
        // junk reference and 40 on the plain treasure reference, and 5 gives -10 and +10.
        ancientStructure(pOutput, resource("ice_castle"), 35, 20, 5, WabBlocks.WALKER_EGG.get(), List.of(
                LootItem.m_79579_(Items.f_42454_).m_79707_(10),
                LootItem.m_79579_(Items.f_42500_).m_79707_(12),
                LootItem.m_79579_(Items.f_42412_).m_79707_(8),
                LootItem.m_79579_(Items.f_42413_).m_79707_(5),
                LootItem.m_79579_(Items.f_151050_).m_79707_(7),
                LootItem.m_79579_(Items.f_42425_).m_79707_(1),
                LootItem.m_79579_(Items.f_42427_).m_79707_(1),
                LootItem.m_79579_(Items.f_42428_).m_79707_(1),
                LootItem.m_79579_(Items.f_42426_).m_79707_(1),
                LootItem.m_79579_(Items.f_42429_).m_79707_(1)
        ), List.of(
                LootItem.m_79579_(Items.f_42450_).m_79707_(1),
                LootItem.m_79579_(Items.f_151050_).m_79707_(3),
                LootItem.m_79579_(Items.f_42616_).m_79707_(2),
                LootItem.m_79579_(WabItems.FROZEN_ANCIENT_MEAT.get()).m_79707_(7),
                LootItem.m_79579_(WabItems.STROLL_POTTERY_SHERD.get()).m_79707_(6),
                LootItem.m_79579_(WabItems.ANCIENT_UPGRADE_SMITHING_TEMPLATE.get()).m_79707_(1)
        ));

        // The numbers 30, 20, 4 give 60 per junk reference and 40 on the plain treasure reference;
        // the conditioned pair gets -8 and +8.
        ancientStructure(pOutput, resource("desert_temple"), 30, 20, 4, WabBlocks.CRUSHER_EGG.get(), List.of(
                LootItem.m_79579_(Items.f_151087_).m_79707_(4),
                LootItem.m_79579_(Items.f_41866_).m_79707_(3),
                LootItem.m_79579_(Items.f_42583_).m_79707_(5),
                LootItem.m_79579_(Items.f_42500_).m_79707_(6),
                LootItem.m_79579_(Items.f_42403_).m_79707_(5)
        ), List.of(
                LootItem.m_79579_(Items.f_41996_).m_79707_(4),
                LootItem.m_79579_(Items.f_42616_).m_79707_(4),
                LootItem.m_79579_(Items.f_42415_).m_79707_(5),
                LootItem.m_79579_(WabItems.SPIKE_POTTERY_SHERD.get()).m_79707_(6),
                LootItem.m_79579_(WabItems.ANCIENT_UPGRADE_SMITHING_TEMPLATE.get()).m_79707_(1)
        ));

        // The first two numbers are equal here, so both junk references get 50 and the plain
        // treasure reference also gets 50, with -8 and +8 from the 4. FROZEN_ANCIENT_MEAT also
        // appears in the ice_castle treasure list, and in the digsite treasure list when isIced is
        // true.
        ancientStructure(pOutput, resource("ancient_nest"), 25, 25, 4, WabBlocks.SOARER_EGG.get(), List.of(
                LootItem.m_79579_(Items.f_42405_).m_79707_(2),
                LootItem.m_79579_(Items.f_42398_).m_79707_(2),
                LootItem.m_79579_(Items.f_42402_).m_79707_(3),
                LootItem.m_79579_(Items.f_42500_).m_79707_(4),
                LootItem.m_79579_(Items.f_42454_).m_79707_(3)
        ), List.of(
                LootItem.m_79579_(Items.f_42415_).m_79707_(2),
                LootItem.m_79579_(Items.f_42616_).m_79707_(4),
                LootItem.m_79579_(Items.f_151050_).m_79707_(5),
                LootItem.m_79579_(WabItems.FROZEN_ANCIENT_MEAT.get()).m_79707_(8),
                LootItem.m_79579_(WabItems.BEAK_POTTERY_SHERD.get()).m_79707_(6),
                LootItem.m_79579_(WabItems.ANCIENT_UPGRADE_SMITHING_TEMPLATE.get()).m_79707_(1)
        ));

        // The numbers 15, 10, 2 give 30 per junk reference, 20 on the plain treasure reference,
        // and -4 and +4 on the conditioned pair.
        ancientStructure(pOutput, resource("abandoned_village"), 15, 10, 2, WabBlocks.GLIDER_EGG.get(), List.of(
                LootItem.m_79579_(Items.f_42402_).m_79707_(2),
                LootItem.m_79579_(Items.f_151052_).m_79707_(3),
                LootItem.m_79579_(Items.f_42454_).m_79707_(2),
                LootItem.m_79579_(Items.f_42500_).m_79707_(3),
                LootItem.m_79579_(Items.f_42583_).m_79707_(3)
        ), List.of(
                LootItem.m_79579_(Items.f_42417_).m_79707_(3),
                LootItem.m_79579_(Items.f_42415_).m_79707_(2),
                LootItem.m_79579_(Items.f_42616_).m_79707_(2),
                LootItem.m_79579_(WabItems.FALL_POTTERY_SHERD.get()).m_79707_(5),
                LootItem.m_79579_(WabItems.ANCIENT_UPGRADE_SMITHING_TEMPLATE.get()).m_79707_(1)
        ));

        // These are the smallest numbers among the resource() locations: 7, 5, 1 give 14 per junk
        // reference, 10 on the plain treasure reference, and -2 and +2. The junk list opens with
        // five Items entries at 1 each before four entries with larger values.
        ancientStructure(pOutput, resource("dead_coral"), 7, 5, 1, WabBlocks.SURFER_EGG.get(), List.of(
                LootItem.m_79579_(Items.f_42295_).m_79707_(1),
                LootItem.m_79579_(Items.f_42296_).m_79707_(1),
                LootItem.m_79579_(Items.f_42297_).m_79707_(1),
                LootItem.m_79579_(Items.f_42298_).m_79707_(1),
                LootItem.m_79579_(Items.f_42299_).m_79707_(1),
                LootItem.m_79579_(Items.f_42500_).m_79707_(7),
                LootItem.m_79579_(Items.f_42590_).m_79707_(2),
                LootItem.m_79579_(Items.f_42413_).m_79707_(4),
                LootItem.m_79579_(Items.f_42587_).m_79707_(6)
        ), List.of(
                LootItem.m_79579_(Items.f_42616_).m_79707_(1),
                LootItem.m_79579_(Items.f_42695_).m_79707_(2),
                LootItem.m_79579_(Items.f_42696_).m_79707_(2),
                LootItem.m_79579_(Items.f_42715_).m_79707_(1),
                LootItem.m_79579_(Items.f_42716_).m_79707_(1),
                LootItem.m_79579_(WabItems.TIDE_POTTERY_SHERD.get()).m_79707_(5),
                LootItem.m_79579_(WabItems.ANCIENT_UPGRADE_SMITHING_TEMPLATE.get()).m_79707_(2)
        ));

        // The numbers 20, 15, 3 give 40 per junk reference, 30 on the plain treasure reference,
        // and -6 and +6. HORNS_POTTERY_SHERD carries 12 of this treasure list's total of 30.
        ancientStructure(pOutput, resource("ruined_castle"), 20, 15, 3, WabBlocks.CHARGER_EGG.get(), List.of(
                LootItem.m_79579_(Items.f_42484_).m_79707_(2),
                LootItem.m_79579_(Items.f_42413_).m_79707_(3),
                LootItem.m_79579_(Items.f_42460_).m_79707_(2),
                LootItem.m_79579_(Items.f_42500_).m_79707_(4),
                LootItem.m_79579_(Items.f_42454_).m_79707_(3),
                LootItem.m_79579_(Items.f_42405_).m_79707_(4)
        ), List.of(
                LootItem.m_79579_(Items.f_42416_).m_79707_(5),
                LootItem.m_79579_(Items.f_42417_).m_79707_(4),
                LootItem.m_79579_(Items.f_42415_).m_79707_(2),
                LootItem.m_79579_(Items.f_42524_).m_79707_(1),
                LootItem.m_79579_(Items.f_42522_).m_79707_(1),
                LootItem.m_79579_(Items.f_42656_).m_79707_(3),
                LootItem.m_79579_(WabItems.HORNS_POTTERY_SHERD.get()).m_79707_(12),
                LootItem.m_79579_(WabItems.ANCIENT_UPGRADE_SMITHING_TEMPLATE.get()).m_79707_(2)
        ));

        // Uses the same three numbers as the first call (8, 7, 1), so the main pool again gets 16,
        // 14 and the -2/+2 pair. It differs in its RAIDER_EGG block and its own lists.
        ancientStructure(pOutput, resource("training_outpost"), 8, 7, 1, WabBlocks.RAIDER_EGG.get(), List.of(
                LootItem.m_79579_(Items.f_42484_).m_79707_(2),
                LootItem.m_79579_(Items.f_42583_).m_79707_(3),
                LootItem.m_79579_(Items.f_42500_).m_79707_(2),
                LootItem.m_79579_(Items.f_42454_).m_79707_(4),
                LootItem.m_79579_(Items.f_42403_).m_79707_(3)
        ), List.of(
                LootItem.m_79579_(Items.f_42416_).m_79707_(2),
                LootItem.m_79579_(Items.f_42417_).m_79707_(1),
                LootItem.m_79579_(Items.f_42616_).m_79707_(2),
                LootItem.m_79579_(Items.f_42655_).m_79707_(1),
                LootItem.m_79579_(Items.f_42656_).m_79707_(1),
                LootItem.m_79579_(WabItems.LOOT_POTTERY_SHERD.get()).m_79707_(5),
                LootItem.m_79579_(WabItems.ANCIENT_UPGRADE_SMITHING_TEMPLATE.get()).m_79707_(2)
        ));

        // Also uses 8, 7, 1. Its treasure list is mostly 1 each, with STEAL_POTTERY_SHERD at 5 and
        // ANCIENT_UPGRADE_SMITHING_TEMPLATE at 2, for a total of 14.
        ancientStructure(pOutput, resource("primal_log"), 8, 7, 1, WabBlocks.SNATCHER_EGG.get(), List.of(
                LootItem.m_79579_(Items.f_42484_).m_79707_(2),
                LootItem.m_79579_(Items.f_42414_).m_79707_(3),
                LootItem.m_79579_(Items.f_42398_).m_79707_(2),
                LootItem.m_79579_(Items.f_41952_).m_79707_(2),
                LootItem.m_79579_(Items.f_42780_).m_79707_(3),
                LootItem.m_79579_(Items.f_151052_).m_79707_(3)
        ), List.of(
                LootItem.m_79579_(Items.f_42416_).m_79707_(1),
                LootItem.m_79579_(Items.f_42417_).m_79707_(1),
                LootItem.m_79579_(Items.f_42415_).m_79707_(1),
                LootItem.m_79579_(Items.f_42534_).m_79707_(1),
                LootItem.m_79579_(Items.f_42616_).m_79707_(1),
                LootItem.m_79579_(Items.f_151049_).m_79707_(1),
                LootItem.m_79579_(Items.f_42692_).m_79707_(1),
                LootItem.m_79579_(WabItems.STEAL_POTTERY_SHERD.get()).m_79707_(5),
                LootItem.m_79579_(WabItems.ANCIENT_UPGRADE_SMITHING_TEMPLATE.get()).m_79707_(2)
        ));

        // The digsite calls only choose the two flags; the lists, numbers and egg all come from
        // digsite itself. isDesert is true only for badlands and desert, and isIced only for peaks
        // and icespikes. No call sets both flags, so the desert and iced variants are never
        // combined in one table.
        digsite(pOutput, resource("digsite_badlands"), true, false);
        digsite(pOutput, resource("digsite_desert"), true, false);
        digsite(pOutput, resource("digsite_savanna"), false, false);
        digsite(pOutput, resource("digsite_jungle"), false, false);
        digsite(pOutput, resource("digsite_plains"), false, false);
        digsite(pOutput, resource("digsite_taiga"), false, false);
        digsite(pOutput, resource("digsite_oldgrowthtaiga"), false, false);
        digsite(pOutput, resource("digsite_peaks"), false, true);
        digsite(pOutput, resource("digsite_icespikes"), false, true);
    }

    /**
     * Builds a table with a single pool whose m_165133_ receives a constant value of 1 and whose
     * entries are the given builders in list order, then stores that table under location. An
     * empty list still yields a table, holding a pool with no entries. archaeology calls this once
     * for each of its two sub-tables.
     */
    protected void items(BiConsumer<ResourceLocation, LootTable.Builder> output, ResourceLocation location, List<LootPoolSingletonContainer.Builder<?>> items) {
        LootPool.Builder lootPool = LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0f));
        // Adds each builder exactly as the caller configured it; no condition or value is attached
        // here, so everything on a sub-table entry comes from the caller's list.
        for (LootPoolSingletonContainer.Builder<?> item : items) {
            lootPool.m_79076_(item);
        }
        output.accept(location, LootTable.m_79147_().m_79161_(lootPool));
    }

    /**
     * Turns one location's numbers and lists into three tables. In the main pool, the plain
     * treasure reference and the first egg entry carry no condition, with treasureWeight*2 and 2
     * passed to m_79707_. The second treasure reference and the second egg entry pass 0 to
     * m_79707_ and add only through m_79711_ (treasureQuality*2 and 1). Each of those two is gated
     * by MatchTool: TREASURE_HUNTER for the treasure reference, EGG_THIEF for the egg. Example:
     * treasureWeight 15 and treasureQuality 4 give 30, then 0 with +8.
     */
    protected void archaeology(BiConsumer<ResourceLocation, LootTable.Builder> output, ResourceLocation location, int junkWeight, int treasureWeight, int treasureQuality, List<LootPoolSingletonContainer.Builder<?>> junk, List<LootPoolSingletonContainer.Builder<?>> treasure, LootPoolSingletonContainer.Builder<?> egg) {
        // Both sub-table locations are derived from location through m_266382_ with "/junk" and
        // "/treasure". The LootTableReference entries below point at these same values, and items
        // later registers tables under them, so the references and the tables stay in step.
        ResourceLocation locationJunk = location.m_266382_("/junk");
        ResourceLocation locationTreasure = location.m_266382_("/treasure");

        // The main table has one pool with a constant value of 1 passed to m_165133_, and six
        // entries. Both junk references pass junkWeight*2 to m_79707_; the conditioned one also
        // passes -treasureQuality*2 to m_79711_ (25 and 4 give 50, 50 and -8). For any tool
        // exactly one of these two is eligible. One is gated by MatchTool on TREASURE_HUNTER, and
        // the other by the same check wrapped in InvertedLootItemCondition.
        output.accept(location, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0f))
                        .m_79076_(LootTableReference.m_79776_(locationJunk).m_79707_(junkWeight * 2)
                                .m_79080_(InvertedLootItemCondition.m_81694_(MatchTool.m_81997_(ItemPredicate.Builder.m_45068_()
                                        .m_45071_(new EnchantmentPredicate(WabEnchantments.TREASURE_HUNTER.get(), MinMaxBounds.Ints.f_55364_))
                                ))))
                        .m_79076_(LootTableReference.m_79776_(locationJunk).m_79707_(junkWeight * 2).m_79711_(-treasureQuality * 2)
                                .m_79080_(MatchTool.m_81997_(ItemPredicate.Builder.m_45068_()
                                        .m_45071_(new EnchantmentPredicate(WabEnchantments.TREASURE_HUNTER.get(), MinMaxBounds.Ints.f_55364_))
                                )))
                        .m_79076_(LootTableReference.m_79776_(locationTreasure).m_79707_(treasureWeight * 2))
                        .m_79076_(LootTableReference.m_79776_(locationTreasure).m_79707_(0).m_79711_(treasureQuality * 2)
                                .m_79080_(MatchTool.m_81997_(ItemPredicate.Builder.m_45068_()
                                        .m_45071_(new EnchantmentPredicate(WabEnchantments.TREASURE_HUNTER.get(), MinMaxBounds.Ints.f_55364_))
                                )))
                        .m_79076_(egg.m_79707_(2))
                        .m_79076_(egg.m_79707_(0).m_79711_(1)
                                .m_79080_(MatchTool.m_81997_(ItemPredicate.Builder.m_45068_()
                                        .m_45071_(new EnchantmentPredicate(WabEnchantments.EGG_THIEF.get(), MinMaxBounds.Ints.f_55364_))
                                )))
                ));
        // The sub-tables are emitted after the main table. Both take the caller's lists unchanged,
        // each wrapped by items in a single pool.
        items(output, locationJunk, junk);
        items(output, locationTreasure, treasure);
    }

    /**
     * Wraps the given ItemLike in one LootItem so archaeology receives it as the egg entry; every
     * other argument passes through unchanged.
     */
    protected void ancientStructure(BiConsumer<ResourceLocation, LootTable.Builder> output, ResourceLocation location, int junkWeight, int treasureWeight, int treasureQuality, ItemLike egg, List<LootPoolSingletonContainer.Builder<?>> junk, List<LootPoolSingletonContainer.Builder<?>> treasure) {
        archaeology(output, location, junkWeight, treasureWeight, treasureQuality, junk, treasure, LootItem.m_79579_(egg));
    }

    /**
     * Every digsite uses the fixed numbers 25, 30, 4, giving 50 per junk reference, 60 on the
     * plain treasure reference, and -8 and +8 on the conditioned pair. The first junk entry is
     * Items.f_41866_ when isDesert is true and Items.f_42484_ otherwise. The treasure entry at 20
     * is FROZEN_ANCIENT_MEAT when isIced is true and Items.f_42583_ otherwise. The egg is a
     * TagEntry over WabTags.Items.ANCIENT_EGGS rather than a single item.
     */
    protected void digsite(BiConsumer<ResourceLocation, LootTable.Builder> output, ResourceLocation location, boolean isDesert, boolean isIced) {
        // Both lists and all their builders are created anew on each call, so none is shared
        // between the nine digsite locations. The treasure list also holds two TagEntry entries:
        // ItemTags.f_271220_ at 15 and ANCIENT_SKULL at 1.
        archaeology(output, location, 25, 30, 4, List.of(
                LootItem.m_79579_(isDesert ? Items.f_41866_ : Items.f_42484_).m_79707_(4),
                LootItem.m_79579_(Items.f_42535_).m_79707_(1),
                LootItem.m_79579_(Items.f_42398_).m_79707_(2),
                LootItem.m_79579_(Items.f_42517_).m_79707_(1),
                LootItem.m_79579_(Items.f_42590_).m_79707_(1),
                LootItem.m_79579_(Items.f_42401_).m_79707_(2),
                LootItem.m_79579_(Items.f_42402_).m_79707_(2),
                LootItem.m_79579_(Items.f_42516_).m_79707_(1),
                LootItem.m_79579_(Items.f_151065_).m_79707_(1),
                LootItem.m_79579_(Items.f_42618_).m_79707_(1),
                LootItem.m_79579_(Items.f_42650_).m_79707_(1),
                LootItem.m_79579_(Items.f_42487_).m_79707_(1),
                LootItem.m_79579_(Items.f_42000_).m_79707_(1),
                LootItem.m_79579_(Items.f_42617_).m_79707_(1),
                LootItem.m_79579_(Items.f_42655_).m_79707_(1),
                LootItem.m_79579_(Items.f_42450_).m_79707_(1),
                LootItem.m_79579_(Items.f_42460_).m_79707_(1),
                LootItem.m_79579_(Items.f_42454_).m_79707_(5),
                LootItem.m_79579_(Items.f_42500_).m_79707_(8),
                LootItem.m_79579_(Items.f_42749_).m_79707_(2),
                LootItem.m_79579_(Items.f_42587_).m_79707_(2),
                LootItem.m_79579_(Items.f_42413_).m_79707_(3),
                LootItem.m_79579_(Items.f_151051_).m_79707_(2),
                LootItem.m_79579_(Items.f_151052_).m_79707_(2)
        ), List.of(
                TagEntry.m_205099_(ItemTags.f_271220_).m_79707_(15),
                LootItem.m_79579_(WabItems.FOSSIL_POTTERY_SHERD.get()).m_79707_(5),
                LootItem.m_79579_(isIced ? WabItems.FROZEN_ANCIENT_MEAT.get() : Items.f_42583_).m_79707_(20),
                LootItem.m_79579_(Items.f_151050_).m_79707_(8),
                LootItem.m_79579_(Items.f_42416_).m_79707_(8),
                LootItem.m_79579_(Items.f_151053_).m_79707_(6),
                LootItem.m_79579_(Items.f_42417_).m_79707_(6),
                LootItem.m_79579_(Items.f_42415_).m_79707_(4),
                LootItem.m_79579_(Items.f_42616_).m_79707_(5),
                LootItem.m_79579_(Items.f_151049_).m_79707_(6),
                LootItem.m_79579_(WabItems.EATER_TOOTH.get()).m_79707_(3),
                LootItem.m_79579_(WabItems.GLIDER_FEATHER.get()).m_79707_(3),
                LootItem.m_79579_(WabBlocks.CRUSHER_SPIKE.get()).m_79707_(3),
                LootItem.m_79579_(Items.f_283830_).m_79707_(5),
                LootItem.m_79579_(WabItems.SNIFF_ARMOR_TRIM_SMITHING_TEMPLATE.get()).m_79707_(4),
                LootItem.m_79579_(WabItems.SPIKE_ARMOR_TRIM_SMITHING_TEMPLATE.get()).m_79707_(4),
                LootItem.m_79579_(WabItems.ANCIENT_UPGRADE_SMITHING_TEMPLATE.get()).m_79707_(3),
                TagEntry.m_205099_(WabTags.Items.ANCIENT_SKULL).m_79707_(1)
        ), TagEntry.m_205099_(WabTags.Items.ANCIENT_EGGS));
    }

    /**
     * Prefixes "archaeology/" before handing the name to WanAncientBeasts.resource, so
     * "ice_castle" reaches it as "archaeology/ice_castle". The two BuiltInLootTables locations
     * bypass this method.
     */
    protected static ResourceLocation resource(String name) {
        return WanAncientBeasts.resource("archaeology/" + name);
    }
}
