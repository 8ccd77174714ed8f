package net.fendarix.wab.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SimpleAnimatedParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.FastColor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class ToxlacanthSmokeParticle extends SimpleAnimatedParticle {
    protected ToxlacanthSmokeParticle(ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed, int pPackedColor, SpriteSet pSprites) {
        super(pLevel, pX, pY, pZ, pSprites, 0.0F);
        this.f_172258_ = 0.92F;
        this.f_107663_ = 0.5F;
        this.m_107271_(1.0F);
        // Three channels of the packed colour are scaled to 0..1. The provider always passes
        // opaque white, so each channel becomes 1.0.
        this.m_107253_((float) FastColor.ARGB32.m_13665_(pPackedColor) / 255F, (float) FastColor.ARGB32.m_13667_(pPackedColor) / 255.0F, (float) FastColor.ARGB32.m_13669_(pPackedColor) / 255.0F);
        // Depends on f_107663_ being set first. With 0.5 this is 6 / [0.2, 1.0), giving a lifetime
        // of 6 to 30 ticks.
        this.f_107225_ = (int) (this.f_107663_ * 12.0F / (Math.random() * (double) 0.8F + (double) 0.2F));
        this.m_108339_(pSprites);
        this.f_107219_ = false;
        this.f_107215_ = pXSpeed;
        this.f_107216_ = pYSpeed;
        this.f_107217_ = pZSpeed;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();

        if (!this.f_107220_) {
            this.m_108339_(this.f_107644_);
            // Fade out during the second half of the lifetime
            if (this.f_107224_ > this.f_107225_ / 2) {
                this.m_107271_(1.0F - ((float)this.f_107224_ - this.f_107225_ / 2) / (float)this.f_107225_);
            }

            // Sink while in air
            if (this.f_107208_.m_8055_(BlockPos.m_274561_(this.f_107212_, this.f_107213_, this.f_107214_)).m_60795_()) {
                // Applied on every tick the current block is air, so the downward speed keeps
                // growing until the particle reaches a non-air block.
                this.f_107216_ -= (double) 0.0074F;
            }
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet pSprites) {
            this.sprites = pSprites;
        }

        @Override
        public Particle m_6966_(@NotNull SimpleParticleType pType, @NotNull ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            // Always opaque white, so the tint set in the constructor has no effect through this
            // provider.
            return new ToxlacanthSmokeParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed, FastColor.ARGB32.m_13660_(255, 255, 255, 255), this.sprites);
        }
    }
}
