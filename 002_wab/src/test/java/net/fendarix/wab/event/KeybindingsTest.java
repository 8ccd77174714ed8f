/*
 * Drives one client tick at a time and checks what the C key sends to the server. tick() may click
 * the mapping bound to C, then posts a ClientTickEvent.Pre. It returns a copy of the payloads
 * collected in PacketDistributor.SENT_TO_SERVER. leave() resets the client through BeastWorld and
 * empties that list after every test.
 */
package net.fendarix.wab.event;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.platform.InputConstants;

import net.fendarix.wab.BeastWorld;
import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.entity.Charger;
import net.fendarix.wab.entity.Walker;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.network.server.SitBeastPacket;
import net.fendarix.wab.network.server.VehicleAbilityPacket;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.PacketDistributor;

class KeybindingsTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	/**
	 * Runs after every test, so that client state and sent packets from one test never reach the
	 * next.
	 */
	@AfterEach
	void leave() {
		BeastWorld.leaveClient();
		PacketDistributor.SENT_TO_SERVER.clear();
	}

	/** One client tick, with C pressed before it or not; returns what the tick sent to the server. */
	private static List<CustomPacketPayload> tick(boolean pressC) {
		// The list is cleared first so that the result holds only this tick's packets.
		PacketDistributor.SENT_TO_SERVER.clear();
		if (pressC) {
			// The mapping is found by posting a RegisterKeyMappingsEvent on the mod bus and taking
			// the first mapping whose key is C. orElseThrow fails the test if nothing is bound to
			// C.
			KeyMapping special = LoadedMod.modBus().post(new RegisterKeyMappingsEvent()).getKeyMappings().stream()
					.filter(key -> key.getKey().getValue() == InputConstants.KEY_C).findFirst().orElseThrow();
			KeyMapping.click(special.getKey());
		}
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
		// The list is copied so that the next clear of the shared list cannot empty a result
		// already returned.
		return List.copyOf(PacketDistributor.SENT_TO_SERVER);
	}

	@Test
	void pressingCSitsTheOwnedBeastInSightOrUsesTheRiddenChargersAbility() {
		LocalPlayer player = BeastWorld.clientPlayer();
		Walker walker = WabEntities.WALKER.get().create(player.level());
		walker.tameWithName(player);
		walker.moveTo(2, 0, 0);
		player.level().addFreshEntity(walker);
		// The tamed walker, 2 blocks away, is the crosshair target, so pressing C must send a
		// SitBeastPacket carrying its id.
		Minecraft.getInstance().crosshairPickEntity = walker;
		assertEquals(List.of(), tick(false), "no press");
		assertEquals(List.of(new SitBeastPacket(walker.getId())), tick(true));

		// With no crosshair target left, riding a tamed, saddled charger makes C send a
		// VehicleAbilityPacket.
		Minecraft.getInstance().crosshairPickEntity = null;
		Charger charger = WabEntities.CHARGER.get().create(player.level());
		charger.tameWithName(player);
		charger.equipSaddle(new ItemStack(Items.SADDLE), null);
		player.level().addFreshEntity(charger);
		player.startRiding(charger);
		assertEquals(List.of(), tick(false), "no press");
		assertEquals(List.of(new VehicleAbilityPacket()), tick(true));
	}
}
