/*
 * Sent to a client to open a Snatcher's inventory screen, carrying a container ID, a slot count
 * and the Snatcher's entity ID. handle looks the ID up in the local player's level, builds a
 * SnatcherInventoryMenu over a new SimpleContainer of that size, stores the menu in the player's
 * f_36096_ and then shows a SnatcherInventoryScreen bound to the same menu.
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
import net.fendarix.wab.entity.Snatcher;
import net.fendarix.wab.entity.inventory.SnatcherInventoryMenu;
import net.fendarix.wab.entity.inventory.SnatcherInventoryScreen;

public class SnatcherScreenOpenPacket {
    private final int containerId;
    private final int size;
    private final int entityId;

    public SnatcherScreenOpenPacket(int containerId, int size, int entityId) {
        this.containerId = containerId;
        this.size = size;
        this.entityId = entityId;
    }

    public SnatcherScreenOpenPacket(FriendlyByteBuf buf) {
        // containerId travels as one byte and is read back unsigned, so only 0 to 255 survive the
        // trip; 300, for example, is written as its low byte and read back as 44.
        this.containerId = buf.readUnsignedByte();
        // Pairs with the m_130130_ call in encode; all three reads must keep encode's order.
        this.size = buf.m_130242_();
        this.entityId = buf.readInt();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeByte(this.containerId);
        buf.m_130130_(this.size);
        buf.writeInt(this.entityId);
    }

    @OnlyIn(Dist.CLIENT)
    public void handle(Supplier<NetworkEvent.Context> context) {
        LocalPlayer localplayer = Minecraft.m_91087_().f_91074_;
        assert localplayer != null;
        Entity entity = localplayer.m_9236_().m_6815_(this.entityId);
        if (entity instanceof Snatcher snatcher) {
            // The container starts empty with size slots, and nothing in this method fills it.
            SimpleContainer simplecontainer = new SimpleContainer(this.size);
            SnatcherInventoryMenu inventory = new SnatcherInventoryMenu(this.containerId, localplayer.m_150109_(), simplecontainer, snatcher);
            // The menu is stored on the player before the screen is opened, and the screen
            // receives this same menu object.
            localplayer.f_36096_ = inventory;
            Minecraft.m_91087_().m_91152_(new SnatcherInventoryScreen(inventory, localplayer.m_150109_(), snatcher));
        }
    }
}
