/*
 * Declares two banner pattern keys in the mod's namespace when the class loads. The bootstrap
 * method writes the matching patterns into a banner pattern registry, which must still accept new
 * entries at that point.
 */
package net.fendarix.wab.init.world;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.entity.BannerPattern;
import net.fendarix.wab.WanAncientBeasts;

public class WabBannerPatterns {

    public static final ResourceKey<BannerPattern> BONES = create("bones");
    public static final ResourceKey<BannerPattern> DINO = create("dino");

    private static ResourceKey<BannerPattern> create(String pName) {
        return ResourceKey.m_135785_(Registries.f_256969_, WanAncientBeasts.resource(pName));
    }

    public static void bootstrap(Registry<BannerPattern> registry) {
        // The string given to each BannerPattern equals the path of its key.
        Registry.m_194579_(registry, BONES, new BannerPattern("bones"));
        Registry.m_194579_(registry, DINO, new BannerPattern("dino"));
    }
}
