// Stand-in for Minecraft's FriendlyByteBuf: a plain replacement holding only the members this mod calls.
package net.minecraft.network;

public class FriendlyByteBuf {
}
