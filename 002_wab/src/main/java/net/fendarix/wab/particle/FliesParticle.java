package net.fendarix.wab.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.phys.Vec2;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

/**
 * Moves the particle along a horizontal circle around its spawn x and z. f_107217_ holds pZSpeed
 * and is the radius, f_107215_ holds pXSpeed and is the angle step per tick, and f_107216_ holds
 * pYSpeed as a plain vertical drift.
 */
public class FliesParticle extends TextureSheetParticle {
    public final Vec2 center;
    public double angle;

    protected FliesParticle(ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed, SpriteSet pSprites) {
        super(pLevel, pX, pY, pZ);
        this.f_107215_ = pXSpeed;
        this.f_107216_ = pYSpeed;
        this.f_107217_ = pZSpeed;

        this.center = new Vec2((float) pX, (float) pZ);
        angle = Math.random() * 2 * Math.PI;

        // Random factor in [0.985, 1.015), so the angle step can slowly grow as well as shrink. It
        // is applied only by this class's tick, which never calls super.
        this.f_172258_ = (float) (0.985 + Math.random() * 0.03);
        // Lifetime of 50 to 79 ticks.
        this.f_107225_ = (int) (50 + Math.random() * 30);

        // Place the particle on its circle around the center; the z speed acts as the radius
        this.f_107212_ = this.center.f_82470_ + this.f_107217_ * Math.sin(this.angle);
        this.f_107214_ = this.center.f_82471_ + this.f_107217_ * Math.cos(this.angle);
        this.f_107209_ = pX;
        this.f_107211_ = pZ;

        // The same random value goes to all three channels, giving a grey shade between 0.2 and
        // 0.4.
        float rn = (float) (0.2 + Math.random() * 0.2);
        this.m_107253_(rn, rn, rn);
        this.m_108339_(pSprites);
    }

    @Override
    public void m_5989_() {
        // The age is compared before it is incremented, so removal happens on the tick the old age
        // reaches f_107225_.
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
            return;
        }

        // Last tick's values are saved before new ones are computed; swapping the order would make
        // both pairs equal.
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;

        this.f_107215_ *= this.f_172258_;

        // The x speed is used as the angular speed around the center
        angle += this.f_107215_;

        // The position is computed from the center and angle each tick rather than accumulated, so
        // the radius never drifts.
        this.f_107212_ = this.center.f_82470_ + this.f_107217_ * Math.sin(angle);
        this.f_107214_ = this.center.f_82471_ + this.f_107217_ * Math.cos(angle);
        this.f_107213_ += this.f_107216_;
    }

    @Override
    public @NotNull ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet pSprites) {
            this.sprites = pSprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType pType, ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            return new FliesParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed, this.sprites);
        }
    }
}
