/*
 * Opens a Soarer's inventory screen on the client from a container ID, a slot count and the
 * Soarer's entity ID. handle finds the Soarer in the local player's level, wraps a fresh
 * SimpleContainer of the sent size in a SoarerInventoryMenu, assigns that menu to f_36096_ and
 * passes it to a new SoarerInventoryScreen shown through m_91152_.
 */
package net.fendarix.wab.network.client;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;
import net.fendarix.wab.entity.Soarer;
import net.fendarix.wab.entity.inventory.SoarerInventoryMenu;
import net.fendarix.wab.entity.inventory.SoarerInventoryScreen;

public class SoarerScreenOpenPacket {
    private final int containerId;
    private final int size;
    private final int entityId;

    public SoarerScreenOpenPacket(int pContainerId, int pSize, int pEntityId) {
        this.containerId = pContainerId;
        this.size = pSize;
        this.entityId = pEntityId;
    }

    public SoarerScreenOpenPacket(FriendlyByteBuf pBuffer) {
        // Only the low byte of containerId is written, so read back unsigned it falls in 0 to 255;
        // a sent value of 256 comes back as 0.
        this.containerId = pBuffer.readUnsignedByte();
        // Must stay paired with m_130130_ in encode, in the same position among the three fields.
        this.size = pBuffer.m_130242_();
        this.entityId = pBuffer.readInt();
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.writeByte(this.containerId);
        buffer.m_130130_(this.size);
        buffer.writeInt(this.entityId);
    }

    @OnlyIn(Dist.CLIENT)
	public void handle(Supplier<NetworkEvent.Context> context) {
        LocalPlayer localplayer = Minecraft.m_91087_().f_91074_;
        // With assertions disabled, a null player leads to a NullPointerException on the next line
        // instead.
        assert localplayer != null;
        Entity entity = localplayer.m_9236_().m_6815_(this.entityId);
        // Nothing happens when the ID is missing from the level or belongs to another entity type.
        if (entity instanceof Soarer soarer) {
            SimpleContainer simplecontainer = new SimpleContainer(this.size);
            SoarerInventoryMenu inventory = new SoarerInventoryMenu(this.containerId, localplayer.m_150109_(), simplecontainer, soarer);
            // Player and screen share one menu instance, set on the player first.
            localplayer.f_36096_ = inventory;
            Minecraft.m_91087_().m_91152_(new SoarerInventoryScreen(inventory, localplayer.m_150109_(), soarer));
        }
    }
}
