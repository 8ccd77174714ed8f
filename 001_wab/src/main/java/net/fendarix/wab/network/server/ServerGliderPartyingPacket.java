/*
 * Receives a glider partying flag on the server, resolves the id in the sending player's level,
 * sets the flag on the Glider found there, and then fires the NEAR_GLIDER_DANCE trigger around
 * that glider with the argument 8.
 */
package net.fendarix.wab.network.server;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.fendarix.wab.entity.Glider;
import net.fendarix.wab.init.data.WabTriggers;

public class ServerGliderPartyingPacket {
    private final int entityId;
    private final boolean partying;

    public ServerGliderPartyingPacket(int pEntityId, boolean partying) {
        this.entityId = pEntityId;
        this.partying = partying;
    }

    /**
     * Reads fields in the same int-then-boolean order encode writes them.
     */
    public ServerGliderPartyingPacket(FriendlyByteBuf pBuffer) {
        this.entityId = pBuffer.readInt();
        this.partying = pBuffer.readBoolean();
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.writeInt(this.entityId);
        buffer.writeBoolean(this.partying);
    }

    public void handle(CustomPayloadEvent.Context context) {
        Entity entity = context.getSender().m_9236_().m_6815_(this.entityId);
        if (entity instanceof Glider glider) {
            glider.setPartying(this.partying);
            // The trigger fires only after the flag has been set, and only when the id resolved to
            // a Glider.
            WabTriggers.triggerNearby(WabTriggers.NEAR_GLIDER_DANCE, glider, 8);
        }
    }
}
