/*
 * Registers the mod's payloads on a fresh RegisterPayloadHandlersEvent and checks the network
 * version, each payload's direction and that each payload comes back unchanged through its stream
 * codec. roundTrip encodes into a fresh registry-aware buffer, decodes from the same buffer and
 * requires every written byte to be read back. The barrel sync packet is checked apart from the
 * rest because its item stacks need ItemStack.matches rather than equals.
 */
package net.fendarix.wab.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import io.netty.buffer.Unpooled;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.init.world.WabItems;
import net.fendarix.wab.network.bidirection.GliderPartyingPacket;
import net.fendarix.wab.network.client.EaterAlphaPacket;
import net.fendarix.wab.network.client.InitSoarerPacket;
import net.fendarix.wab.network.client.RaiderHornPacket;
import net.fendarix.wab.network.server.OpenSnatcherBackpackPacket;
import net.fendarix.wab.network.server.SitBeastPacket;
import net.fendarix.wab.network.server.SnatcherBarrelSyncPacket;
import net.fendarix.wab.network.server.ThrowSnatcherPacket;
import net.fendarix.wab.network.server.VehicleAbilityPacket;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

class PacketHandlerTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	private static RegistryFriendlyByteBuf buffer() {
		// The buffer carries registry access from the built-in registries so that item codecs can
		// look up registry entries.
		return new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY));
	}

	@SuppressWarnings("unchecked")
	private static <T extends CustomPacketPayload> T roundTrip(PayloadRegistrar.Registration<?> registration, T payload) {
		// The registration holds its codec under a wildcard type, so it is cast to the payload's
		// type without a check.
		StreamCodec<? super RegistryFriendlyByteBuf, T> codec = (StreamCodec<? super RegistryFriendlyByteBuf, T>) registration.codec();
		RegistryFriendlyByteBuf buf = buffer();
		codec.encode(buf, payload);
		T decoded = codec.decode(buf);
		// Bytes left unread would mean decode reads fewer bytes than encode writes.
		assertEquals(0, buf.readableBytes());
		return decoded;
	}

	@Test
	void everyPayloadIsRegisteredOnItsSideAndSurvivesItsCodec() {
		RegisterPayloadHandlersEvent event = new RegisterPayloadHandlersEvent();
		PacketHandler.register(event);
		// Only the first registrar is inspected, and its version string is pinned exactly.
		PayloadRegistrar registrar = event.getRegistrars().getFirst();
		assertEquals("1.4.3", registrar.getVersion());
		// Collectors.toMap throws on a repeated key, so registering one payload type twice fails
		// the test here.
		Map<CustomPacketPayload.Type<?>, PayloadRegistrar.Registration<?>> byType = registrar.getRegistrations().stream()
				.collect(Collectors.toMap(PayloadRegistrar.Registration::type, Function.identity()));

		Map<CustomPacketPayload, PayloadRegistrar.Direction> payloads = Map.of(
				new GliderPartyingPacket(42, true), PayloadRegistrar.Direction.BIDIRECTIONAL,
				new EaterAlphaPacket(-7, true), PayloadRegistrar.Direction.TO_CLIENT,
				new InitSoarerPacket(3, 15), PayloadRegistrar.Direction.TO_CLIENT,
				new RaiderHornPacket(99, WabItems.SPECTRAL_HORN.get()), PayloadRegistrar.Direction.TO_CLIENT,
				new VehicleAbilityPacket(), PayloadRegistrar.Direction.TO_SERVER,
				new ThrowSnatcherPacket(), PayloadRegistrar.Direction.TO_SERVER,
				new OpenSnatcherBackpackPacket(), PayloadRegistrar.Direction.TO_SERVER,
				new SitBeastPacket(300000), PayloadRegistrar.Direction.TO_SERVER);
		// The one extra registration is the barrel sync packet checked below.
		assertEquals(payloads.size() + 1, byType.size());
		payloads.forEach((payload, direction) -> {
			PayloadRegistrar.Registration<?> registration = byType.get(payload.type());
			// The supplier puts the payload's id into the failure message.
			assertEquals(direction, registration.direction(), payload.type().id()::toString);
			// assertEquals needs each payload to compare by value, as records do.
			assertEquals(payload, roundTrip(registration, payload));
		});

		PayloadRegistrar.Registration<?> barrelSync = byType.get(SnatcherBarrelSyncPacket.TYPE);
		assertEquals(PayloadRegistrar.Direction.TO_SERVER, barrelSync.direction());
		// ItemStack.EMPTY sits in the middle slot and must come back as empty at the same index.
		List<ItemStack> contents = List.of(new ItemStack(Items.DIAMOND, 3), ItemStack.EMPTY, new ItemStack(WabItems.CHISEL.get()));
		List<ItemStack> sent = roundTrip(barrelSync, new SnatcherBarrelSyncPacket(contents)).contents();
		assertEquals(contents.size(), sent.size());
		for (int i = 0; i < contents.size(); i++)
			assertEquals(true, ItemStack.matches(contents.get(i), sent.get(i)), "slot " + i);
		List<ItemStack> tooMany = Collections.nCopies(10, new ItemStack(Items.DIAMOND));
		// Three stacks pass but ten make the round trip throw, so the codec caps the list at some
		// length from 3 up to 9.
		assertThrows(RuntimeException.class, () -> roundTrip(barrelSync, new SnatcherBarrelSyncPacket(tooMany)));
	}
}
