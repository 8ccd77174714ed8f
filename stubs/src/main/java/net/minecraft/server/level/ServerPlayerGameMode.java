// Stand-in for Minecraft's ServerPlayerGameMode: a plain replacement holding only the members this mod calls.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
	private GameType gameModeForPlayer = GameType.SURVIVAL;

	public GameType getGameModeForPlayer() {
		return this.gameModeForPlayer;
	}

}
