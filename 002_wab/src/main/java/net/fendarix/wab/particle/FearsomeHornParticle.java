/*
 * Client particle whose sprite follows its age and whose alpha falls to zero as it reaches its
 * lifetime. The Provider keeps the sprite set given at registration and builds each particle with
 * it, passing the spawn speed straight through.
 */
package net.fendarix.wab.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SimpleAnimatedParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.lwjgl.system.NonnullDefault;

/**
 * A mark left on the ground along the fearsome horn's track. It is spawned with no speed and keeps
 * its place, fading out as it ages.
 */
@NonnullDefault
public class FearsomeHornParticle extends SimpleAnimatedParticle {
    protected FearsomeHornParticle(ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed, SpriteSet pSprites) {
        // The last argument is gravity; zero keeps the mark from falling.
        super(pLevel, pX, pY, pZ, pSprites, 0.0F);
        this.xd = pXSpeed;
        this.yd = pYSpeed;
        this.zd = pZSpeed;
        // No block collision is run for it.
        this.hasPhysics = false;

        // Math.random() * 5 lies in [0, 5), so the lifetime is 20 to 24 ticks.
        this.lifetime = 20 + (int)(Math.random() * 5);
        // Sets the first sprite now, so it shows before the first tick.
        this.setSpriteFromAge(pSprites);
    }

    @Override
    public void tick() {
        super.tick();

        // super.tick removes the particle once its age reaches the lifetime, and the sprite and
        // alpha are then left alone.
        if (!this.removed) {
            // With lifetime 20, at age 10 the alpha set below is 1 - 10/20 = 0.5.
            this.setSpriteFromAge(this.sprites);
            // Alpha falls linearly with age, as in SpectralHornParticle.
            this.setAlpha(1.0F - (float)this.age / this.lifetime);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet pSprites) {
            this.sprites = pSprites;
        }

        @Override
        public Particle createParticle(SimpleParticleType pType, ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            return new FearsomeHornParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed, this.sprites);
        }
    }
}
