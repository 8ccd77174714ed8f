// Stand-in for Minecraft's ByteBufCodecs: a plain replacement holding only the members this mod calls.
package net.minecraft.network.codec;

public class ByteBufCodecs {
}
