// Stand-in for Minecraft's GuiGraphics: a plain replacement holding only the members this mod calls.
package net.minecraft.client.gui;

public class GuiGraphics {
}
