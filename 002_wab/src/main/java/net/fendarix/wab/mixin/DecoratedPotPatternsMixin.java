/*
 * Appends the mod's ten pottery patterns to the decorated pot pattern registry after vanilla's
 * bootstrap has registered its own. Each key from WabPotPatterns is bound to a plain string value.
 * Adding a pattern means adding a key there and a matching line here.
 */
package net.fendarix.wab.mixin;

import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.entity.DecoratedPotPatterns;
import net.fendarix.wab.init.data.WabPotPatterns;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(DecoratedPotPatterns.class)
public abstract class DecoratedPotPatternsMixin {
   @Mutable
   @Shadow @Final private static Map<Item, ResourceKey<String>> f_271367_;

   @Inject(method = "bootstrap", at = @At("TAIL"))
   private static void bootstrap(Registry<String> registry, CallbackInfoReturnable<String> cir){
      // Each value is the pattern's name followed by "_pottery_pattern"; for example, the key JAW
      // gets "jaw_pottery_pattern". The lines run in the order shown, after all the vanilla
      // entries.
      Registry.m_194579_(registry, WabPotPatterns.JAW, "jaw_pottery_pattern");
      Registry.m_194579_(registry, WabPotPatterns.SPIKE, "spike_pottery_pattern");
      Registry.m_194579_(registry, WabPotPatterns.STROLL, "stroll_pottery_pattern");
      Registry.m_194579_(registry, WabPotPatterns.BEAK, "beak_pottery_pattern");
      Registry.m_194579_(registry, WabPotPatterns.FALL, "fall_pottery_pattern");
      Registry.m_194579_(registry, WabPotPatterns.FOSSIL, "fossil_pottery_pattern");
      Registry.m_194579_(registry, WabPotPatterns.TIDE, "tide_pottery_pattern");
      Registry.m_194579_(registry, WabPotPatterns.HORNS, "horns_pottery_pattern");
      Registry.m_194579_(registry, WabPotPatterns.LOOT, "loot_pottery_pattern");
      Registry.m_194579_(registry, WabPotPatterns.STEAL, "steal_pottery_pattern");
   }
}
