// Stand-in for Minecraft's AdvancementHolder: a plain replacement holding only the members this mod calls.
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

public record AdvancementHolder(ResourceLocation id, Advancement value) {
}
