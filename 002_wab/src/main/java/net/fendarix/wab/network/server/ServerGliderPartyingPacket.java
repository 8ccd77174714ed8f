/*
 * Client-to-server request that sets a Glider's partying flag and then fires NEAR_GLIDER_DANCE
 * through WabTriggers.triggerNearby around that Glider, passing 8. It needs only a player sender
 * and a Glider with that ID in the sender's level; it does not compare the sender with any rider
 * of the Glider.
 */
package net.fendarix.wab.network.server;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;
import net.fendarix.wab.entity.Glider;
import net.fendarix.wab.init.data.WabTriggers;

public class ServerGliderPartyingPacket {
    private final int entityId;
    private final boolean partying;

    public ServerGliderPartyingPacket(int pEntityId, boolean partying) {
        this.entityId = pEntityId;
        this.partying = partying;
    }

    public ServerGliderPartyingPacket(FriendlyByteBuf pBuffer) {
        // Reads the int ID and then the boolean, matching encode.
        this.entityId = pBuffer.readInt();
        this.partying = pBuffer.readBoolean();
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.writeInt(entityId);
        buffer.writeBoolean(partying);
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        ServerPlayer sender = context.get().getSender();
        if (sender == null)
            return;
        Entity entity = sender.m_9236_().m_6815_(entityId);
        if (entity instanceof Glider glider) {
            glider.setPartying(partying);
            // Runs after the flag is set, whether partying was turned on or off.
            WabTriggers.triggerNearby(WabTriggers.NEAR_GLIDER_DANCE, glider, 8);
        }
    }
}
