/*
 * Carries a Soarer's entity id, saddled flag and flap count to the client, where handle finds the
 * Soarer by id and sets its flap count from the packet.
 */
package net.fendarix.wab.network.client;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.fendarix.wab.entity.Soarer;

public class InitSoarerPacket {
    private final int entityId;
    private final boolean isSaddled;
    private final int flaps;

    public InitSoarerPacket(int pEntityId, boolean isSaddled, int flaps) {
        this.entityId = pEntityId;
        this.isSaddled = isSaddled;
        this.flaps = flaps;
    }

    /**
     * Decodes int, boolean, int in exactly encode's order; the saddled boolean must still be
     * consumed here so that flaps is read from the right bytes.
     */
    public InitSoarerPacket(FriendlyByteBuf pBuffer) {
        this.entityId = pBuffer.readInt();
        this.isSaddled = pBuffer.readBoolean();
        this.flaps = pBuffer.readInt();
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.writeInt(this.entityId);
        buffer.writeBoolean(this.isSaddled);
        buffer.writeInt(this.flaps);
    }

    @OnlyIn(Dist.CLIENT)
    public void handle(CustomPayloadEvent.Context context) {
        Entity entity = Minecraft.m_91087_().f_91073_.m_6815_(this.entityId);
        // Anything other than a Soarer at that id is ignored, so no flap count is applied.
        if (entity instanceof Soarer soarer) {
            soarer.setFlaps(flaps);
        }
    }
}
