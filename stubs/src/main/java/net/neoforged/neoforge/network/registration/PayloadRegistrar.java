// Stand-in for NeoForge's PayloadRegistrar: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.network.registration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
	private final String version;
	private final List<Registration<?>> registrations = new ArrayList<>();

	public PayloadRegistrar(String version) {
		this.version = version;
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		return this.add(Direction.TO_CLIENT, type, codec, handler);
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		return this.add(Direction.TO_SERVER, type, codec, handler);
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playBidirectional(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		return this.add(Direction.BIDIRECTIONAL, type, codec, handler);
	}

	/**
	 * Registrations stay in this registrar's own list, and its duplicate check sees only that
	 * list; NeoForge's registrar instead hands each payload to its network registry.
	 */
	private <T extends CustomPacketPayload> PayloadRegistrar add(Direction direction, CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		for (Registration<?> registration : this.registrations)
			if (registration.type().id().equals(type.id()))
				throw new IllegalArgumentException("Payload " + type.id() + " is already registered");
		this.registrations.add(new Registration<>(direction, type, codec, handler));
		return this;
	}

	public String getVersion() {
		return this.version;
	}

	public List<Registration<?>> getRegistrations() {
		return Collections.unmodifiableList(this.registrations);
	}

	public enum Direction {
		TO_CLIENT,
		TO_SERVER,
		BIDIRECTIONAL
	}

	public record Registration<T extends CustomPacketPayload>(Direction direction, CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
	}
}
