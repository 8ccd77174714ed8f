/*
 * Packet sent to the client that makes a living entity use a RaiderHorn's ability. The server-side
 * constructor stores the entity id and the horn's item registry key as a string. The buffer
 * constructor and encode read and write the same two fields in the same order. On the client,
 * handle resolves both values and calls useAbility.
 */
package net.fendarix.wab.network.client;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.fendarix.wab.item.RaiderHorn;

public class RaiderHornPacket {

    private final int entityId;
    /**
     * The horn travels as its registry key string, not as the item object, so the client can look
     * it up again in its own registry.
     */
    private final String hornId;

    public RaiderHornPacket(int entityId, RaiderHorn horn) {
        this.entityId = entityId;
        this.hornId = ForgeRegistries.ITEMS.getKey(horn).toString();
    }

    public RaiderHornPacket(FriendlyByteBuf pBuffer) {
        this.entityId = pBuffer.readInt();
        // Must read in the same order that encode writes: the int first, then the string.
        this.hornId = pBuffer.m_130277_();
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.writeInt(entityId);
        buffer.m_130070_(hornId);
    }

    @OnlyIn(Dist.CLIENT)
    public void handle(Supplier<NetworkEvent.Context> context) {
        LocalPlayer localplayer = Minecraft.m_91087_().f_91074_;
        // This only checks anything when the JVM runs with assertions enabled.
        assert localplayer != null;

        // Both lookups must succeed. If the entity is not a LivingEntity in the client level, or
        // the key does not name a RaiderHorn, the packet does nothing.
        if(localplayer.m_9236_().m_6815_(this.entityId) instanceof LivingEntity user && ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(this.hornId)) instanceof RaiderHorn horn) {
            horn.useAbility(user);
        }
    }
}
