// Stand-in for Minecraft's KeyMapping: a plain replacement holding only the members this mod calls.
package net.minecraft.client;

public class KeyMapping {
}
