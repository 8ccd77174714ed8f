/*
 * Asks the server to have a Surfer give oxygen supply to a player. Both ids are resolved in the
 * sender's level, and giveOxygenSupply runs only when the first id is a Surfer and the second
 * resolves to the sending player.
 */
package net.fendarix.wab.network.server;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.fendarix.wab.entity.Surfer;

public class SurferAbilityPacket {
    private final int surferId;
    private final int playerId;

    public SurferAbilityPacket(int surferId, int playerId) {
        this.surferId = surferId;
        this.playerId = playerId;
    }

    public SurferAbilityPacket(FriendlyByteBuf pBuffer) {
        this.surferId = pBuffer.readInt();
        // The surfer id is read before the player id, the order encode writes them.
        this.playerId = pBuffer.readInt();
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.writeInt(this.surferId);
        buffer.writeInt(this.playerId);
    }

    public void handle(CustomPayloadEvent.Context context) {
        Entity surferEntity = context.getSender().m_9236_().m_6815_(this.surferId);
        Entity playerEntity = context.getSender().m_9236_().m_6815_(this.playerId);
        // A playerId that names any other player is ignored even if that player exists, as is any
        // id that resolves to nothing.
        if (surferEntity instanceof Surfer surfer && playerEntity instanceof Player player && player == context.getSender()) {
            surfer.giveOxygenSupply(player);
        }
    }
}
