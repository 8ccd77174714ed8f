// Stand-in for Minecraft's PacketListener: a plain replacement holding only the members this mod calls.
package net.minecraft.network;

public interface PacketListener {
}
