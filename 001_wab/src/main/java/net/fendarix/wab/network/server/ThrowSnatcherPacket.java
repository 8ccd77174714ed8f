/*
 * Server-bound packet that throws the Snatcher held in the sender's m_36331_ tag. The packet
 * carries no data. handle rebuilds the entity from that tag and places it at the player. It then
 * sets its velocity from the player's yaw, adds it to the server level, marks it as stealing and
 * plays the launch sound. Finally both shoulder tags are replaced with empty ones.
 */
package net.fendarix.wab.network.server;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraftforge.network.NetworkEvent;
import net.fendarix.wab.entity.Snatcher;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.init.world.WabSounds;
import net.fendarix.wab.mixin.accessor.PlayerAccessor;

public class ThrowSnatcherPacket {
    /**
     * Carries no payload, so the constructors and encode have nothing to do.
     */
    public ThrowSnatcherPacket() {

    }

    public ThrowSnatcherPacket(FriendlyByteBuf ignored) {

    }

    public void encode(FriendlyByteBuf packetBuffer) {

    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer player = ctx.get().getSender();
        assert player != null;

        var snatcherTag = player.m_36331_();
        // An empty tag means nothing is held, and the packet is ignored.
        if(snatcherTag.m_128456_())
            return;
        // Any entity type other than SNATCHER, or an unknown one, stops the handler here and
        // leaves the shoulders unchanged.
        if(EntityType.m_20637_(snatcherTag).orElse(null) != WabEntities.SNATCHER.get())
            return;
        // If the entity cannot be built from the tag, the lambda is skipped. The shoulder tags
        // below are still cleared.
        EntityType.m_20642_(snatcherTag, player.m_9236_()).ifPresent((entity) -> {
            if(entity instanceof TamableAnimal ta) {
                ta.m_21816_(player.m_20148_());
            }
            entity.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
            // Yaw comes in degrees and is turned into radians for the trig calls.
            var yaw = (float)Math.toRadians(player.m_146908_());
            assert entity instanceof Snatcher;
            float power = 1.2F;
            // The horizontal parts follow the facing direction scaled by 1.2. The vertical part is
            // fixed at 1.2 / 2 = 0.6, which gives the throw an upward arc.
            entity.m_20334_(-Mth.m_14031_(yaw) * power, power / 2f, Mth.m_14089_(yaw) * power);
            ((ServerLevel)player.m_9236_()).m_8847_(entity);
            ((Snatcher)entity).setStealing();
            entity.m_216990_(WabSounds.SNATCHER_LAUNCH.get());
        });
        // Both shoulders are cleared, whichever side the Snatcher sat on.
        PlayerAccessor accessor = (PlayerAccessor)player;
        accessor.invokeSetShoulderEntityRight(new CompoundTag());
        accessor.invokeSetShoulderEntityLeft(new CompoundTag());
    }
}
