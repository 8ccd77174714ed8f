/*
 * Creates a short-lived bluish animated particle whose spawn height, horizontal speeds, lifetime
 * and colour are randomised once in the constructor. The nested provider builds one per spawn
 * request from the sprite set it holds. All per-tick motion comes from the inherited particle
 * logic, since no tick is overridden here.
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
public class ShriekingHornParticle extends SimpleAnimatedParticle {
    protected ShriekingHornParticle(ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed, SpriteSet pSprites) {
        // The spawn height is jittered within ±0.2 of pY.
        super(pLevel, pX, pY - 0.2 + Math.random() * 0.4, pZ, pSprites, 0.0F);
        // Speeds are multiplied by this factor on each inherited tick, so after 20 ticks about
        // 0.96^20 ≈ 0.44 of the starting speed remains.
        this.friction = 0.96F;
        // x and z speeds are scaled by 1.0 to 1.1, which keeps their sign; a zero speed stays
        // zero.
        this.xd = pXSpeed + pXSpeed * Math.random() * 0.1;
        // Unlike the horizontal speeds, the vertical speed is kept exactly as given.
        this.yd = pYSpeed;
        this.zd = pZSpeed + pZSpeed * Math.random() * 0.1;
        // With collisions off, the particle moves through blocks.
        this.hasPhysics = false;

        // Lifetime of 20 to 24 ticks.
        this.lifetime = 20 + (int)(Math.random() * 5);
        // Channel ranges: 0.1–0.2, 0.3–0.4 and 0.55–0.85.
        this.setColor((float)(0.1 + Math.random() * 0.1), (float)(0.3 + Math.random() * 0.1), (float)(0.55 + Math.random() * 0.30));
        this.setSpriteFromAge(pSprites);
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        /**
         * Every particle this provider creates uses this same sprite set.
         */
        private final SpriteSet sprites;

        public Provider(SpriteSet pSprites) {
            this.sprites = pSprites;
        }

        @Override
        public Particle createParticle(SimpleParticleType pType, ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            // The speeds are passed on unchanged; the random scaling is added in the constructor.
            return new ShriekingHornParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed, this.sprites);
        }
    }
}
