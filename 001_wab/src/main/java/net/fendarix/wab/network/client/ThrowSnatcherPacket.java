/*
 * Server-side handler for a payload-free request that takes the tag the sender returns from
 * m_36331_ and, when that tag is of the SNATCHER type, spawns it as an entity at the player's
 * position with a forward launch and sets it stealing. Both shoulder tags are then replaced with
 * empty ones.
 */
package net.fendarix.wab.network.client;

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
import net.fendarix.wab.mixin.accessor.PlayerAccessor;

public class ThrowSnatcherPacket {
    public ThrowSnatcherPacket() {
    }

    /**
     * No bytes are read here and none are written in encode, so the two stay matched.
     */
    public ThrowSnatcherPacket(FriendlyByteBuf buf) {
    }

    public void encode(FriendlyByteBuf buf) {
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer player = ctx.get().getSender();
        assert player != null;

        CompoundTag shoulderEntity = player.m_36331_();
        if (shoulderEntity.m_128456_()) return;

        // An empty tag, or a tag of any other or unreadable type, returns before the shoulders are
        // cleared.
        if (EntityType.m_20637_(shoulderEntity).orElse(null) != WabEntities.SNATCHER.get()) return;

        EntityType.m_20642_(shoulderEntity, player.m_9236_()).ifPresent((entity) -> {
            if (entity instanceof TamableAnimal) ((TamableAnimal)entity).m_21816_(player.m_20148_());

            entity.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());

            float angle = (float) Math.toRadians(player.m_146908_());

            assert entity instanceof Snatcher;

            // Horizontal components are scaled by 1.2, and the vertical one is 1.2 × 0.5 = 0.6.
            float velocityValue = 1.2f;

            // Launch forward along the player's facing direction, with a slight upward arc
            entity.m_20334_(
                    -Mth.m_14031_(angle) * velocityValue,
                    velocityValue * 0.5d,
                    Mth.m_14089_(angle) * velocityValue
            );

            ((ServerLevel)player.m_9236_()).m_8847_(entity);
            ((Snatcher)entity).setStealing();
        });

        // Reached even when no entity could be created from the tag, so both sides are cleared
        // either way.
        PlayerAccessor playerAccessor = (PlayerAccessor) player;
        playerAccessor.invokeSetShoulderEntityRight(new CompoundTag());
        playerAccessor.invokeSetShoulderEntityLeft(new CompoundTag());
    }
}
