/*
 * Makes every BrushItem report an enchantment value of 15 from Item.getEnchantmentValue, whatever
 * the original was. Other items keep their original value.
 */
package net.fendarix.wab.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.world.item.BrushItem;
import net.minecraft.world.item.Item;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(Item.class)
public abstract class ItemMixin {
    @ModifyReturnValue(method = "getEnchantmentValue", at = @At("RETURN"))
    private int wab$makeBrushEnchantable(int original) {
        // The double cast lets the mixin class refer to the target Item instance.
        Item self = (Item) (Object) this;

        if (self instanceof BrushItem) {
            return 15;
        }

        return original;
    }
}
