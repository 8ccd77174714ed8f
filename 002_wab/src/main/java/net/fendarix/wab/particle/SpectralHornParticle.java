package net.fendarix.wab.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SimpleAnimatedParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class SpectralHornParticle extends SimpleAnimatedParticle {
    protected SpectralHornParticle(ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed, SpriteSet pSprites) {
        // Each speed is scaled by 1.0 to 1.15, which keeps its sign, so a zero speed stays zero.
        super(pLevel, pX, pY, pZ, pSprites, 0.0F);
        this.f_172258_ = 0.85F;
        this.f_107215_ = pXSpeed + pXSpeed * Math.random() * 0.15;
        this.f_107216_ = pYSpeed + pYSpeed * Math.random() * 0.15;
        this.f_107217_ = pZSpeed + pZSpeed * Math.random() * 0.15;
        this.f_107219_ = false;

        // Lifetime of 35 to 39 ticks.
        this.f_107225_ = 35 + (int)(Math.random() * 5);
        // Channel ranges: 0.3–0.5, 0.7–0.9 and 0.3–0.5.
        this.m_107253_((float)(0.3 + Math.random() * 0.2), (float)(0.7 + Math.random() * 0.2), (float)(0.3 + Math.random() * 0.2));
        this.m_108339_(pSprites);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();

        // The sprite and alpha are updated only while f_107220_ is false, and only after the
        // parent tick has run.
        if(!this.f_107220_) {
            this.m_108339_(this.f_107644_);
            // Alpha falls linearly with age. The float cast prevents integer division, which would
            // give only 0 or 1. Example: age 18 of 36 gives 0.5.
            this.m_107271_(1.0F - (float)this.f_107224_ / this.f_107225_);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet pSprites) {
            this.sprites = pSprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType pType, ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            return new SpectralHornParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed, this.sprites);
        }
    }
}
