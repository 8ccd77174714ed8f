// Stand-in for Minecraft's CustomPacketPayload: a plain replacement holding only the members this mod calls.
package net.minecraft.network.protocol.common.custom;

public class CustomPacketPayload {
}
