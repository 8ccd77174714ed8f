/*
 * Collects the particle providers by posting RegisterParticleProvidersEvent on the mod bus. Then,
 * for each particle type in the wan_ancient_beasts namespace, it builds a particle in a client
 * level and ticks it until it dies. A provider must exist, and the particle must die within 1000
 * ticks after living more than one tick.
 */
package net.fendarix.wab.init.world;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.LoadedMod;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

class WabParticlesTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	@SuppressWarnings("unchecked")
	void everyParticleTypeHasAProviderWhoseParticleTicksUntilItDies() {
		// getSpriteSets maps each particle type to its sprite-based registration.
		Map<ParticleType<?>, ParticleEngine.SpriteParticleRegistration<?>> providers = LoadedMod.modBus().post(new RegisterParticleProvidersEvent()).getSpriteSets();
		ClientLevel level = new ClientLevel(RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY));
		// One sprite serves every particle and every age.
		TextureAtlasSprite sprite = new TextureAtlasSprite();
		for (ResourceLocation id : BuiltInRegistries.PARTICLE_TYPE.keySet().stream().filter(id -> id.getNamespace().equals("wan_ancient_beasts")).toList()) {
			// The cast is unchecked because the map's value type is a wildcard; createParticle
			// below expects a SimpleParticleType.
			var provider = (ParticleEngine.SpriteParticleRegistration<SimpleParticleType>) providers.get(BuiltInRegistries.PARTICLE_TYPE.get(id));
			assertNotNull(provider, id::toString);
			// The lambda is a sprite set that returns the same sprite for any age and lifetime.
			// The particle starts at (0, 64, 0) with speed (0.1, 0.02, 0.5).
			Particle particle = provider.create((age, lifetime) -> sprite).createParticle((SimpleParticleType) BuiltInRegistries.PARTICLE_TYPE.get(id), level, 0, 64, 0, 0.1, 0.02, 0.5);
			int ticks = 0;
			// The 1000-tick cap ends the loop for a particle that never dies, and the assertion
			// below then fails.
			for (; particle.isAlive() && ticks < 1000; ticks++)
				particle.tick();
			assertFalse(particle.isAlive(), id::toString);
			// ticks counts calls to tick(), so a particle that dies on its first tick gives 1 and
			// fails.
			assertTrue(ticks > 1, id + " lived " + ticks + " ticks");
		}
	}
}
