// Stand-in for Minecraft's PacketFlow: a plain replacement holding only the members this mod calls.
package net.minecraft.network.protocol;

public enum PacketFlow {
	SERVERBOUND,
	CLIENTBOUND
}
