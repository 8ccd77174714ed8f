/*
 * Carries a glider's entity id and a partying flag in both directions. On the server, the handler
 * applies the flag to the glider and fires the nearby dance trigger within a radius of 8. It then
 * sends a fresh copy of the packet to the players tracking that glider. On the client, the handler
 * only applies the flag. On either side, an id that resolves to nothing or to something other than
 * a Glider is ignored.
 */
package net.fendarix.wab.network.bidirection;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.Glider;
import net.fendarix.wab.init.world.WabTriggers;

public record GliderPartyingPacket(int gliderId, boolean isPartying) implements CustomPacketPayload {
	public static final Type<GliderPartyingPacket> TYPE = new Type<>(WanAncientBeasts.resource("glider_partying"));
	/**
	 * Writes the id as a fixed four-byte int followed by one boolean byte; decoding passes the
	 * values to the constructor in the same order they were written.
	 */
	public static final StreamCodec<ByteBuf, GliderPartyingPacket> CODEC = StreamCodec.composite(
			ByteBufCodecs.INT, GliderPartyingPacket::gliderId,
			ByteBufCodecs.BOOL, GliderPartyingPacket::isPartying,
			GliderPartyingPacket::new
	);

	public void handleClient(IPayloadContext context) {
		Entity entity = Minecraft.getInstance().level.getEntity(gliderId);
		// The client trusts the server's flag and fires no trigger, so advancement logic runs only
		// once, on the server.
		if (entity instanceof Glider glider) glider.setPartying(isPartying);
	}

	public void handleServer(IPayloadContext context) {
		Entity entity = context.player().level().getEntity(gliderId);
		if (entity instanceof Glider glider) {
			glider.setPartying(isPartying);
			WabTriggers.triggerNearby(WabTriggers.NEAR_GLIDER_DANCE.get(), glider, 8);
			// The copy goes out only after the server state is set, so tracking clients learn the
			// new flag from the server instead of from the original sender.
			PacketDistributor.sendToPlayersTrackingEntity(entity, new GliderPartyingPacket(gliderId, isPartying));
		}
	}

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
