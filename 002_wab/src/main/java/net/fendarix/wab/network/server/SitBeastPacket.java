/*
 * Server-bound request that names a beast by entity id. The server opens that beast's inventory
 * for the sender only when every check passes: the beast implements Sittable, is within RANGE
 * blocks, carries no passenger, and is owned by the sender, who must not be riding anything. If
 * any check fails, the handler returns without a reply.
 */
package net.fendarix.wab.network.server;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.Sittable;

public record SitBeastPacket(int beast) implements CustomPacketPayload {
	public static final Type<SitBeastPacket> TYPE = new Type<>(WanAncientBeasts.resource("sit_beast"));
	/**
	 * The id is sent as a VarInt, so small ids take fewer bytes than a fixed int.
	 */
	public static final StreamCodec<ByteBuf, SitBeastPacket> CODEC = StreamCodec.composite(
			ByteBufCodecs.VAR_INT, SitBeastPacket::beast,
			SitBeastPacket::new
	);

	public static final double RANGE = 6;

	public void handle(IPayloadContext context) {
		Player player = context.player();
		Entity entity = player.level().getEntity(beast);

		if (entity instanceof Sittable sittable) {
			// distanceTo is a straight-line distance, so a beast 6.0 blocks away passes while one
			// 6.5 blocks away is rejected.
			if (entity.distanceTo(player) > RANGE) return;
			if (entity.isVehicle() || player.isPassenger()) return;
			if (!sittable.wabIsOwner(player)) return;
			sittable.wabOpenInventory(player);
		}
	}

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
