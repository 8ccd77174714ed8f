// Stand-in for Minecraft's AbstractClientPlayer: a plain replacement holding only the members this mod calls.
package net.minecraft.client.player;

public class AbstractClientPlayer {
}
