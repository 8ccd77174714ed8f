// Stand-in for Minecraft's MultiPlayerGameMode: a plain replacement holding only the members this mod calls.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.GameType;

public class MultiPlayerGameMode {
	private GameType localPlayerMode = GameType.SURVIVAL;

	public void setLocalMode(GameType localPlayerMode) {
		this.localPlayerMode = localPlayerMode;
	}

	public GameType getPlayerMode() {
		return this.localPlayerMode;
	}

	public boolean hasInfiniteItems() {
		return this.localPlayerMode == GameType.CREATIVE;
	}
}
