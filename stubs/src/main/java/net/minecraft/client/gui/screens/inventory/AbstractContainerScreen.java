// Stand-in for Minecraft's AbstractContainerScreen: a plain replacement holding only the members this mod calls.
package net.minecraft.client.gui.screens.inventory;

public class AbstractContainerScreen {
}
