/*
 * Declares five particle types in one deferred register under the wan_ancient_beasts namespace
 * and, on the client side, binds each one to the provider of its particle class. The static block
 * creates the holders when the class loads, but the types themselves are built only when the
 * registry fires. registerParticleProviders calls get() on the holders, so it relies on the
 * register having been added to the game registry before RegisterParticleProvidersEvent is posted.
 */
package net.fendarix.wab.init.world;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.fendarix.wab.particle.FearsomeHornParticle;
import net.fendarix.wab.particle.FliesParticle;
import net.fendarix.wab.particle.ShriekingHornParticle;
import net.fendarix.wab.particle.SpectralHornParticle;
import net.fendarix.wab.particle.ToxlacanthSmokeParticle;

/**
 * Subscribed only on the client distribution and only on the mod bus, which is where
 * RegisterParticleProvidersEvent is posted.
 */
@EventBusSubscriber(modid = "wan_ancient_beasts", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class WabParticles {
    /**
     * Declared above the static block, and fields and static blocks run in text order, so this is
     * already set when the block calls register on it.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(Registries.PARTICLE_TYPE, "wan_ancient_beasts");

    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> TOXLACANTH_SMOKE;
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SPECTRAL_HORN;
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SHRIEKING_HORN;
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> FEARSOME_HORN;
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> FLIES;

    @SubscribeEvent
    public static void registerParticleProviders(RegisterParticleProvidersEvent event){
        event.registerSpriteSet(TOXLACANTH_SMOKE.get(), ToxlacanthSmokeParticle.Provider::new);
        event.registerSpriteSet(SPECTRAL_HORN.get(), SpectralHornParticle.Provider::new);
        event.registerSpriteSet(SHRIEKING_HORN.get(), ShriekingHornParticle.Provider::new);
        event.registerSpriteSet(FEARSOME_HORN.get(), FearsomeHornParticle.Provider::new);
        event.registerSpriteSet(FLIES.get(), FliesParticle.Provider::new);
    }

    static {
        // The true argument is SimpleParticleType's override-limiter flag; each supplier runs
        // lazily when the registry fires, so the type object is not built at class load.
        TOXLACANTH_SMOKE = PARTICLES.register("toxlacanth_smoke", () -> new SimpleParticleType(true));
        SPECTRAL_HORN = PARTICLES.register("spectral_horn", () -> new SimpleParticleType(true));
        SHRIEKING_HORN = PARTICLES.register("shrieking_horn", () -> new SimpleParticleType(true));
        FEARSOME_HORN = PARTICLES.register("fearsome_horn", () -> new SimpleParticleType(true));
        FLIES = PARTICLES.register("flies", () -> new SimpleParticleType(true));
    }
}
