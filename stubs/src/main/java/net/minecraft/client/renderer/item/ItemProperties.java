// Stand-in for Minecraft's ItemProperties: a plain replacement holding only the members this mod calls.
package net.minecraft.client.renderer.item;

public class ItemProperties {
}
