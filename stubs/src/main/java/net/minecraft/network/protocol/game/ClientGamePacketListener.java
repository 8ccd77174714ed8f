// Stand-in for Minecraft's ClientGamePacketListener: a plain replacement holding only the members this mod calls.
package net.minecraft.network.protocol.game;

import net.minecraft.network.PacketListener;

public interface ClientGamePacketListener extends PacketListener {
}
