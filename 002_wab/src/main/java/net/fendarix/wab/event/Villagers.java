/*
 * Adds the paleontologist profession's trades when NeoForge fires its villager-trades event.
 * addTrades ignores every other profession and appends listings to the lists for levels 1 to 5.
 * Each listing is a lambda that runs later with the trader and a random source, so biome checks
 * and random picks happen each time an offer is generated. The static helpers build the
 * MerchantOffer objects for these lambdas: emeralds for an item, an item for emeralds, a random
 * item from a tag, and explorer maps through the vanilla treasure-map listing.
 */
package net.fendarix.wab.event;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.saveddata.maps.MapDecorationType;
import net.minecraft.world.level.saveddata.maps.MapDecorationTypes;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;
import net.fendarix.wab.init.data.WabTags;
import net.fendarix.wab.init.world.WabItems;
import net.fendarix.wab.init.world.WabVillagers;

@EventBusSubscriber(modid = "wan_ancient_beasts")
public class Villagers {

    @SubscribeEvent
    public static void addTrades(VillagerTradesEvent event) {
        // The map is keyed by villager level, and add mutates the event's own lists; a level with
        // no list would make get return null and add throw.
        Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();
        // The event fires once per profession, so this check keeps the trades off all other
        // villagers.
        if (event.getType() == WabVillagers.PALEONTOLOGIST.get()) {
            //LEVEL 1
            trades.get(1).add((trader, random) -> randomTrade(random, ItemTags.DECORATED_POT_SHERDS, 2, 12, 4));
            // The villager buys here: 10 bricks pay 1 emerald, for up to 16 uses and 2 xp each.
            trades.get(1).add((trader, random) -> forEmeraldTrade(Items.BRICK, 10, 1, 16, 2));
            trades.get(1).add((trader, random) -> forEmeraldTrade(Items.BONE, 8, 1, 12, 2));

            //LEVEL 2
            trades.get(2).add((trader, random) -> forItemTrade(Items.BONE_BLOCK, 2, 8, 2));
            trades.get(2).add((trader, random) -> randomTrade(random, ItemTags.DECORATED_POT_SHERDS, 2, 12, 4));
            // The biome is read where the villager stands when the offer is generated, so a
            // cold-biome villager sells the chisel and others the brush, both for 3 emeralds.
            trades.get(2).add((trader, random) -> forItemTrade(trader.level().getBiome(trader.blockPosition()).is(Tags.Biomes.IS_COLD) ? WabItems.CHISEL.get() : Items.BRUSH, 3, 8, 8));

            //LEVEL 3
            trades.get(3).add((trader, random) -> forMapTrade(trader, WabTags.Structures.DIGSITE, MapDecorationTypes.BROWN_BANNER, 8, 12, 25));
            trades.get(3).add((trader, random) -> forMapTrade(trader, WabTags.Structures.MESA_TEMPLE, MapDecorationTypes.ORANGE_BANNER, 12, 12, 25));
            trades.get(3).add((trader, random) -> forMapTrade(trader, WabTags.Structures.ICE_SPIKE_CASTLE, MapDecorationTypes.LIGHT_BLUE_BANNER, 12, 12, 25));
            trades.get(3).add((trader, random) -> forMapTrade(trader, WabTags.Structures.DESERT_RUINS, MapDecorationTypes.YELLOW_BANNER, 12, 12, 25));
            trades.get(3).add((trader, random) -> forMapTrade(trader, WabTags.Structures.ABANDONED_VILLAGE, MapDecorationTypes.LIME_BANNER, 12, 12, 25));
            trades.get(3).add((trader, random) -> forMapTrade(trader, WabTags.Structures.ANCIENT_NEST, MapDecorationTypes.WHITE_BANNER, 12, 12, 25));
            trades.get(3).add((trader, random) -> forMapTrade(trader, WabTags.Structures.DEAD_CORAL, MapDecorationTypes.LIGHT_GRAY_BANNER, 12, 12, 25));
            trades.get(3).add((trader, random) -> forMapTrade(trader, WabTags.Structures.RUINED_CASTLE, MapDecorationTypes.LIME_BANNER, 12, 12, 25));
            trades.get(3).add((trader, random) -> forMapTrade(trader, WabTags.Structures.TRAINING_OUTPOST, MapDecorationTypes.PURPLE_BANNER, 12, 12, 25));
            trades.get(3).add((trader, random) -> forMapTrade(trader, WabTags.Structures.PRIMAL_LOG, MapDecorationTypes.GREEN_BANNER, 12, 12, 25));

            //LEVEL 4
            trades.get(4).add((trader, random) -> forItemTrade(new ItemStack(trader.level().getBiome(trader.blockPosition()).is(Tags.Biomes.IS_COLD) ? WabItems.FROZEN_ANCIENT_MEAT.get() : WabItems.RAW_ANCIENT_MEAT.get(), 2), 4, 16, 10));

            //LEVEL 5
            trades.get(5).add((trader, random) -> forItemTrade(random.nextBoolean() ? WabItems.BONES_BANNER_PATTERN.get() : WabItems.DINO_BANNER_PATTERN.get(), 12, 8, 20));
        }

    }

    /**
     * Returns null when the tag is unknown or empty; otherwise barrier and light are dropped, and
     * one remaining item is picked uniformly, e.g. nextInt(20) for 20 items gives an index from 0
     * to 19.
     */
    public static MerchantOffer randomTrade(RandomSource random, TagKey<Item> tag, int emeralds, int uses, int xp) {
        Optional<List<Holder<Item>>> tagItems = BuiltInRegistries.ITEM.getTag(tag).map(t -> t.stream().toList());
        if (tagItems.isPresent() && !tagItems.get().isEmpty()) {
            List<Holder<Item>> itemList = tagItems.get().stream().filter(holder -> {
                        Item item = holder.value();
                        return item != Items.BARRIER && item != Items.LIGHT;
                    }
            ).toList();
            return forItemTrade(itemList.get(random.nextInt(itemList.size())).value(), emeralds, uses, xp);
        }
        return null;
    }

    public static MerchantOffer forItemTrade(Item item, int emeralds, int uses, int xp) {
        return forItemTrade(new ItemStack(item), emeralds, uses, xp);
    }

    public static MerchantOffer forItemTrade(ItemStack itemStack, int emeralds, int uses, int xp) {
        // The villager sells one stack for the given emeralds; 0.02F is the price multiplier that
        // scales demand-driven price changes.
        return new MerchantOffer(new ItemCost(Items.EMERALD, emeralds), itemStack, uses, xp, 0.02F);
    }

    public static MerchantOffer forEmeraldTrade(ItemLike item, int count, int emeralds, int uses, int xp) {
        // Reverses the direction of forItemTrade: the player gives count items and receives the
        // emeralds.
        return new MerchantOffer(new ItemCost(item, count), new ItemStack(Items.EMERALD, emeralds), uses, xp, 0.02F);
    }

    public static MerchantOffer forMapTrade(Entity trader, TagKey<Structure> structure, Holder<MapDecorationType> marker, int emeralds, int uses, int xp) {
        // The map name key comes from the tag path, so a tag with path "digsite" gives
        // "filled_map.digsite"; the offer is built at once with the trader's own random source.
        return new VillagerTrades.TreasureMapForEmeralds(emeralds, structure, "filled_map." + structure.location().getPath(), marker, uses, xp).getOffer(trader, trader.getRandom());
    }
}
