/*
 * Changes the result of getMobType so that every Sniffer reports the mod's ANCIENT_MOB type, while
 * all other living entities keep their original value.
 */
package net.fendarix.wab.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.animal.sniffer.Sniffer;
import net.fendarix.wab.init.world.WabEntities;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(LivingEntity.class)
public class LivingEntityMixin {
    // Sniffers count as ancient mobs.
    @ModifyReturnValue(method = "getMobType", at = @At(value = "RETURN"))
    private MobType getMobType(MobType original){
        // The cast is needed because the mixin class is not itself a LivingEntity. Subclasses of
        // Sniffer also match the instanceof check.
        if (LivingEntity.class.cast(this) instanceof Sniffer)
            return WabEntities.ANCIENT_MOB;
        return original;
    }
}
