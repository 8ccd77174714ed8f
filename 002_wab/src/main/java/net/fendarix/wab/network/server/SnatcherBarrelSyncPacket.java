/*
 * Server-bound packet carrying up to nine item stacks that overwrite the barrel inventory stored
 * in the left-shoulder snatcher's NBT. The handler rebuilds a nine-slot container from the list
 * and serialises it with Snatcher.saveBarrel under the Inventory key of a copied shoulder tag. It
 * then installs that copy through the PlayerAccessor mixin. The backpack check is shared with
 * OpenSnatcherBackpackPacket.
 */
package net.fendarix.wab.network.server;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.Snatcher;
import net.fendarix.wab.mixin.accessor.PlayerAccessor;

/// Replaces the contents of the Snatcher's shoulder barrel.
///
/// Sent from the client; the barrel contents are stored in the shoulder entity NBT.
/// **Only accepted from creative mode players**.
public record SnatcherBarrelSyncPacket(List<ItemStack> contents) implements CustomPacketPayload {
	public static final Type<SnatcherBarrelSyncPacket> TYPE = new Type<>(
			WanAncientBeasts.resource("snatcher_barrel_sync")
	);
	public static final StreamCodec<RegistryFriendlyByteBuf, SnatcherBarrelSyncPacket> CODEC =
			StreamCodec.composite(
					ItemStack.OPTIONAL_STREAM_CODEC.apply(ByteBufCodecs.list(9)), SnatcherBarrelSyncPacket::contents,
					SnatcherBarrelSyncPacket::new
			);

	public void handle(IPayloadContext context) {
		Player player = context.player();
		if (!player.isCreative()) return;
		if (!OpenSnatcherBackpackPacket.hasBackpack(player)) return;
		// Keeps the loop below within the nine container slots, indexes 0 to 8.
		if (contents.size() > 9) return;

		SimpleContainer barrel = new SimpleContainer(9);
		// A shorter list leaves the rest empty; for example, three stacks fill slots 0 to 2 and
		// slots 3 to 8 stay empty.
		for (int i = 0; i < contents.size(); i++) {
			// Copying keeps the container from sharing stack instances with the decoded list.
			barrel.setItem(i, contents.get(i).copy());
		}

		// Edits a copy and stores it back through the setter, rather than changing the player's
		// current tag in place.
		CompoundTag tag = player.getShoulderEntityLeft().copy();
		if (tag.isEmpty()) return;
		tag.put("Inventory", Snatcher.saveBarrel(barrel, player.registryAccess()));

		PlayerAccessor accessor = (PlayerAccessor) player;
		// The shoulder setter is reached through the mixin invoker accessor.
		accessor.invokeSetShoulderEntityLeft(tag);
	}

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
