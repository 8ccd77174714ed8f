/*
 * Adds two per-player values to Player, exposed through PlayerExtension: a boolean state and a
 * float time starting at -1. It also changes shoulder-entity handling. Shoulder removal from
 * aiStep, hurt and startAutoSpinAttack is skipped entirely while the left shoulder holds a
 * SNATCHER. A shoulder tag with the id wan_ancient_beasts:occupied is never respawned into the
 * world.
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
    @Unique
    private boolean wan_ancient_beasts$state = false;
    @Unique
    private float wan_ancient_beasts$lastStateTime = -1f;

    @Shadow public abstract CompoundTag getShoulderEntityLeft();

    @Inject(method = "respawnEntityOnShoulder", at = @At("HEAD"), cancellable = true)
    private void respawnEntityOnShoulder(CompoundTag entityCompound, CallbackInfo ci) {
        // Any other id falls through to the normal respawn. For the occupied id the method is
        // cancelled, so nothing is spawned from that tag.
        if (!entityCompound.getString("id").equals("wan_ancient_beasts:occupied")) return;
        ci.cancel();
    }

    @Override
    public boolean wan_ancient_beasts$getState() {
        return this.wan_ancient_beasts$state;
    }

    @Override
    public void wan_ancient_beasts$setState(boolean state) {
        this.wan_ancient_beasts$state = state;
    }

    @Override
    public float wan_ancient_beasts$getLastStateTime() {
        return this.wan_ancient_beasts$lastStateTime;
    }

    @Override
    public void wan_ancient_beasts$setLastStateTime(float lastStateTime) {
        this.wan_ancient_beasts$lastStateTime = lastStateTime;
    }

    @WrapWithCondition(method = {"aiStep", "hurt", "startAutoSpinAttack"}, at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/player/Player;removeEntitiesOnShoulder()V"))
    private boolean aiStep(Player instance) {
        CompoundTag compoundTag = this.getShoulderEntityLeft();
        // An empty or unknown id resolves to no type, so orElse(true) lets removal run. Only a
        // SNATCHER on the left shoulder returns false, which skips removal for both shoulders,
        // because the wrapped call clears both.
        return EntityType.byString(compoundTag.getString("id"))
                .map(entityType -> entityType != WabEntities.SNATCHER.get())
                .orElse(true);
    }
}
