/*
 * Covers the snatcher's barrel inventory and its stealing rules. Save data is written and read
 * into fresh snatchers to check that the barrel and its slot positions survive only when a barrel
 * is fitted. saveBarrel and loadBarrel are driven directly with a list edited by hand, and the
 * last tests ask canGoStealing and the steal goal's canSteal directly.
 */
package net.fendarix.wab.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.BeastWorld;
import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.entity.goals.snatcher.SnatcherStealItemGoal;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.init.world.WabItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class SnatcherTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void theBarrelKeepsItsStacksInTheirSlotsOnlyWhileFitted() {
		ServerLevel level = BeastWorld.level();
		Snatcher snatcher = WabEntities.SNATCHER.get().create(level);
		snatcher.getInventory().setItem(0, new ItemStack(Items.DIAMOND, 5));
		snatcher.getInventory().setItem(8, new ItemStack(Items.GOLD_INGOT, 2));

		CompoundTag noBarrel = new CompoundTag();
		// Without a barrel, the stacks in slots 0 and 8 must not reach the save, so a fresh
		// snatcher loads with an empty inventory.
		snatcher.addAdditionalSaveData(noBarrel);
		Snatcher plain = WabEntities.SNATCHER.get().create(level);
		plain.readAdditionalSaveData(noBarrel);
		assertTrue(plain.getInventory().isEmpty());

		snatcher.setBarrel(true);
		CompoundTag withBarrel = new CompoundTag();
		snatcher.addAdditionalSaveData(withBarrel);
		Snatcher loaded = WabEntities.SNATCHER.get().create(level);
		// The stick is placed before loading to show that loading replaces the whole inventory
		// rather than merging into it.
		loaded.getInventory().setItem(4, new ItemStack(Items.STICK));
		loaded.readAdditionalSaveData(withBarrel);
		assertTrue(loaded.hasBarrel());
		assertTrue(ItemStack.matches(new ItemStack(Items.DIAMOND, 5), loaded.getInventory().getItem(0)));
		assertTrue(ItemStack.matches(new ItemStack(Items.GOLD_INGOT, 2), loaded.getInventory().getItem(8)));
		assertTrue(loaded.getInventory().getItem(4).isEmpty(), "old contents are cleared");
	}

	@Test
	void loadBarrelDropsSlotsPastTheBarrelAndPacksSlotlessStacks() {
		ServerLevel level = BeastWorld.level();
		SimpleContainer big = new SimpleContainer(12);
		big.setItem(11, new ItemStack(Items.EMERALD));
		big.setItem(3, new ItemStack(Items.IRON_INGOT, 4));
		// The 12-slot source is larger than the barrel, so the emerald is written with slot 11 and
		// must be dropped on load. The test therefore needs BARREL_SLOTS to be below 12.
		ListTag list = Snatcher.saveBarrel(big, level.registryAccess());
		// An item tag saved on its own carries no slot entry. loadBarrel is expected to place it
		// in a free slot, which here is slot 0.
		CompoundTag slotless = (CompoundTag) new ItemStack(Items.COAL, 7).save(level.registryAccess());
		list.add(slotless);

		SimpleContainer barrel = new SimpleContainer(Snatcher.BARREL_SLOTS);
		Snatcher.loadBarrel(barrel, list, level.registryAccess());
		assertTrue(ItemStack.matches(new ItemStack(Items.IRON_INGOT, 4), barrel.getItem(3)));
		assertTrue(ItemStack.matches(new ItemStack(Items.COAL, 7), barrel.getItem(0)));
		for (int i = 0; i < barrel.getContainerSize(); i++) assertFalse(barrel.getItem(i).is(Items.EMERALD));
	}

	@Test
	void itGoesStealingOnlyWithABarrelThatHasRoom() {
		Snatcher snatcher = WabEntities.SNATCHER.get().create(BeastWorld.level());
		snatcher.setStealing();
		assertFalse(snatcher.canGoStealing(), "no barrel");
		snatcher.setBarrel(true);
		snatcher.setStealing();
		assertTrue(snatcher.canGoStealing());
		for (int i = 0; i < Snatcher.BARREL_SLOTS; i++) snatcher.getInventory().setItem(i, new ItemStack(Items.FLINT, 64));
		assertFalse(snatcher.canGoStealing(), "barrel full");
		// Taking one flint off slot 2 leaves room for a single item, which is enough to go
		// stealing again.
		snatcher.getInventory().setItem(2, new ItemStack(Items.FLINT, 63));
		assertTrue(snatcher.canGoStealing());
	}

	@Test
	void itStealsMeatAsFood() {
		Snatcher snatcher = WabEntities.SNATCHER.get().create(BeastWorld.level());
		SnatcherStealItemGoal steal = snatcher.goalSelector.getAvailableGoals().stream().map(WrappedGoal::getGoal)
				.filter(SnatcherStealItemGoal.class::isInstance).map(SnatcherStealItemGoal.class::cast).findFirst().orElseThrow();
		assertTrue(steal.canSteal(new ItemStack(WabItems.RAW_ANCIENT_MEAT.get())));
		assertFalse(steal.canSteal(new ItemStack(Items.STICK)));
	}
}
