/*
 * Client-bound packet that sets the alpha flag on an eater, found by entity id. The id is a fixed
 * four-byte int and the flag a boolean. An id that no longer resolves, or that resolves to another
 * entity type, is dropped without effect.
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
import net.fendarix.wab.entity.Eater;

public record EaterAlphaPacket(int eaterId, boolean alpha) implements CustomPacketPayload {
	public static final Type<EaterAlphaPacket> TYPE = new Type<>(WanAncientBeasts.resource("eater_alpha"));
	public static final StreamCodec<ByteBuf, EaterAlphaPacket> CODEC = StreamCodec.composite(
			ByteBufCodecs.INT, EaterAlphaPacket::eaterId,
			ByteBufCodecs.BOOL, EaterAlphaPacket::alpha,
			EaterAlphaPacket::new
	);

	public void handle(IPayloadContext context) {
		// Looks the entity up through the local player's level, so this needs a local player to
		// exist when the packet is handled.
		Entity entity = Minecraft.getInstance().player.level().getEntity(eaterId);
		if (entity instanceof Eater eater) {
			eater.setAlpha(alpha);
		}
	}

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
