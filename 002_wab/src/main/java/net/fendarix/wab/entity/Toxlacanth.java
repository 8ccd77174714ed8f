/*
 * Builds a small fish on the game's AbstractFish, which brings the swimming AI and bucket pickup,
 * and adds only a few hooks: its own bucket item, the cod's flop sound, the surface-water spawn
 * check and a GeckoLib swim or idle animation. When damage actually lands on the server, it sends
 * a puff of smoke particles to nearby clients.
 */
package net.fendarix.wab.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.fendarix.wab.init.world.WabItems;
import net.fendarix.wab.init.world.WabParticles;

import org.lwjgl.system.NonnullDefault;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The poison fish: bucketable like the vanilla fish, and the Soarer's prey.
 */
@NonnullDefault
public class Toxlacanth extends AbstractFish implements GeoEntity {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public Toxlacanth(EntityType<? extends Toxlacanth> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder getDefaultAttributes() {
        // Uses the game's stock fish attributes with nothing added.
        return AbstractFish.createAttributes();
    }

    public static boolean canSpawn(EntityType<Toxlacanth> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Spawns only where the game's surface-water rules for water animals allow.
        return WaterAnimal.checkSurfaceWaterAnimalSpawnRules(type, level, spawnType, pos, random);
    }

    @Override
    public ItemStack getBucketItemStack() {
        // Returns a new stack on each call, so the bucket given out never shares a stack with
        // another.
        return new ItemStack(WabItems.TOXLACANTH_BUCKET.get());
    }

    @Override
    protected SoundEvent getFlopSound() {
        return SoundEvents.COD_FLOP;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // A hurt toxlacanth gives off a puff of its smoke.
        if (super.hurt(source, amount)) {
            // Only the server sends the particles, which reach every nearby client; on the client
            // this branch does nothing.
            if (this.level() instanceof ServerLevel serverLevel) {
                // Ten particles at half the fish's height, spread up to 0.2 on each axis, with
                // speed 0.02.
                serverLevel.sendParticles(WabParticles.TOXLACANTH_SMOKE.get(), this.getX(), this.getY(0.5), this.getZ(), 10, 0.2, 0.2, 0.2, 0.02);
            }
            return true;
        }
        return false;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controller) {
        // GeckoLib's stock controller switches between its swim and idle animations.
        controller.add(DefaultAnimations.genericSwimIdleController(this));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
