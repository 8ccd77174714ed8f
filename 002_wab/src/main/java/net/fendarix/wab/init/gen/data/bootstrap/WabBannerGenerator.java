package net.fendarix.wab.init.gen.data.bootstrap;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.entity.BannerPattern;
import net.fendarix.wab.init.data.WabBannerPatterns;

public class WabBannerGenerator {
	public static void bootstrap(BootstrapContext<BannerPattern> context) {
		register(context, WabBannerPatterns.BONES);
		register(context, WabBannerPatterns.DINO);
	}

	private static void register(BootstrapContext<BannerPattern> context, ResourceKey<BannerPattern> bannerPattern) {
		// The translation key comes from the key's namespace and path, so a pattern "wan_ancient_beasts:x"
		// reads "block.minecraft.banner.wan_ancient_beasts.x", the form the language generator writes.
		context.register(bannerPattern, new BannerPattern(bannerPattern.location(), "block.minecraft.banner." + bannerPattern.location().getNamespace() + "." + bannerPattern.location().getPath()));
	}
}
