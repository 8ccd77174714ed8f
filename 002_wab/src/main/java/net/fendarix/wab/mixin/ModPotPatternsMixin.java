/*
 * Lets the mod's items map to decorated pot patterns. Before
 * DecoratedPotPatterns.getPatternFromItem runs, the item is looked up in
 * WabPotPatterns.ITEM_TO_POT_TEXTURE, and a found key is returned at once in place of the original
 * lookup.
 */
package net.fendarix.wab.mixin;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.entity.DecoratedPotPattern;
import net.minecraft.world.level.block.entity.DecoratedPotPatterns;
import net.fendarix.wab.init.world.WabPotPatterns;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(DecoratedPotPatterns.class)
public abstract class ModPotPatternsMixin {
    @Inject(method = "getPatternFromItem", at = @At("HEAD"), cancellable = true)
    private static void getResourceKey(Item item, CallbackInfoReturnable<ResourceKey<DecoratedPotPattern>> cir) {
        ResourceKey<DecoratedPotPattern> resource = WabPotPatterns.ITEM_TO_POT_TEXTURE.get(item);
        // On a miss the callback returns without setting a value, so the original method resolves
        // the item as usual.
        if (resource != null) {
            cir.setReturnValue(resource);
        }
    }
}
