// Stand-in for NeoForge's ContainerScreenEvent: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.neoforged.bus.api.Event;

/**
 * Only the Background render subclass exists here; NeoForge also fires a Foreground one after the
 * screen's contents are drawn.
 */
public abstract class ContainerScreenEvent extends Event {
	private final AbstractContainerScreen<?> containerScreen;

	protected ContainerScreenEvent(AbstractContainerScreen<?> containerScreen) {
		this.containerScreen = containerScreen;
	}

	public AbstractContainerScreen<?> getContainerScreen() {
		return this.containerScreen;
	}

	public abstract static class Render extends ContainerScreenEvent {
		private final GuiGraphics guiGraphics;
		private final int mouseX;
		private final int mouseY;

		protected Render(AbstractContainerScreen<?> guiContainer, GuiGraphics guiGraphics, int mouseX, int mouseY) {
			super(guiContainer);
			this.guiGraphics = guiGraphics;
			this.mouseX = mouseX;
			this.mouseY = mouseY;
		}

		public GuiGraphics getGuiGraphics() {
			return this.guiGraphics;
		}

		public int getMouseX() {
			return this.mouseX;
		}

		public int getMouseY() {
			return this.mouseY;
		}

		public static class Background extends Render {
			public Background(AbstractContainerScreen<?> guiContainer, GuiGraphics guiGraphics, int mouseX, int mouseY) {
				super(guiContainer, guiGraphics, mouseX, mouseY);
			}
		}
	}
}
