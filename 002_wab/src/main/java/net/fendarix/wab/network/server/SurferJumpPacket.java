/*
 * Client-to-server packet asking a Surfer to jump with a given power. The server looks up surferId
 * in the sender's level and calls jump only when the sender's m_20202_() result is that Surfer.
 */
package net.fendarix.wab.network.server;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;
import net.fendarix.wab.entity.Surfer;

public class SurferJumpPacket {

    private final int surferId;
    private final int power;

    public SurferJumpPacket(int surferId, int power) {
        this.surferId = surferId;
        this.power = power;
    }

    public SurferJumpPacket(FriendlyByteBuf pBuffer) {
    	// Reads both ints in the same order encode writes them.
    	this.surferId = pBuffer.readInt();
        this.power = pBuffer.readInt();
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.writeInt(this.surferId);
        buffer.writeInt(this.power);
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
    	ServerPlayer sender = context.get().getSender();
        if (sender == null)
            return;
        Entity entity = sender.m_9236_().m_6815_(this.surferId);
        // A missing ID, another entity type or a different m_20202_() result makes the packet a
        // no-op; power itself is passed on unchecked.
        if (entity instanceof Surfer surfer && sender.m_20202_() == surfer) {
            surfer.jump(this.power);
        }
    }
}
