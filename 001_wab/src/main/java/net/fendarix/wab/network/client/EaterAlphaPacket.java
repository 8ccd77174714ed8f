/*
 * Sends an Eater's alpha flag to the client as an int entity id followed by a boolean, and on
 * arrival sets that flag on the Eater the id resolves to.
 */
package net.fendarix.wab.network.client;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.fendarix.wab.entity.Eater;

public class EaterAlphaPacket {
    private final int entityId;
    private final boolean alpha;

    public EaterAlphaPacket(int pEntityId, boolean alpha) {
        this.entityId = pEntityId;
        this.alpha = alpha;
    }

    /**
     * Field order has to mirror encode exactly: the four-byte id first, then the one boolean.
     */
    public EaterAlphaPacket(FriendlyByteBuf pBuffer) {
        this.entityId = pBuffer.readInt();
        this.alpha = pBuffer.readBoolean();
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.writeInt(this.entityId);
        buffer.writeBoolean(this.alpha);
    }

    @OnlyIn(Dist.CLIENT)
    public void handle(CustomPayloadEvent.Context context) {
        Entity entity = Minecraft.m_91087_().f_91074_.m_9236_().m_6815_(this.entityId);
        // If the id resolves to no entity, or to one that is not an Eater, the packet has no
        // effect.
        if (entity instanceof Eater eater) {
            eater.setAlpha(this.alpha);
        }
    }
}
