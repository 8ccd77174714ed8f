/*
 * Client-bound packet that pushes a soarer's flap count to the client. The handler finds the
 * entity by id in the client level and calls setFlaps only when it is a Soarer, so stale or
 * mismatched ids are ignored.
 */
package net.fendarix.wab.network.client;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.Soarer;

public record InitSoarerPacket(int soarerId, int flaps) implements CustomPacketPayload {
	public static final Type<InitSoarerPacket> TYPE = new Type<>(WanAncientBeasts.resource("soarer_init"));
	/**
	 * Both fields travel as fixed four-byte ints, the id first and then the flap count.
	 */
	public static final StreamCodec<ByteBuf, InitSoarerPacket> CODEC = StreamCodec.composite(
			ByteBufCodecs.INT, InitSoarerPacket::soarerId,
			ByteBufCodecs.INT, InitSoarerPacket::flaps,
			InitSoarerPacket::new
	);

	public void handle(IPayloadContext context) {
		Entity entity = Minecraft.getInstance().level.getEntity(soarerId);
		if (entity instanceof Soarer soarer) {
			soarer.setFlaps(flaps);
		}
	}

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
