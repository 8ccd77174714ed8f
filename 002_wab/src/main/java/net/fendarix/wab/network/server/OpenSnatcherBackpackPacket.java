/*
 * Server-bound request, with no payload, to open the storage in the barrel of a snatcher sitting
 * on the player's left shoulder. hasBackpack reads the left-shoulder entity NBT and accepts it
 * only when that NBT names the snatcher type and its Barrel flag is set. The handler then opens a
 * SnatcherBackpackMenu backed by a SnatcherShoulderContainer for the player.
 * SnatcherBarrelSyncPacket calls the same public check.
 */
package net.fendarix.wab.network.server;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.inventory.SnatcherBackpackMenu;
import net.fendarix.wab.entity.inventory.SnatcherShoulderContainer;
import net.fendarix.wab.init.world.WabEntities;

import org.jetbrains.annotations.Nullable;

public record OpenSnatcherBackpackPacket() implements CustomPacketPayload {
	public static final Type<OpenSnatcherBackpackPacket> TYPE = new Type<>(
			WanAncientBeasts.resource("open_snatcher_backpack")
	);
	/**
	 * A unit codec writes no bytes and always decodes to this single shared instance.
	 */
	public static final StreamCodec<ByteBuf, OpenSnatcherBackpackPacket> CODEC =
			StreamCodec.unit(new OpenSnatcherBackpackPacket());

	public static boolean hasBackpack(Player player) {
		CompoundTag tag = player.getShoulderEntityLeft();
		// An empty tag means nothing sits on the left shoulder.
		if (tag.isEmpty()) return false;
		// An unknown type id gives an empty Optional, which maps to null and fails the comparison.
		if (EntityType.by(tag).orElse(null) != WabEntities.SNATCHER.get()) return false;
		// A missing Barrel key reads as false, so a snatcher without a barrel has no backpack.
		return tag.getBoolean("Barrel");
	}

	public void handle(IPayloadContext context) {
		Player player = context.player();
		if (!hasBackpack(player)) return;

		player.openMenu(new MenuProvider() {
			public Component getDisplayName() {
				// The menu title reuses the standard inventory translation key.
				return Component.translatable("container.inventory");
			}

			@Override
			public @Nullable AbstractContainerMenu createMenu(int id, Inventory inventory, Player opener) {
				// The container is built from the opener argument that createMenu receives.
				return new SnatcherBackpackMenu(id, inventory, new SnatcherShoulderContainer(opener));
			}
		});
	}

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
