/*
 * Checks the villager trades that Villagers.addTrades adds and the offer-building helpers beside
 * it. tradeCounts fills a five-level trade map through a VillagerTradesEvent for one profession
 * and reads back how many listings each level gained. The paleontologist's job site must be the
 * paleo POI, built from every state of the paleo table. The helper test reads each MerchantOffer
 * field to pin down which side pays and which side gets emeralds.
 */
package net.fendarix.wab.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.google.common.collect.ImmutableSet;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabVillagers;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;

class VillagersTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void onlyThePaleontologistGetsTradesOnFiveLevels() {
		// A made-up farmer with no job sites gets nothing on any level. The paleontologist gets 3,
		// 3, 10, 1 and 1 listings on levels 1 to 5.
		assertEquals(List.of(0, 0, 0, 0, 0), tradeCounts(new VillagerProfession("farmer", h -> false, h -> false, ImmutableSet.of(), ImmutableSet.of(), null)));
		assertEquals(List.of(3, 3, 10, 1, 1), tradeCounts(WabVillagers.PALEONTOLOGIST.get()));

		VillagerProfession profession = WabVillagers.PALEONTOLOGIST.get();
		// The held job site must accept the paleo POI, and the acquirable job site must reject an
		// unrelated POI type that has no states.
		assertTrue(profession.heldJobSite().test(BuiltInRegistries.POINT_OF_INTEREST_TYPE.wrapAsHolder(WabVillagers.PALEO_POI.get())));
		assertFalse(profession.acquirableJobSite().test(BuiltInRegistries.POINT_OF_INTEREST_TYPE.wrapAsHolder(new PoiType(Set.of(), 1, 1))));
		// The paleo POI must cover every state of the paleo table, not only its default state.
		assertEquals(Set.copyOf(WabBlocks.PALEO_TABLE.get().getStateDefinition().getPossibleStates()), WabVillagers.PALEO_POI.get().matchingStates());
	}

	private static List<Integer> tradeCounts(VillagerProfession profession) {
		// Each level from 1 to 5 starts with an empty mutable list, so the sizes read afterwards
		// are exactly what addTrades appended. A level left out of the map would make get return
		// null.
		Int2ObjectOpenHashMap<List<VillagerTrades.ItemListing>> trades = new Int2ObjectOpenHashMap<>();
		for (int level = 1; level <= 5; level++)
			trades.put(level, new ArrayList<>());
		Villagers.addTrades(new VillagerTradesEvent(trades, profession));
		return List.of(trades.get(1).size(), trades.get(2).size(), trades.get(3).size(), trades.get(4).size(), trades.get(5).size());
	}

	@Test
	void tradeHelpersSetWhoPaysWhat() {
		// Here the villager sells one bone block for 2 emeralds, with 8 maximum uses and 2 xp.
		MerchantOffer sell = Villagers.forItemTrade(Items.BONE_BLOCK, 2, 8, 2);
		assertEquals(Items.EMERALD, sell.getItemCostA().item());
		assertEquals(2, sell.getItemCostA().count());
		assertTrue(ItemStack.matches(new ItemStack(Items.BONE_BLOCK), sell.getResult()));
		assertEquals(8, sell.getMaxUses());
		assertEquals(2, sell.getXp());

		// forEmeraldTrade goes the other way: 10 bricks buy 1 emerald, with 16 maximum uses and a
		// 0.02 price multiplier.
		MerchantOffer buy = Villagers.forEmeraldTrade(Items.BRICK, 10, 1, 16, 2);
		assertEquals(Items.BRICK, buy.getItemCostA().item());
		assertEquals(10, buy.getItemCostA().count());
		assertTrue(ItemStack.matches(new ItemStack(Items.EMERALD, 1), buy.getResult()));
		assertEquals(16, buy.getMaxUses());
		assertEquals(0.02F, buy.getPriceMultiplier());

		// The result comes from the given tag, so only membership in the sherd tag is checked, not
		// which sherd is picked.
		assertTrue(Villagers.randomTrade(RandomSource.create(), ItemTags.DECORATED_POT_SHERDS, 2, 12, 4).getResult().is(ItemTags.DECORATED_POT_SHERDS));
	}
}
