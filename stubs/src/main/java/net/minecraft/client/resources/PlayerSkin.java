// Stand-in for Minecraft's PlayerSkin: a plain replacement holding only the members this mod calls.
package net.minecraft.client.resources;

public record PlayerSkin() {
	public enum Model {
		SLIM,
		WIDE
	}
}
