// Stand-in for Minecraft's MinecraftServer: a plain replacement holding only the members this mod calls.
package net.minecraft.server;

public class MinecraftServer {
	private final ReloadableServerRegistries.Holder reloadableRegistries;

	public MinecraftServer(ReloadableServerRegistries.Holder reloadableRegistries) {
		this.reloadableRegistries = reloadableRegistries;
	}

	public ReloadableServerRegistries.Holder reloadableRegistries() {
		return this.reloadableRegistries;
	}
}
