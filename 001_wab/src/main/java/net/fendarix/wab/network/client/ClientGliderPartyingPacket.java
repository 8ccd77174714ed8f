/*
 * Carries a glider's partying flag to the client as an int entity id followed by a boolean, and
 * handle applies that flag to the Glider the id resolves to in the client level.
 */
package net.fendarix.wab.network.client;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.fendarix.wab.entity.Glider;

public class ClientGliderPartyingPacket {
    private final int entityId;
    private final boolean partying;

    public ClientGliderPartyingPacket(int pEntityId, boolean partying) {
        this.entityId = pEntityId;
        this.partying = partying;
    }

    /**
     * Reads the int and then the boolean, the same order encode writes them; changing one side
     * without the other misaligns every field after it.
     */
    public ClientGliderPartyingPacket(FriendlyByteBuf pBuffer) {
        this.entityId = pBuffer.readInt();
        this.partying = pBuffer.readBoolean();
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.writeInt(this.entityId);
        buffer.writeBoolean(this.partying);
    }

    @OnlyIn(Dist.CLIENT)
    public void handle(CustomPayloadEvent.Context context) {
        Entity entity = Minecraft.m_91087_().f_91073_.m_6815_(this.entityId);
        // An id that resolves to nothing, or to something that is not a Glider, leaves the client
        // unchanged.
        if (entity instanceof Glider glider) {
            glider.setPartying(this.partying);
        }
    }
}
