/*
 * Checks that a paleontologist pays out one experience orb worth 3 to 6 per trade and never
 * despawns. It also checks that its generated offers hold no null entries and that at least one of
 * up to 100 fresh traders sells an item tagged as an ancient skull.
 */
package net.fendarix.wab.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.BeastWorld;
import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.event.Villagers;
import net.fendarix.wab.init.data.WabTags;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.init.world.WabItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.phys.AABB;

class PaleontologistTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void eachTradeDropsThreeToSixExperienceAndTheTraderNeverDespawns() {
		var level = BeastWorld.level();
		Paleontologist trader = WabEntities.PALEONTOLOGIST.get().create(level);
		for (int i = 0; i < 40; i++) trader.rewardTradeXp(Villagers.forItemTrade(WabItems.CHISEL.get(), 2, 8, 5));
		var orbs = level.getEntitiesOfClass(ExperienceOrb.class, new AABB(-5, -5, -5, 5, 5, 5));
		assertEquals(40, orbs.size());
		for (ExperienceOrb orb : orbs) {
			CompoundTag saved = new CompoundTag();
			orb.saveWithoutId(saved);
			// Each orb's value is read back from its saved Value tag.
			int value = saved.getInt("Value");
			assertTrue(value >= 3 && value <= 6, "value " + value);
		}
		// Even at a distance argument of 10000, removeWhenFarAway answers false.
		assertFalse(trader.removeWhenFarAway(10000));
	}

	@Test
	void everyOfferIsRealAndSomeTraderSellsAnAncientSkull() {
		var level = BeastWorld.level();
		boolean skull = false;
		// The loop stops at the first trader that sells a skull, so offers are checked for null
		// only up to that trader.
		for (int i = 0; i < 100 && !skull; i++) {
			for (MerchantOffer offer : WabEntities.PALEONTOLOGIST.get().create(level).getOffers()) {
				assertNotNull(offer);
				skull |= offer.getResult().is(WabTags.Items.ANCIENT_SKULL);
			}
		}
		assertTrue(skull);
	}
}
