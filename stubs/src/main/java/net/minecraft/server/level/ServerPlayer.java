// Stand-in for Minecraft's ServerPlayer: a plain replacement holding only the members this mod calls.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
	public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode();
	public ServerGamePacketListenerImpl connection;

	public ServerPlayer(ServerLevel level) {
		super(level, BlockPos.ZERO, 0.0F);
		this.connection = new ServerGamePacketListenerImpl(this);
	}

	@Override
	public boolean isSpectator() {
		// The game mode in this stub stays survival, so this is false; Minecraft lets the mode
		// change.
		return this.gameMode.getGameModeForPlayer() == GameType.SPECTATOR;
	}

	@Override
	public boolean isCreative() {
		return this.gameMode.getGameModeForPlayer() == GameType.CREATIVE;
	}
}
