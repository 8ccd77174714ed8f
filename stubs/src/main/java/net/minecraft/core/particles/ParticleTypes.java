// Stand-in for Minecraft's ParticleTypes: a plain replacement holding only the members this mod calls.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public class ParticleTypes {
	public static final SimpleParticleType HAPPY_VILLAGER = register("happy_villager", false);
	/**
	 * This anonymous item particle type defines no codecs, unlike Minecraft's, whose particle
	 * types carry codecs.
	 */
	public static final ParticleType<ItemParticleOption> ITEM = Registry.register(BuiltInRegistries.PARTICLE_TYPE, "item", new ParticleType<ItemParticleOption>(false) {
	});
	public static final SimpleParticleType WAX_ON = register("wax_on", true);
	public static final SimpleParticleType EGG_CRACK = register("egg_crack", false);

	private static SimpleParticleType register(String name, boolean overrideLimiter) {
		return Registry.register(BuiltInRegistries.PARTICLE_TYPE, name, new SimpleParticleType(overrideLimiter));
	}
}
