/*
 * Server-bound trigger, with no payload, asking the sender's controlled vehicle to run its
 * ability. The handler calls vehicleAbility only when that vehicle implements
 * Keybindings.VehicleAbility. Otherwise it does nothing, including when the player rides nothing.
 */
package net.fendarix.wab.network.server;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.event.Keybindings;

public record VehicleAbilityPacket() implements CustomPacketPayload {
	public static final Type<VehicleAbilityPacket> TYPE = new Type<>(WanAncientBeasts.resource("surfer_ability"));
	public static final StreamCodec<ByteBuf, VehicleAbilityPacket> CODEC =
			StreamCodec.unit(new VehicleAbilityPacket());

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}

	public void handle(IPayloadContext context) {
		Player player = context.player();
		// getControlledVehicle gives the vehicle only when this player is the one controlling it,
		// so a passenger who is not steering cannot trigger the ability.
		if (player.getControlledVehicle() instanceof Keybindings.VehicleAbility vehicle) {
			vehicle.vehicleAbility(player);
		}
	}
}
