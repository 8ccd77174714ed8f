// Stand-in for Minecraft's Stats: a plain replacement holding only the members this mod calls.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;

public class Stats {
	public static final ResourceLocation TALKED_TO_VILLAGER = ResourceLocation.withDefaultNamespace("talked_to_villager");
}
