// Stand-in for Minecraft's Screen: a plain replacement holding only the members this mod calls.
package net.minecraft.client.gui.screens;

public class Screen {
}
