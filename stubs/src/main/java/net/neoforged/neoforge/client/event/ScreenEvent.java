// Stand-in for NeoForge's ScreenEvent: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class ScreenEvent extends Event {
	private final Screen screen;

	protected ScreenEvent(Screen screen) {
		this.screen = screen;
	}

	public Screen getScreen() {
		return this.screen;
	}

	public static class Opening extends ScreenEvent implements ICancellableEvent {
		private final Screen newScreen;

		/**
		 * currentScreen is ignored here. NeoForge keeps it for getCurrentScreen and offers
		 * setNewScreen so a listener can swap the screen, which this stub lacks.
		 */
		public Opening(Screen currentScreen, Screen screen) {
			super(screen);
			this.newScreen = screen;
		}

		public Screen getNewScreen() {
			return this.newScreen;
		}
	}

	public abstract static class Render extends ScreenEvent {
		private final GuiGraphics guiGraphics;
		private final int mouseX;
		private final int mouseY;
		private final float partialTick;

		protected Render(Screen screen, GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
			super(screen);
			this.guiGraphics = guiGraphics;
			this.mouseX = mouseX;
			this.mouseY = mouseY;
			this.partialTick = partialTick;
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

		public float getPartialTick() {
			return this.partialTick;
		}

		public static class Post extends Render {
			public Post(Screen screen, GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				super(screen, guiGraphics, mouseX, mouseY, partialTick);
			}
		}
	}

	public abstract static class MouseInput extends ScreenEvent {
		private final double mouseX;
		private final double mouseY;

		protected MouseInput(Screen screen, double mouseX, double mouseY) {
			super(screen);
			this.mouseX = mouseX;
			this.mouseY = mouseY;
		}

		public double getMouseX() {
			return this.mouseX;
		}

		public double getMouseY() {
			return this.mouseY;
		}
	}

	public abstract static class MouseButtonPressed extends MouseInput {
		private final int button;

		protected MouseButtonPressed(Screen screen, double mouseX, double mouseY, int button) {
			super(screen, mouseX, mouseY);
			this.button = button;
		}

		public int getButton() {
			return this.button;
		}

		public static class Pre extends MouseButtonPressed implements ICancellableEvent {
			public Pre(Screen screen, double mouseX, double mouseY, int button) {
				super(screen, mouseX, mouseY, button);
			}
		}
	}

	public abstract static class MouseButtonReleased extends MouseInput {
		private final int button;

		protected MouseButtonReleased(Screen screen, double mouseX, double mouseY, int button) {
			super(screen, mouseX, mouseY);
			this.button = button;
		}

		public int getButton() {
			return this.button;
		}

		public static class Pre extends MouseButtonReleased implements ICancellableEvent {
			public Pre(Screen screen, double mouseX, double mouseY, int button) {
				super(screen, mouseX, mouseY, button);
			}
		}
	}
}
