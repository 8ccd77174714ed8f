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
		// The translation key comes from the key's path, so a pattern with path "x" reads
		// "block.minecraft.banner.x".
		context.register(bannerPattern, new BannerPattern(bannerPattern.location(), "block.minecraft.banner." + bannerPattern.location().getPath()));
	}
}
