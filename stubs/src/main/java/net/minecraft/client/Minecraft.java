// Stand-in for Minecraft's Minecraft: a plain replacement holding only the members this mod calls.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.world.entity.Entity;

public class Minecraft {
	private static Minecraft instance;
	public LocalPlayer player;
	public ClientLevel level;
	public MultiPlayerGameMode gameMode;
	public Entity crosshairPickEntity;
	public Screen screen;
	public final Font font = new Font();
	public final GameRenderer gameRenderer = new GameRenderer();
	private final Window window = new Window(854, 480);

	public static Minecraft getInstance() {
		// Creates the instance on the first call, unlike the game, where the client sets it as it
		// starts.
		if (instance == null)
			instance = new Minecraft();
		return instance;
	}

	public Window getWindow() {
		return this.window;
	}
}
