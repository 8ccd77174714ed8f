// Stand-in for NeoForge's PacketDistributor: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public final class PacketDistributor {
	private PacketDistributor() {
	}

	// No network in the stand-in: what the client sends to the server is kept, in the order sent.
	public static final List<CustomPacketPayload> SENT_TO_SERVER = new ArrayList<>();

	public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		SENT_TO_SERVER.add(payload);
		SENT_TO_SERVER.addAll(List.of(payloads));
	}

	// Nor does sending to players do anything.

	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
	}

	public static void sendToPlayersTrackingEntity(Entity entity, CustomPacketPayload payload, CustomPacketPayload... payloads) {
	}
}
