/*
 * Extends Player with two per-player values, exposed through PlayerExtension, and changes how
 * shoulder entities are handled. One hook stops a shoulder entity from respawning when its tag id
 * marks it as occupied. The other keeps the shoulder from being cleared during aiStep, hurt and
 * startAutoSpinAttack while the m_36331_ tag holds a Snatcher.
 */
package net.fendarix.wab.mixin;

import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.mixinExtensions.PlayerExtension;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class PlayerMixin implements PlayerExtension {
    @Shadow
    public abstract CompoundTag m_36331_();

    @Unique
    private boolean wan_ancient_beasts$state = false;
    @Unique
    private float wan_ancient_beasts$lastStateTime = -1f;

    @Inject(method = "respawnEntityOnShoulder", at = @At("HEAD"), cancellable = true)
    private void respawnEntityOnShoulder(CompoundTag compound, CallbackInfo ci) {
        // When the tag id is exactly "wan_ancient_beasts:occupied", respawning is cancelled and
        // nothing is spawned from that tag. Any other id lets the vanilla respawn run.
        if(!compound.m_128461_("id").equals("wan_ancient_beasts:occupied"))
            return;
        ci.cancel();
    }

    @Override
    public boolean wan_ancient_beasts$getState() {
        return this.wan_ancient_beasts$state;
    }

    @Override
    public void wan_ancient_beasts$setState(boolean wan_ancient_beasts$side) {
        this.wan_ancient_beasts$state = wan_ancient_beasts$side;
    }

    @Override
    public float wan_ancient_beasts$getLastStateTime() {
        return this.wan_ancient_beasts$lastStateTime;
    }

    @Override
    public void wan_ancient_beasts$setLastStateTime(float value) {
        this.wan_ancient_beasts$lastStateTime = value;
    }

    /**
     * Returning false skips the removeEntitiesOnShoulder call in all three target methods.
     */
    @WrapWithCondition(method = { "aiStep", "hurt", "startAutoSpinAttack" }, at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/player/Player;removeEntitiesOnShoulder()V"))
    private boolean aiStep(Player instance) {
        var tag = m_36331_();
        // The call is skipped only when the id resolves to the SNATCHER type. An unknown id, or an
        // empty one, gives an empty Optional, so the result is true and the shoulder is cleared as
        // usual.
        return EntityType.m_20632_(tag.m_128461_("id")).map((etype) -> etype != WabEntities.SNATCHER.get()).orElse(true);
    }
}
