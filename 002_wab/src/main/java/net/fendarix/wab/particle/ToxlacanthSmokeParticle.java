/*
 * Client smoke particle tinted from a packed ARGB colour that keeps its spawn speed under friction
 * 0.92, passes through blocks, fades during the second half of its life and is pulled downward on
 * every tick it spends in an air block. The provider always spawns it with opaque white, so its
 * tint ends up as 1, 1, 1.
 */
package net.fendarix.wab.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SimpleAnimatedParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.FastColor;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class ToxlacanthSmokeParticle extends SimpleAnimatedParticle {
    protected ToxlacanthSmokeParticle(ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed, int pPackedColor, SpriteSet pSprites) {
        super(pLevel, pX, pY, pZ, pSprites, 0.0F);
        this.friction = 0.92F;
        this.quadSize = 0.5F;
        this.setAlpha(1.0F);
        // Only the red, green and blue channels of pPackedColor are used; the alpha is set to 1
        // above whatever the colour's own alpha is.
        this.setColor((float) FastColor.ARGB32.red(pPackedColor) / 255F, (float) FastColor.ARGB32.green(pPackedColor) / 255.0F, (float) FastColor.ARGB32.blue(pPackedColor) / 255.0F);
        // Depends on quadSize being set first. With 0.5 this is 6 / [0.2, 1.0), giving a lifetime
        // of 6 to 30 ticks.
        this.lifetime = (int) (this.quadSize * 12.0F / (Math.random() * (double) 0.8F + (double) 0.2F));
        this.setSpriteFromAge(pSprites);
        this.hasPhysics = false;
        this.xd = pXSpeed;
        this.yd = pYSpeed;
        this.zd = pZSpeed;
    }

    @Override
    public void tick() {
        super.tick();

        if (!this.removed) {
            this.setSpriteFromAge(this.sprites);
            // Fade out during the second half of the lifetime
            if (this.age > this.lifetime / 2) {
                // lifetime / 2 is integer division; with lifetime 20 at age 15 this gives 1 - (15
                // - 10) / 20 = 0.75, and at age 20 it gives 0.5.
                this.setAlpha(1.0F - ((float)this.age - this.lifetime / 2) / (float)this.lifetime);
            }

            // Sink while in air
            if (this.level.getBlockState(BlockPos.containing(this.x, this.y, this.z)).isAir()) {
                // This runs only when the block at the particle's position is air, so the downward
                // speed builds up tick after tick in air and stops growing inside any non-air
                // block.
                this.yd -= (double) 0.0074F;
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
        public Particle createParticle(@NotNull SimpleParticleType pType, @NotNull ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            return new ToxlacanthSmokeParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed, FastColor.ARGB32.color(255, 255, 255, 255), this.sprites);
        }
    }
}
