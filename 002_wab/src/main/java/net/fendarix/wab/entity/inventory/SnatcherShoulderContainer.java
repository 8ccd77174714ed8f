package net.fendarix.wab.entity.inventory;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.fendarix.wab.entity.Snatcher;
import net.fendarix.wab.mixin.accessor.PlayerAccessor;
import net.fendarix.wab.network.server.OpenSnatcherBackpackPacket;

import org.lwjgl.system.NonnullDefault;

/**
 * The barrel of the snatcher on a player's left shoulder, read from the shoulder tag. On the
 * server every change is written back to that tag, as SnatcherBarrelSyncPacket does.
 */
@NonnullDefault
public class SnatcherShoulderContainer extends SimpleContainer {
    private final Player player;

    public SnatcherShoulderContainer(Player player) {
        super(Snatcher.BARREL_SLOTS);
        // 10 is the compound tag type. player is still null here, so loading writes nothing back.
        Snatcher.loadBarrel(this, player.getShoulderEntityLeft().getList("Inventory", 10), player.registryAccess());
        this.player = player;
    }

    @Override
    public void setChanged() {
        super.setChanged();
        // The client leaves the write-back to the server.
        if (this.player == null || this.player.level().isClientSide) return;

        CompoundTag tag = this.player.getShoulderEntityLeft().copy();
        if (tag.isEmpty()) return;
        tag.put("Inventory", Snatcher.saveBarrel(this, this.player.registryAccess()));

        ((PlayerAccessor) this.player).invokeSetShoulderEntityLeft(tag);
    }

    @Override
    public boolean stillValid(Player player) {
        return OpenSnatcherBackpackPacket.hasBackpack(player);
    }
}
