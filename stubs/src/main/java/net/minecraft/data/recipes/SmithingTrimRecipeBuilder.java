// Stand-in for Minecraft's SmithingTrimRecipeBuilder: a plain replacement holding only the members this mod calls.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;

public class SmithingTrimRecipeBuilder {
	private final RecipeCategory category;
	private final Ingredient template;
	private final Ingredient base;
	private final Ingredient addition;
	private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();

	public SmithingTrimRecipeBuilder(RecipeCategory category, Ingredient template, Ingredient base, Ingredient addition) {
		this.category = category;
		this.template = template;
		this.base = base;
		this.addition = addition;
	}

	public static SmithingTrimRecipeBuilder smithingTrim(Ingredient template, Ingredient base, Ingredient addition, RecipeCategory category) {
		return new SmithingTrimRecipeBuilder(category, template, base, addition);
	}

	public SmithingTrimRecipeBuilder unlocks(String name, Criterion<?> criterion) {
		this.criteria.put(name, criterion);
		return this;
	}

	public void save(RecipeOutput output, ResourceLocation id) {
		// This stub writes the recipe even with no unlocks criterion, where vanilla throws on
		// save.
		JsonObject json = new JsonObject();
		json.addProperty("type", "minecraft:smithing_trim");
		json.add("template", RecipeBuilder.ingredientJson(this.template));
		json.add("base", RecipeBuilder.ingredientJson(this.base));
		json.add("addition", RecipeBuilder.ingredientJson(this.addition));
		RecipeBuilder.save(output, id, this.category, this.criteria, json);
	}
}
