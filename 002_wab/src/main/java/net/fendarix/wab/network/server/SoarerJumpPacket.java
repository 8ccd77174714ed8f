/*
 * Client-to-server packet that adds a number of flaps to a Soarer and fires the SOARER_FLYING_JUMP
 * trigger for its player. The server applies it only when the Soarer's m_6688_() result is the
 * sending player.
 */
package net.fendarix.wab.network.server;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;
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
        // Reads soarerId and then flaps, in the same order encode writes them.
        this.soarerId = pBuffer.readInt();
        this.flaps = pBuffer.readInt();
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.writeInt(this.soarerId);
        buffer.writeInt(this.flaps);
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
    	ServerPlayer sender = context.get().getSender();
        if (sender == null)
            return;
        Entity entity = sender.m_9236_().m_6815_(soarerId);
        if (entity instanceof Soarer soarer && soarer.m_6688_() == sender) {
            // flaps goes to addFlaps unchanged; zero or negative counts are not filtered here.
            soarer.addFlaps(flaps);
            // Because the check above requires m_6688_() to equal the sender, this test passes in
            // practice and gives m_222618_ the ServerPlayer it takes.
            if (soarer.m_6688_() instanceof ServerPlayer player) {
                WabTriggers.SOARER_FLYING_JUMP.m_222618_(player);
            }
        }
    }
}
