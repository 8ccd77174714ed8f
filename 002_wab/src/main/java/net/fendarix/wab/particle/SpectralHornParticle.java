/*
 * Client particle that keeps its spawn speed under friction 0.85, ignores collisions and fades out
 * linearly over a lifetime of 35 to 39 ticks. The provider passes the spawn position and speeds
 * straight through, together with its shared sprite set.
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

@NonnullDefault
public class SpectralHornParticle extends SimpleAnimatedParticle {
    protected SpectralHornParticle(ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed, SpriteSet pSprites) {
        super(pLevel, pX, pY, pZ, pSprites, 0.0F);
        this.friction = 0.85F;
        // Each speed component grows by a random 0 to 15 percent of itself, so an x speed of 0.1
        // becomes 0.1 to 0.115, and a zero speed stays zero.
        this.xd = pXSpeed + pXSpeed * Math.random() * 0.15;
        this.yd = pYSpeed + pYSpeed * Math.random() * 0.15;
        this.zd = pZSpeed + pZSpeed * Math.random() * 0.15;
        this.hasPhysics = false;

        this.lifetime = 35 + (int)(Math.random() * 5);
        // Random green-leaning tint, with red and blue in [0.3, 0.5) and green in [0.7, 0.9).
        this.setColor((float)(0.3 + Math.random() * 0.2), (float)(0.7 + Math.random() * 0.2), (float)(0.3 + Math.random() * 0.2));
        this.setSpriteFromAge(pSprites);
    }

    @Override
    public void tick() {
        super.tick();

        // The sprite and alpha are updated only while removed is false, and only after the
        // parent tick has run.
        if(!this.removed) {
            this.setSpriteFromAge(this.sprites);
            // Float division gives a linear fade; at age 14 of a 35-tick lifetime the alpha is
            // 0.6.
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
            return new SpectralHornParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed, this.sprites);
        }
    }
}
