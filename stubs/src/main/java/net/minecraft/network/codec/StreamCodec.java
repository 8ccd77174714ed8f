// Stand-in for Minecraft's StreamCodec: a plain replacement holding only the members this mod calls.
package net.minecraft.network.codec;

public class StreamCodec {
}
