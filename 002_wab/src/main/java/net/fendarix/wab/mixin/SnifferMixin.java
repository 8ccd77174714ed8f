/*
 * Changes Sniffer defenses. createAttributes gains an armor attribute with base 3.0, and each
 * newly constructed sniffer then overwrites its max health, armor and armor toughness base values
 * with values read from WabWorldConfig.
 */
package net.fendarix.wab.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import java.util.Optional;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.sniffer.Sniffer;
import net.fendarix.wab.config.WabWorldConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Sniffer.class)
public class SnifferMixin{
    @Inject(method = "<init>", at = @At("TAIL"))
    private void init(CallbackInfo ci) {
        var sniffer = (Sniffer) (Object) this;
        // Health is reset after the max-health base changes, so a new sniffer starts full under
        // the configured maximum rather than keeping the value set before the change.
        Optional.ofNullable(sniffer.getAttribute(Attributes.MAX_HEALTH)).ifPresent(a -> a.setBaseValue(WabWorldConfig.SNIFFER_HEALTH.get()));
        sniffer.setHealth(sniffer.getMaxHealth());
        // Optional.ofNullable skips any attribute the entity lacks instead of failing on a null
        // instance.
        Optional.ofNullable(sniffer.getAttribute(Attributes.ARMOR)).ifPresent(a -> a.setBaseValue(WabWorldConfig.SNIFFER_ARMOR.get()));
        Optional.ofNullable(sniffer.getAttribute(Attributes.ARMOR_TOUGHNESS)).ifPresent(a -> a.setBaseValue(WabWorldConfig.SNIFFER_ARMOR_TOUGHNESS.get()));
    }

    @ModifyReturnValue(method = "createAttributes", at = @At("RETURN"))
    private static AttributeSupplier.Builder createAttributes(AttributeSupplier.Builder original) {
        // Registering ARMOR here makes the attribute present for the constructor's override. The
        // 3.0 is only the registered default, replaced per entity by the config value.
        return original.add(Attributes.ARMOR, 3.0);
    }
}
