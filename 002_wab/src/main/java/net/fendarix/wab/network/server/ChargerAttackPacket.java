/*
 * Sent from a client to ask the server to make a Charger attack with a given power. The handler
 * acts only for a player sender whose m_20202_() result is the Charger named by chargerId.
 */
package net.fendarix.wab.network.server;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;
import net.fendarix.wab.entity.Charger;

public class ChargerAttackPacket {

    private final int chargerId;
    private final int power;

    public ChargerAttackPacket(int chargerId, int power) {
        this.chargerId = chargerId;
        this.power = power;
    }

    public ChargerAttackPacket(FriendlyByteBuf pBuffer) {
    	this.chargerId = pBuffer.readInt();
        this.power = pBuffer.readInt();
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.writeInt(this.chargerId);
        buffer.writeInt(this.power);
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
    	// Without a sending player there is nobody to compare against the Charger, so the packet
    	// is dropped.
    	ServerPlayer sender = context.get().getSender();
        if (sender == null)
            return;
        Entity entity = sender.m_9236_().m_6815_(this.chargerId);
        if (entity instanceof Charger charger && sender.m_20202_() == charger) {
            // power is passed through as received; no range is enforced here.
            charger.attack(this.power);
        }
    }
}
