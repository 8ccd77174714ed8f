// Stand-in for Minecraft's BannerPattern: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.resources.ResourceLocation;

public record BannerPattern(ResourceLocation assetId, String translationKey) {
}
