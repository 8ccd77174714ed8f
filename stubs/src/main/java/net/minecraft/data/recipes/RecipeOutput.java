// Stand-in for Minecraft's RecipeOutput: a plain replacement holding only the members this mod calls.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;

public interface RecipeOutput {
	// The stand-in's builders hand over the recipe as the JSON they recorded, with its unlock advancement.
	void accept(ResourceLocation id, JsonObject recipe, AdvancementHolder advancement);

	Advancement.Builder advancement();
}
