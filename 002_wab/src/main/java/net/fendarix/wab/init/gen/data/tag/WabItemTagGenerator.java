/*
 * Fills the mod's item tags under the "wan_ancient_beasts" namespace during data generation. Each
 * tag() call opens an appender; add puts in concrete items taken from deferred holders or from
 * blocks via asItem(), and addTag nests another tag by reference. Mod tags such as ginkgo logs,
 * ancient skulls and the enchantable groups are filled first and then nested into broader vanilla
 * or common tags, so an item added to an inner tag spreads outward. The collection helper adds
 * every entry of a deferred collection to one tag.
 */
package net.fendarix.wab.init.gen.data.tag;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.fendarix.wab.init.data.WabTags;
import net.fendarix.wab.init.deferred.DeferredCollection;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabItems;

import org.jetbrains.annotations.NotNull;

public class WabItemTagGenerator extends ItemTagsProvider {

    /**
     * The namespace decides where the generated tag files go; the block tag lookup is passed to
     * the parent, but no block tags are copied here.
     */
    public WabItemTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> provider, CompletableFuture<TagLookup<Block>> lookup, ExistingFileHelper fileHelper) {
        super(output, provider, lookup, "wan_ancient_beasts", fileHelper);
    }

    @Override
    protected void addTags(@NotNull HolderLookup.Provider provider) {
        // Each get() unwraps a deferred holder, so it needs the items already registered when data
        // generation calls this. Raw and cooked fish both join the broad fish tag, while each
        // common raw or cooked tag takes only its own form; the meat entries below split the same
        // way.
        tag(ItemTags.FISHES).add(WabItems.TOXLACANTH.get(), WabItems.COOKED_TOXLACANTH.get());
        tag(Tags.Items.FOODS_RAW_FISH).add(WabItems.TOXLACANTH.get());
        tag(Tags.Items.FOODS_COOKED_FISH).add(WabItems.COOKED_TOXLACANTH.get());

        tag(ItemTags.MEAT).add(WabItems.RAW_ANCIENT_MEAT.get(), WabItems.COOKED_ANCIENT_MEAT.get());
        tag(Tags.Items.FOODS_RAW_MEAT).add(WabItems.RAW_ANCIENT_MEAT.get());
        tag(Tags.Items.FOODS_COOKED_MEAT).add(WabItems.COOKED_ANCIENT_MEAT.get());

        tag(Tags.Items.FOODS_SOUP).add(WabItems.NASTY_STEW.get());
        tag(Tags.Items.FOODS_FOOD_POISONING).add(WabItems.NASTY_STEW.get());

        tag(Tags.Items.FEATHERS).add(WabItems.GLIDER_FEATHER.get());

        // The tag holds only these ten sherds; a sherd item left out of this list is not in it.
        tag(ItemTags.DECORATED_POT_SHERDS).add(
                        WabItems.JAW_POTTERY_SHERD.get(),
                        WabItems.STROLL_POTTERY_SHERD.get(),
                        WabItems.SPIKE_POTTERY_SHERD.get(),
                        WabItems.BEAK_POTTERY_SHERD.get(),
                        WabItems.FALL_POTTERY_SHERD.get(),
                        WabItems.FOSSIL_POTTERY_SHERD.get(),
                        WabItems.TIDE_POTTERY_SHERD.get(),
                        WabItems.HORNS_POTTERY_SHERD.get(),
                        WabItems.LOOT_POTTERY_SHERD.get(),
                        WabItems.STEAL_POTTERY_SHERD.get());

        tag(ItemTags.TRIM_TEMPLATES).add(
                WabItems.SNIFF_ARMOR_TRIM_SMITHING_TEMPLATE.get(),
                WabItems.SPIKE_ARMOR_TRIM_SMITHING_TEMPLATE.get());

        // Item tags take Item values, so each block is converted to its item form with asItem().
        tag(ItemTags.DIRT).add(WabBlocks.OLDEN_MOSS.get().asItem());
        tag(ItemTags.SAND).add(WabBlocks.SUSPICIOUS_RED_SAND.get().asItem());

        tag(ItemTags.FLOWERS).add(
                WabBlocks.RAFFLESIA.get().asItem(),
                WabBlocks.MOONFLOWER.get().asItem());
        tag(ItemTags.SMALL_FLOWERS).add(WabBlocks.BELLFLOWER.get().asItem());
        // The same six seeds are listed again for villager-plantable seeds just below, so adding
        // or removing a seed means editing both lists. This common seeds tag is also nested into
        // the snatcher steal tag further down.
        tag(Tags.Items.SEEDS).add(
                WabItems.RAFFLESIA_SEEDS.get(),
                WabItems.SUNDEW_SEEDS.get(),
                WabItems.BELLFLOWER_SEEDS.get(),
                WabItems.EQUISETUM_SEEDS.get(),
                WabItems.AMBER_GINKGO_SEEDS.get(),
                WabItems.VERDANT_GINKGO_SEEDS.get());
        tag(ItemTags.VILLAGER_PLANTABLE_SEEDS).add(
                WabItems.RAFFLESIA_SEEDS.get(),
                WabItems.SUNDEW_SEEDS.get(),
                WabItems.BELLFLOWER_SEEDS.get(),
                WabItems.EQUISETUM_SEEDS.get(),
                WabItems.AMBER_GINKGO_SEEDS.get(),
                WabItems.VERDANT_GINKGO_SEEDS.get());

        tag(ItemTags.SAPLINGS).add(
                WabBlocks.AMBER_GINKGO_SAPLING.get().asItem(),
                WabBlocks.VERDANT_GINKGO_SAPLING.get().asItem());
        tag(ItemTags.LEAVES).add(
                WabBlocks.AMBER_GINKGO_LEAVES.get().asItem(),
                WabBlocks.VERDANT_GINKGO_LEAVES.get().asItem());
        // Log and wood variants are gathered into mod tags so they can be nested by reference:
        // ginkgo logs go into LOGS_THAT_BURN, and petrified logs go into NON_FLAMMABLE_WOOD
        // instead.
        tag(WabTags.Items.GINKGO_LOGS).add(
                WabBlocks.GINKGO_LOG.get().asItem(),
                WabBlocks.STRIPPED_GINKGO_LOG.get().asItem(),
                WabBlocks.GINKGO_WOOD.get().asItem(),
                WabBlocks.STRIPPED_GINKGO_WOOD.get().asItem());

        tag(WabTags.Items.PETRIFIED_LOGS).add(
                WabBlocks.PETRIFIED_LOG.get().asItem(),
                WabBlocks.STRIPPED_PETRIFIED_LOG.get().asItem(),
                WabBlocks.PETRIFIED_WOOD.get().asItem(),
                WabBlocks.STRIPPED_PETRIFIED_WOOD.get().asItem());
        tag(ItemTags.LOGS_THAT_BURN).addTag(WabTags.Items.GINKGO_LOGS);

        tag(Tags.Items.STRIPPED_LOGS).add(
                WabBlocks.STRIPPED_GINKGO_LOG.get().asItem(),
                WabBlocks.STRIPPED_PETRIFIED_LOG.get().asItem());
        tag(Tags.Items.STRIPPED_WOODS).add(
                WabBlocks.STRIPPED_GINKGO_WOOD.get().asItem(),
                WabBlocks.STRIPPED_PETRIFIED_WOOD.get().asItem());

        tag(ItemTags.PLANKS).add(WabBlocks.GINKGO_PLANKS.get().asItem());
        tag(ItemTags.WOODEN_STAIRS).add(WabBlocks.GINKGO_STAIRS.get().asItem());
        tag(ItemTags.WOODEN_SLABS).add(WabBlocks.GINKGO_SLAB.get().asItem());
        tag(ItemTags.WOODEN_FENCES).add(WabBlocks.GINKGO_FENCE.get().asItem());
        tag(ItemTags.FENCE_GATES).add(WabBlocks.GINKGO_FENCE_GATE.get().asItem());
        tag(ItemTags.WOODEN_DOORS).add(WabBlocks.GINKGO_DOOR.get().asItem());
        tag(ItemTags.WOODEN_TRAPDOORS).add(WabBlocks.GINKGO_TRAPDOOR.get().asItem());
        tag(ItemTags.WOODEN_PRESSURE_PLATES).add(WabBlocks.GINKGO_PRESSURE_PLATE.get().asItem());
        tag(ItemTags.WOODEN_BUTTONS).add(WabBlocks.GINKGO_BUTTON.get().asItem());

        tag(ItemTags.SIGNS).add(WabItems.GINKGO_SIGN.get());
        tag(ItemTags.HANGING_SIGNS).add(WabItems.GINKGO_HANGING_SIGN.get());

        tag(ItemTags.BOATS).add(WabItems.GINKGO_BOAT.get());
        tag(ItemTags.CHEST_BOATS).add(WabItems.GINKGO_CHEST_BOAT.get());

        tag(ItemTags.NON_FLAMMABLE_WOOD).addTag(WabTags.Items.PETRIFIED_LOGS);

        tag(ItemTags.SLABS).add(WabBlocks.STRAW_SLAB.get().asItem());
        tag(ItemTags.STAIRS).add(WabBlocks.STRAW_STAIRS.get().asItem());

        // Ten items: the vanilla sniffer egg plus nine mod egg blocks. The skull tag below lists
        // ten mod skull blocks, and its sniffer skull is a mod block.
        tag(WabTags.Items.ANCIENT_EGGS).add(
                Items.SNIFFER_EGG,
                WabBlocks.EATER_EGG.get().asItem(),
                WabBlocks.WALKER_EGG.get().asItem(),
                WabBlocks.CRUSHER_EGG.get().asItem(),
                WabBlocks.GLIDER_EGG.get().asItem(),
                WabBlocks.SOARER_EGG.get().asItem(),
                WabBlocks.SURFER_EGG.get().asItem(),
                WabBlocks.CHARGER_EGG.get().asItem(),
                WabBlocks.RAIDER_EGG.get().asItem(),
                WabBlocks.SNATCHER_EGG.get().asItem());
        tag(WabTags.Items.ANCIENT_SKULL).add(
                WabBlocks.SNIFFER_SKULL.get().asItem(),
                WabBlocks.EATER_SKULL.get().asItem(),
                WabBlocks.WALKER_SKULL.get().asItem(),
                WabBlocks.CRUSHER_SKULL.get().asItem(),
                WabBlocks.GLIDER_SKULL.get().asItem(),
                WabBlocks.SOARER_SKULL.get().asItem(),
                WabBlocks.SURFER_SKULL.get().asItem(),
                WabBlocks.CHARGER_SKULL.get().asItem(),
                WabBlocks.RAIDER_SKULL.get().asItem(),
                WabBlocks.SNATCHER_SKULL.get().asItem());

        // Nesting the mod skull tag puts all ten skulls in the vanilla skulls tag without listing
        // them twice.
        tag(ItemTags.SKULLS).addTag(WabTags.Items.ANCIENT_SKULL);

        tag(Tags.Items.TOOLS_BRUSH).add(WabItems.CHISEL.get());

        tag(Tags.Items.MELEE_WEAPON_TOOLS).add(WabItems.ANCIENT_CLUB.get());

        tag(Tags.Items.TOOLS_SHIELD).add(WabItems.REINFORCED_SHIELD.get());

        // The helper adds every colored glider from the collection, and the returned appender then
        // takes the plain glider, so the tag holds the whole collection plus one.
        collection(WabTags.Items.HANG_GLIDERS, WabItems.COLORED_HANG_GLIDER).add(WabItems.HANG_GLIDER.get());

        // The returned appender is not used, so this tag holds only the collection's entries.
        collection(WabTags.Items.CHARGER_ARMORS, WabItems.CHARGER_ARMOR);

        // Whole tags are referenced, not items, so anything in the gems or seeds tags, including
        // the six mod seeds above, counts as stealable once the tags load.
        tag(WabTags.Items.SNATCHER_STEALS).addTags(Tags.Items.GEMS).addTags(Tags.Items.SEEDS);

        tag(WabTags.Items.RAIDER_HORNS).add(
                WabItems.RAIDER_HORN.get(),
                WabItems.FEARSOME_HORN.get(),
                WabItems.SHRIEKING_HORN.get(),
                WabItems.SPECTRAL_HORN.get());

        tag(Tags.Items.BUCKETS_ENTITY_WATER).add(WabItems.TOXLACANTH_BUCKET.get());

        tag(WabTags.Items.BRUSHER_ENCHANTABLE).add(Items.BRUSH, WabItems.CHISEL.get());
        tag(WabTags.Items.ANCIENT_CLUB_ENCHANTABLE).add(WabItems.ANCIENT_CLUB.get());

        tag(ItemTags.SWORD_ENCHANTABLE).addTag(WabTags.Items.ANCIENT_CLUB_ENCHANTABLE);
        // Durability enchantability reaches items three ways: the brush and chisel through their
        // mod tag, every hang glider through the glider tag, and the shield directly.
        // SWORD_ENCHANTABLE above gets the club only through its own tag.
        tag(ItemTags.DURABILITY_ENCHANTABLE).addTag(WabTags.Items.BRUSHER_ENCHANTABLE)
                .addTag(WabTags.Items.HANG_GLIDERS)
                .add(WabItems.REINFORCED_SHIELD.get());
    }


    /**
     * Walks collection.values(), unwraps each holder with get() and adds it to the tag. It returns
     * the same appender so callers can chain more add or addTag calls, as the hang glider line
     * does.
     */
    protected IntrinsicTagAppender<Item> collection(@NotNull TagKey<Item> tag, DeferredCollection<Item, ?> collection) {
        final IntrinsicTagAppender<Item> appender = tag(tag);
        for (DeferredHolder<Item, ?> registry : collection.values())
            appender.add(registry.get());
        return appender;
    }
}
