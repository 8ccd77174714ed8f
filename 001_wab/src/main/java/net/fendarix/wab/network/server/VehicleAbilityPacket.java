/*
 * Server-bound packet asking the vehicle the sender rides to run its ability for that player. It
 * carries two entity ids, which are written and read as two ints in the same order. handle checks
 * them against the sender before doing anything.
 */
package net.fendarix.wab.network.server;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;
import net.fendarix.wab.event.Keybindings;

public class VehicleAbilityPacket {
    private final int vehicleId;
    private final int playerId;

    public VehicleAbilityPacket(int vehicleId, int playerId) {
        this.vehicleId = vehicleId;
        this.playerId = playerId;
    }

    public VehicleAbilityPacket(FriendlyByteBuf pBuffer) {
        this.vehicleId = pBuffer.readInt();
        this.playerId = pBuffer.readInt();
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.writeInt(vehicleId);
        buffer.writeInt(playerId);
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        ServerPlayer sender = context.get().getSender();
        // Packets without a sending player are ignored.
        if(sender == null) return;
        Entity vehicleEntity = sender.m_9236_().m_6815_(vehicleId);
        Entity playerEntity = sender.m_9236_().m_6815_(playerId);
        // The player id must resolve to the sender itself, and the sender's m_20202_ must be the
        // named vehicle. Any mismatch or missing entity drops the packet, so the ability runs only
        // for the sender's own current vehicle.
        if (playerEntity != sender || vehicleEntity == null || sender.m_20202_() != vehicleEntity) return;

        // Vehicles that do not implement Keybindings.VehicleAbility ignore the request.
        if (vehicleEntity instanceof Keybindings.VehicleAbility vehicleAbility && playerEntity instanceof Player player) {
            vehicleAbility.vehicleAbility(player);
        }
    }
}
