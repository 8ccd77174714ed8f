// Stand-in for Minecraft's AbstractContainerEventHandler: a plain replacement holding only the members this mod calls.
package net.minecraft.client.gui.components.events;

public abstract class AbstractContainerEventHandler {
}
