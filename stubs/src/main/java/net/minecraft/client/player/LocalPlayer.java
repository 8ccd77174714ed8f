// Stand-in for Minecraft's LocalPlayer: a plain replacement holding only the members this mod calls.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.GameType;

public class LocalPlayer extends AbstractClientPlayer {
	public LocalPlayer(ClientLevel clientLevel, BlockPos pos, float yRot) {
		super(clientLevel, pos, yRot);
	}

	@Override
	public boolean isSpectator() {
		return Minecraft.getInstance().gameMode != null && Minecraft.getInstance().gameMode.getPlayerMode() == GameType.SPECTATOR;
	}

	@Override
	public boolean isCreative() {
		return Minecraft.getInstance().gameMode != null && Minecraft.getInstance().gameMode.getPlayerMode() == GameType.CREATIVE;
	}
}
