/*
 * Adds trades to the mod's paleontologist profession when Forge fires VillagerTradesEvent, with
 * listings on trade levels 1 through 5. Each lambda runs when an offer is generated, so its biome
 * check or random pick is made per trader at that moment. The static helpers build MerchantOffer
 * objects of three kinds: emeralds for an item, an item for emeralds, or emeralds plus an item for
 * a map marking the nearest structure from a tag. randomTrade and forMapTrade return null when
 * they cannot build an offer.
 */
package net.fendarix.wab.event;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MapItem;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.saveddata.maps.MapDecoration;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.fendarix.wab.init.data.WabTags;
import net.fendarix.wab.init.world.WabItems;
import net.fendarix.wab.init.world.WabVillagers;

@Mod.EventBusSubscriber(modid = "wan_ancient_beasts")
public class Villagers
{
    @SubscribeEvent
    public static void addTrades(final VillagerTradesEvent event)
    {
        Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();

        // Other professions pass through untouched; only the paleontologist's level lists receive
        // new listings.
        if (event.getType() == WabVillagers.PALEONTOLOGIST.get())
        {
            trades.get(1).add((trader, random) -> randomTrade(random, ItemTags.f_271220_, 2, 12, 3));
            // Here the villager buys: ten of Items.f_42460_ pay out one emerald, usable 16 times
            // for 2 xp.
            trades.get(1).add((trader, random) -> forEmeraldTrade(new ItemStack(Items.f_42460_, 10), 1, 16, 2));
            trades.get(1).add((trader, random) -> forEmeraldTrade(new ItemStack(Items.f_42500_, 8), 1, 12, 2));
            trades.get(2).add((trader, random) -> forItemTrade(Items.f_42262_, 2, 8, 2));
            trades.get(2).add((trader, random) -> randomTrade(random, ItemTags.f_271220_, 2, 12, 3));
            // The trader's current biome picks the item: a biome tagged IS_COLD gets the chisel,
            // anywhere else gets Items.f_271356_, both for 3 emeralds.
            trades.get(2).add((trader, random) -> forItemTrade(trader.m_9236_().m_204166_(trader.m_20183_()).m_203656_(Tags.Biomes.IS_COLD) ? (Item) WabItems.CHISEL.get() : Items.f_271356_, 3, 8, 5));
            // Each level 3 listing is a map to one structure tag with its own banner marker
            // colour; the digsite map costs 8 emeralds and the others cost 12.
            trades.get(3).add((trader, random) -> forMapTrade(trader, WabTags.Structures.DIGSITE, MapDecoration.Type.BANNER_BROWN, 8, 12, 15));
            trades.get(3).add((trader, random) -> forMapTrade(trader, WabTags.Structures.MESA_TEMPLE, MapDecoration.Type.BANNER_ORANGE, 12, 12, 15));
            trades.get(3).add((trader, random) -> forMapTrade(trader, WabTags.Structures.ICE_SPIKE_CASTLE, MapDecoration.Type.BANNER_LIGHT_BLUE, 12, 12, 15));
            trades.get(3).add((trader, random) -> forMapTrade(trader, WabTags.Structures.DESERT_RUINS, MapDecoration.Type.BANNER_YELLOW, 12, 12, 15));
            trades.get(3).add((trader, random) -> forMapTrade(trader, WabTags.Structures.ABANDONED_VILLAGE, MapDecoration.Type.BANNER_LIME, 12, 12, 15));
            trades.get(3).add((trader, random) -> forMapTrade(trader, WabTags.Structures.ANCIENT_NEST, MapDecoration.Type.BANNER_WHITE, 12, 12, 15));
            trades.get(3).add((trader, random) -> forMapTrade(trader, WabTags.Structures.DEAD_CORAL, MapDecoration.Type.BANNER_LIGHT_GRAY, 12, 12, 15));
            trades.get(3).add((trader, random) -> forMapTrade(trader, WabTags.Structures.RUINED_CASTLE, MapDecoration.Type.BANNER_LIME, 12, 12, 15));
            trades.get(3).add((trader, random) -> forMapTrade(trader, WabTags.Structures.TRAINING_OUTPOST, MapDecoration.Type.BANNER_PURPLE, 12, 12, 15));
            trades.get(3).add((trader, random) -> forMapTrade(trader, WabTags.Structures.PRIMAL_LOG, MapDecoration.Type.BANNER_GREEN, 12, 12, 15));
            // The same cold-biome test applies here: two frozen ancient meat in cold biomes, two
            // raw ancient meat elsewhere, for 4 emeralds.
            trades.get(4).add((trader, random) -> forItemTrade(new ItemStack(trader.m_9236_().m_204166_(trader.m_20183_()).m_203656_(Tags.Biomes.IS_COLD) ? WabItems.FROZEN_ANCIENT_MEAT.get() : WabItems.RAW_ANCIENT_MEAT.get(), 2), 4, 16, 10));
            // A random boolean chooses which of the two banner patterns is offered for 12
            // emeralds.
            trades.get(5).add((trader, random) -> forItemTrade(random.m_188499_() ? (Item) WabItems.BONES_BANNER_PATTERN.get() : (Item) WabItems.DINO_BANNER_PATTERN.get(), 12, 8, 20));
        }
    }

