// Stand-in for Minecraft's BoatRenderer: a plain replacement holding only the members this mod calls.
package net.minecraft.client.renderer.entity;

public class BoatRenderer {
}
