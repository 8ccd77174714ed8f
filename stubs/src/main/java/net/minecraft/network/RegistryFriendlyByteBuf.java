// Stand-in for Minecraft's RegistryFriendlyByteBuf: a plain replacement holding only the members this mod calls.
package net.minecraft.network;

public class RegistryFriendlyByteBuf {
}