    /**
     * Looks the tag up in the item registry. When the tag exists and has entries, one random
     * member is sold for the given emeralds; an absent or empty tag yields null.
     */
    public static MerchantOffer randomTrade(RandomSource random, TagKey<Item> tag, int emeralds, int uses, int xp)
    {
        Optional<List<Holder<Item>>> tagItems = BuiltInRegistries.f_257033_.m_203431_(tag).map(t -> t.m_203614_().toList());
        if (tagItems.isPresent() && !tagItems.get().isEmpty())
        {
            // Items.f_42127_ and Items.f_151033_ are filtered out, so neither is ever offered even
            // when the tag contains it.
            List<Holder<Item>> itemList = tagItems.get().stream().filter(holder -> { Item item = holder.m_203334_(); return item != Items.f_42127_ && item != Items.f_151033_; }).toList();
            return forItemTrade(itemList.get(random.m_188503_(itemList.size())).m_203334_(), emeralds, uses, xp);
        }

        return null;
    }

    public static MerchantOffer forItemTrade(Item item, int emeralds, int uses, int xp)
    {
        return forItemTrade(new ItemStack(item), emeralds, uses, xp);
    }

    /**
     * The player pays the emeralds and receives the stack; 0.02 is the offer's price multiplier.
     */
    public static MerchantOffer forItemTrade(ItemStack stack, int emeralds, int uses, int xp)
    {
        return new MerchantOffer
        (
            new ItemStack(Items.f_42616_, emeralds),
            stack,
            uses,
            xp,
            0.02F
        );
    }

    public static MerchantOffer forEmeraldTrade(Item item, int emeralds, int uses, int xp)
    {
        return forEmeraldTrade(new ItemStack(item), emeralds, uses, xp);
    }

    /**
     * This is the reverse of forItemTrade: the player gives the stack and receives the emeralds.
     */
    public static MerchantOffer forEmeraldTrade(ItemStack stack, int emeralds, int uses, int xp)
    {
        return new MerchantOffer
        (
            stack,
            new ItemStack(Items.f_42616_, emeralds),
            uses,
            xp,
            0.02F
        );
    }

    public static MerchantOffer forMapTrade(Entity trader, TagKey<Structure> structure, MapDecoration.Type decoration, int emeralds, int uses, int xp)
    {
        // The structure search needs a ServerLevel; on any other level no map is made and null is
        // returned.
        if (trader.m_9236_() instanceof ServerLevel level)
        {
            // Searches around the trader's position for the nearest structure in the tag, with a
            // radius argument of 100.
            BlockPos blockpos = level.m_215011_(structure, trader.m_20183_(), 100, true);
            if (blockpos != null)
            {
                // Builds a map centred on the structure's x and z with scale byte 2; the next two
                // calls fill it in and add a "+" marker of the given decoration type.
                ItemStack itemstack = MapItem.m_42886_(level, blockpos.m_123341_(), blockpos.m_123343_(), (byte)2, true, true);
                MapItem.m_42850_(level, itemstack);
                MapItemSavedData.m_77925_(itemstack, blockpos, "+", decoration);
                // The map's name is a translation key built from the tag's path, so a tag whose
                // path is digsite gives the key filled_map.digsite.
                itemstack.m_41714_(Component.m_237115_("filled_map." + structure.f_203868_().m_135815_()));

                // This offer takes the emeralds plus one Items.f_42522_, and uses a 0.2 price
                // multiplier instead of 0.02.
                return new MerchantOffer
                (
                    new ItemStack(Items.f_42616_, emeralds),
                    new ItemStack(Items.f_42522_),
                    itemstack,
                    uses,
                    xp,
                    0.2F
                );
            }
        }

        return null;
    }
}
