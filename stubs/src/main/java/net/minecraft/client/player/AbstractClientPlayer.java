// Stand-in for Minecraft's AbstractClientPlayer: a plain replacement holding only the members this mod calls.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
	public AbstractClientPlayer(ClientLevel clientLevel, BlockPos pos, float yRot) {
		super(clientLevel, pos, yRot);
	}
}
