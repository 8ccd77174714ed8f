/*
 * Client-bound packet telling the client to play a raider horn's ability for a given living
 * entity. The item travels as its registry key string and is looked up again in the item registry
 * on decode. The handler calls useAbility only if the id resolves to a LivingEntity and the item
 * is a RaiderHorn.
 */
package net.fendarix.wab.network.client;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.item.RaiderHorn;

public record RaiderHornPacket(int entityId, Item item) implements CustomPacketPayload {
	public static final Type<RaiderHornPacket> TYPE = new Type<>(WanAncientBeasts.resource("raider_horn_ability"));
	public static final StreamCodec<ByteBuf, RaiderHornPacket> CODEC = StreamCodec.composite(
			ByteBufCodecs.INT, RaiderHornPacket::entityId,
			ByteBufCodecs.STRING_UTF8, packet -> BuiltInRegistries.ITEM.getKey(packet.item).toString(),
			(entityId, itemId) -> new RaiderHornPacket(entityId, BuiltInRegistries.ITEM.get(ResourceLocation.parse(itemId)))
	);

	public void handle(IPayloadContext context) {
		LocalPlayer localplayer = Minecraft.getInstance().player;
		// The assertion only runs when the JVM has assertions enabled; otherwise a null player
		// fails on the next line instead.
		assert localplayer != null;
		if (localplayer.level().getEntity(entityId) instanceof LivingEntity user && item instanceof RaiderHorn horn) {
			horn.useAbility(user);
		}
	}

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
