/*
 * Block entity behind an ancient skull block, rendered through GeckoLib; it keeps the skull type
 * it was created for, and that type both supplies the registered block entity type handed to the
 * base class and lets the model pick per-type files.
 */
package net.fendarix.wab.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.fendarix.wab.block.AncientSkull;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;

public class AncientSkullEntity extends BlockEntity implements GeoBlockEntity
{
    /**
     * One cache per block entity, handed back unchanged by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    public final AncientSkull.Type type;

    public AncientSkullEntity(AncientSkull.Type type, BlockPos pos, BlockState state)
    {
        super(type.entity.get(), pos, state);
        this.type = type;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {}

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {return this.cache;}
}
