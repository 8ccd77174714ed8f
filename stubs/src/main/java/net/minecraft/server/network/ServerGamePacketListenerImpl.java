// Stand-in for Minecraft's ServerGamePacketListenerImpl: a plain replacement holding only the members this mod calls.
package net.minecraft.server.network;

public class ServerGamePacketListenerImpl {
}
