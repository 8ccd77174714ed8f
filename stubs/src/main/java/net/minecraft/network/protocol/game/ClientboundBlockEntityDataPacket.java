// Stand-in for Minecraft's ClientboundBlockEntityDataPacket: a plain replacement holding only the members this mod calls.
package net.minecraft.network.protocol.game;

public class ClientboundBlockEntityDataPacket {
}
