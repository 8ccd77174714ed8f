/*
 * Handles a jump a player reports for a Soarer on the server: the packet carries the Soarer's id
 * and a flap count, the handler adds those flaps to the Soarer, and then it fires the
 * SOARER_FLYING_JUMP trigger for that player.
 */
package net.fendarix.wab.network.server;

import net.minecraft.advancements.critereon.PlayerTrigger;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.fendarix.wab.entity.Soarer;
import net.fendarix.wab.init.data.WabTriggers;

public class SoarerJumpPacket {
    private final int soarerId;
    private final int flaps;

    public SoarerJumpPacket(int soarerId, int flaps) {
        this.soarerId = soarerId;
        this.flaps = flaps;
    }

    public SoarerJumpPacket(FriendlyByteBuf pBuffer) {
        this.soarerId = pBuffer.readInt();
        this.flaps = pBuffer.readInt();
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.writeInt(this.soarerId);
        buffer.writeInt(this.flaps);
    }

    public void handle(CustomPayloadEvent.Context context) {
        Entity entity = context.getSender().m_9236_().m_6815_(this.soarerId);
        // Acts only when the Soarer's m_6688_() is the very player who sent the packet; a packet
        // from anyone else changes nothing.
        if (entity instanceof Soarer soarer && soarer.m_6688_() == context.getSender()) {
            soarer.addFlaps(this.flaps);
            // m_6688_() is read again here so that the pattern match yields a ServerPlayer, which
            // the trigger call needs.
            if (soarer.m_6688_() instanceof ServerPlayer player) {
                ((PlayerTrigger) WabTriggers.SOARER_FLYING_JUMP.get()).m_222618_(player);
            }
        }
    }
}
