// Stand-in for Minecraft's StreamDecoder: a plain replacement holding only the members this mod calls.
package net.minecraft.network.codec;

@FunctionalInterface
public interface StreamDecoder<I, T> {
	T decode(I buffer);
}
