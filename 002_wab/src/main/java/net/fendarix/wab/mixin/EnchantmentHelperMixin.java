/*
 * Overrides the looting level reported for Raider entities. After
 * EnchantmentHelper.getEnchantmentLevel returns, the result is replaced by the raider's own
 * looting level when the queried enchantment is Looting. Every other entity or enchantment keeps
 * the original value.
 */
package net.fendarix.wab.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.fendarix.wab.entity.Raider;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(EnchantmentHelper.class)
public class EnchantmentHelperMixin {
    @ModifyReturnValue(method = "getEnchantmentLevel", at = @At("RETURN"))
    private static int modifyLootingLevel(int original, Holder<Enchantment> contextFunc, LivingEntity contextConsumer) {
        // Both checks must pass. A Raider asked about any other enchantment still gets the
        // original level, and a non-Raider asked about Looting is untouched.
        if (contextConsumer instanceof Raider raider && contextFunc.is(Enchantments.LOOTING)) {
            return raider.getLootingLevel();
        }
        return original;
    }
}
