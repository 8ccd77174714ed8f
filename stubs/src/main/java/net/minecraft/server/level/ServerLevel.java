// Stand-in for Minecraft's ServerLevel: a plain replacement holding only the members this mod calls.
package net.minecraft.server.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;

public class ServerLevel extends Level implements WorldGenLevel {
	private final MinecraftServer server;
	private final ServerChunkCache chunkSource;

	public ServerLevel(MinecraftServer server, RegistryAccess registryAccess, ServerChunkCache chunkSource) {
		super(false, registryAccess);
		this.server = server;
		this.chunkSource = chunkSource;
	}

	@Override
	public ServerLevel getLevel() {
		return this;
	}

	public MinecraftServer getServer() {
		return this.server;
	}

	public ServerChunkCache getChunkSource() {
		return this.chunkSource;
	}

	public boolean addWithUUID(Entity entity) {
		return this.addFreshEntity(entity);
	}

	public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		// Particles go out to connected clients; the stand-in has none, so no packet is sent.
		return 0;
	}
}
