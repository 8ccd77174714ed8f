/*
 * Runs the mod's banner pattern bootstrap at the end of vanilla's BannerPatterns.bootstrap, so the
 * mod patterns enter the same registry right after the vanilla ones.
 */
package net.fendarix.wab.mixin;

import net.minecraft.core.Registry;
import net.minecraft.world.level.block.entity.BannerPattern;
import net.minecraft.world.level.block.entity.BannerPatterns;
import net.fendarix.wab.init.world.WabBannerPatterns;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BannerPatterns.class)
public class BannerPatternsMixin {
    /**
     * Injecting at TAIL means every vanilla pattern is already registered. The callback does not
     * change the return value through cir.
     */
    @Inject(at = @At("TAIL"), method = "bootstrap")
    private static void bootstrap(Registry<BannerPattern> registry, CallbackInfoReturnable<BannerPattern> cir) {
        WabBannerPatterns.bootstrap(registry);
    }
}
