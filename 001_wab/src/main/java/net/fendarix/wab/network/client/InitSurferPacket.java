/*
 * Sends a Surfer's coral color string to the client together with its entity id, and when handled
 * sets that color on the matching Surfer.
 */
package net.fendarix.wab.network.client;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.fendarix.wab.entity.Surfer;

public class InitSurferPacket {
    private final int entityId;
    private final String color;

    public InitSurferPacket(int pEntityId, String color) {
        this.entityId = pEntityId;
        this.color = color;
    }

    /**
     * Reads the int id first and the string second, the same order encode writes them.
     */
    public InitSurferPacket(FriendlyByteBuf pBuffer) {
        this.entityId = pBuffer.readInt();
        this.color = pBuffer.m_130277_();
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.writeInt(this.entityId);
        buffer.m_130070_(this.color);
    }

    @OnlyIn(Dist.CLIENT)
    public void handle(CustomPayloadEvent.Context context) {
        Entity entity = Minecraft.m_91087_().f_91073_.m_6815_(this.entityId);
        // A missing entity, or one that is not a Surfer, leaves the client untouched.
        if (entity instanceof Surfer surfer) {
            surfer.setCoralColor(this.color);
        }
    }
}
