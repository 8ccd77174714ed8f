/*
 * Passes a jump power from a client to the server and calls jump on the Surfer with it, but only
 * when the sender's m_20202_() is that same Surfer.
 */
package net.fendarix.wab.network.server;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.fendarix.wab.entity.Surfer;

public class SurferJumpPacket {
    private final int surferId;
    private final int power;

    public SurferJumpPacket(int surferId, int power) {
        this.surferId = surferId;
        this.power = power;
    }

    public SurferJumpPacket(FriendlyByteBuf pBuffer) {
        // Reads the surfer id and then the power, the order encode writes them.
        this.surferId = pBuffer.readInt();
        this.power = pBuffer.readInt();
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.writeInt(this.surferId);
        buffer.writeInt(this.power);
    }

    public void handle(CustomPayloadEvent.Context context) {
        Entity surferEntity = context.getSender().m_9236_().m_6815_(this.surferId);
        if (surferEntity instanceof Surfer surfer && context.getSender().m_20202_() == surfer) {
            surfer.jump(this.power);
        }
    }
}
