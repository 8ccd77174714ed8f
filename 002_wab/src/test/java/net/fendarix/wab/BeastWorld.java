package net.fendarix.wab;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ReloadableServerRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * A server level (the start's registries, with the damage types the mod deals) and a player in it, or
 * the client's level and player, for tests that drive the mod's beasts, blocks and items.
 */
public final class BeastWorld {
	private BeastWorld() {
	}

	public static Clocked level() {
		return level(0);
	}

	/** A level whose clock reads the given game and day time. */
	public static Clocked level(long time) {
		RegistryAccess access = access();
		Clocked level = new Clocked(new MinecraftServer(new ReloadableServerRegistries.Holder(access)), access);
		level.setTime(time);
		return level;
	}

	/** The registries the start loaded, whose damage types and tags come from the mod's data run. */
	private static RegistryAccess access() {
		return StandInLoader.registries;
	}

	/** The client's level and its player, who is the client's player until {@link #leaveClient()}. */
	public static LocalPlayer clientPlayer() {
		ClientLevel level = new ClientLevel(access());
		LocalPlayer player = new LocalPlayer(level, BlockPos.ZERO, 0.0F);
		level.addFreshEntity(player);
		Minecraft.getInstance().level = level;
		Minecraft.getInstance().player = player;
		return player;
	}

	public static void leaveClient() {
		Minecraft.getInstance().level = null;
		Minecraft.getInstance().player = null;
		Minecraft.getInstance().crosshairPickEntity = null;
	}

	/** A server level whose clock the test sets. */
	public static final class Clocked extends ServerLevel {
		private Clocked(MinecraftServer server, RegistryAccess registryAccess) {
			super(server, registryAccess, null);
		}

		public void setTime(long time) {
			this.gameTime = time;
			this.dayTime = time;
		}
	}

	/** The context of a packet that this player sent to the server. */
	public static IPayloadContext from(ServerPlayer player) {
		return new IPayloadContext() {
			@Override
			public Player player() {
				return player;
			}

			@Override
			public PacketFlow flow() {
				return PacketFlow.SERVERBOUND;
			}
		};
	}

	public static ServerPlayer player(ServerLevel level, ItemStack held) {
		ServerPlayer player = new ServerPlayer(level);
		player.setItemInHand(InteractionHand.MAIN_HAND, held);
		level.addFreshEntity(player);
		return player;
	}
}
