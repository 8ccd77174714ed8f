package net.fendarix.wab.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.phys.Vec2;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

/**
 * Moves the particle along a horizontal circle around its spawn x and z. zd holds pZSpeed
 * and is the radius, xd holds pXSpeed and is the angle step per tick, and yd holds
 * pYSpeed as a plain vertical drift.
 */
public class FliesParticle extends TextureSheetParticle {
    public final Vec2 center;
    public double angle;

    protected FliesParticle(ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed, SpriteSet pSprites) {
        super(pLevel, pX, pY, pZ);
        this.xd = pXSpeed;
        this.yd = pYSpeed;
        this.zd = pZSpeed;

        this.center = new Vec2((float) pX, (float) pZ);
        angle = Math.random() * 2 * Math.PI;

        // Random factor in [0.985, 1.015), so the angle step can slowly grow as well as shrink. It
        // is applied only by this class's tick, which never calls super.
        this.friction = (float) (0.985 + Math.random() * 0.03);
        // Lifetime of 50 to 79 ticks.
        this.lifetime = (int) (50 + Math.random() * 30);

        // Place the particle on its circle around the center; the z speed acts as the radius
        this.x = this.center.x + this.zd * Math.sin(this.angle);
        this.z = this.center.y + this.zd * Math.cos(this.angle);
        this.xo = pX;
        this.zo = pZ;

        // The same random value goes to all three channels, giving a grey shade between 0.2 and
        // 0.4.
        float rn = (float) (0.2 + Math.random() * 0.2);
        this.setColor(rn, rn, rn);
        this.setSpriteFromAge(pSprites);
    }

    @Override
    public void tick() {
        // The age is compared before it is incremented, so removal happens on the tick the old age
        // reaches lifetime.
        if (this.age++ >= this.lifetime) {
            this.remove();
            return;
        }

        // Last tick's values are saved before new ones are computed; swapping the order would make
        // both pairs equal.
        this.xo = this.x;
        this.yo = this.y;
        this.zo = this.z;

        this.xd *= this.friction;

        // The x speed is used as the angular speed around the center
        angle += this.xd;

        // The position is computed from the center and angle each tick rather than accumulated, so
        // the radius never drifts.
        this.x = this.center.x + this.zd * Math.sin(angle);
        this.z = this.center.y + this.zd * Math.cos(angle);
        this.y += this.yd;
    }

    @Override
    public @NotNull ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet pSprites) {
            this.sprites = pSprites;
        }

        @Override
        public Particle createParticle(SimpleParticleType pType, ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            return new FliesParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed, this.sprites);
        }
    }
}
