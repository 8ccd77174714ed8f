// Stand-in for Minecraft's ServerGamePacketListenerImpl: a plain replacement holding only the members this mod calls.
package net.minecraft.server.network;

import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
	public final ServerPlayer player;

	public ServerGamePacketListenerImpl(ServerPlayer player) {
		this.player = player;
	}

	public void teleport(double x, double y, double z, float yRot, float xRot) {
		this.player.moveTo(x, y, z, yRot, xRot);
	}
}
