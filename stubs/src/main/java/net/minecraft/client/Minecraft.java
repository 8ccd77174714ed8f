// Stand-in for Minecraft's Minecraft: a plain replacement holding only the members this mod calls.
package net.minecraft.client;

public class Minecraft {
}
