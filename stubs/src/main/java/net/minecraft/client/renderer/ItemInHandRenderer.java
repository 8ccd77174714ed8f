// Stand-in for Minecraft's ItemInHandRenderer: a plain replacement holding only the members this mod calls.
package net.minecraft.client.renderer;

public class ItemInHandRenderer {
}
