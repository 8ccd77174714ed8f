/*
 * Holds registry keys for two banner patterns under the mod's namespace; the patterns themselves
 * come from registry data looked up by these keys.
 */
package net.fendarix.wab.init.data;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.entity.BannerPattern;
import net.fendarix.wab.WanAncientBeasts;

public class WabBannerPatterns {
    public static final ResourceKey<BannerPattern> BONES = ResourceKey.create(Registries.BANNER_PATTERN, WanAncientBeasts.resource("bones"));
    public static final ResourceKey<BannerPattern> DINO = ResourceKey.create(Registries.BANNER_PATTERN, WanAncientBeasts.resource("dino"));
}
