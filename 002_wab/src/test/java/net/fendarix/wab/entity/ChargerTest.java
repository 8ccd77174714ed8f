/*
 * Checks the charger's feeding, saddling, armour saving and charge ability through its own
 * interaction and save methods in a BeastWorld test level. Feeding runs through mobInteract with
 * the stack in the player's hand, so the stack counts show what the charger ate. The charge test
 * goes through a VehicleAbilityPacket handled for a given sender.
 */
package net.fendarix.wab.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.BeastWorld;
import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.init.world.WabItems;
import net.fendarix.wab.network.server.VehicleAbilityPacket;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class ChargerTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void sweetBerriesCalmItUntilTemper16AndBeetrootMakesItAggressive() {
		var level = BeastWorld.level();
		ItemStack berries = new ItemStack(Items.SWEET_BERRIES, 64);
		ServerPlayer player = BeastWorld.player(level, berries);
		Charger charger = WabEntities.CHARGER.get().create(level);
		// Ten offers of sweet berries: eight are eaten, bringing temper to 16, and the last two
		// are refused because the charger is calm and at full health.
		for (int i = 0; i < 10; i++) charger.mobInteract(player, InteractionHand.MAIN_HAND);
		assertEquals(16, charger.getTemper());
		assertEquals(56, berries.getCount(), "berries stop once calm and healthy");

		// Once the charger is hurt by 10, one more berry heals 4 without raising temper past 16.
		charger.setHealth(charger.getMaxHealth() - 10);
		charger.mobInteract(player, InteractionHand.MAIN_HAND);
		assertEquals(charger.getMaxHealth() - 6, charger.getHealth());
		assertEquals(16, charger.getTemper());

		ItemStack beetroot = new ItemStack(Items.BEETROOT, 2);
		player.setItemInHand(InteractionHand.MAIN_HAND, beetroot);
		// The first beetroot turns the charger aggressive, and the second is refused, leaving one
		// in the stack.
		charger.mobInteract(player, InteractionHand.MAIN_HAND);
		assertTrue(charger.isAggressive());
		charger.mobInteract(player, InteractionHand.MAIN_HAND);
		assertEquals(1, beetroot.getCount(), "an aggressive charger takes nothing");
	}

	@Test
	void aSurvivalPlayersLastSaddleSaddlesATamedCharger() {
		var level = BeastWorld.level();
		ItemStack saddle = new ItemStack(Items.SADDLE);
		ServerPlayer player = BeastWorld.player(level, saddle);
		Charger charger = WabEntities.CHARGER.get().create(level);
		// The charger is tamed to the player before the saddle is offered.
		charger.tameWithName(player);
		charger.mobInteract(player, InteractionHand.MAIN_HAND);
		// The player's only saddle is used up, leaving the hand stack empty.
		assertTrue(saddle.isEmpty());
		assertTrue(charger.isSaddled());
	}

	@Test
	void chargerArmourIsWornAndPutBackWhenTheChargerLoads() {
		var level = BeastWorld.level();
		ItemStack armour = new ItemStack(WabItems.CHARGER_ARMOR.get(DyeColor.RED));
		ServerPlayer player = BeastWorld.player(level, armour);
		Charger charger = WabEntities.CHARGER.get().create(level);
		charger.equipBodyArmor(player, armour);
		CompoundTag saved = new CompoundTag();
		// The red armour must survive a save to NBT and a load into a fresh charger.
		charger.addAdditionalSaveData(saved);
		Charger loaded = WabEntities.CHARGER.get().create(level);
		loaded.readAdditionalSaveData(saved);
		assertTrue(loaded.getBodyArmorItem().is(WabItems.CHARGER_ARMOR.get(DyeColor.RED)));
	}

	@Test
	void onlyItsRiderCanStartAChargeThroughTheAbilityPacket() {
		var level = BeastWorld.level();
		ServerPlayer rider = BeastWorld.player(level, ItemStack.EMPTY);
		ServerPlayer other = BeastWorld.player(level, ItemStack.EMPTY);
		Charger charger = WabEntities.CHARGER.get().create(level);
		charger.tameWithName(rider);
		charger.equipSaddle(new ItemStack(Items.SADDLE), null);
		rider.startRiding(charger);
		// A direct vehicleAbility call for a player who is not riding leaves the charger idle, and
		// so does the packet handled for that player; the same packet from the rider starts the
		// charge.
		charger.vehicleAbility(other);
		new VehicleAbilityPacket().handle(BeastWorld.from(other));
		assertFalse(charger.isCharging());
		new VehicleAbilityPacket().handle(BeastWorld.from(rider));
		assertTrue(charger.isCharging());
	}
}
