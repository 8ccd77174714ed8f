// Stand-in for Minecraft's SmithingTransformRecipeBuilder: a plain replacement holding only the members this mod calls.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;

public class SmithingTransformRecipeBuilder {
	private final Ingredient template;
	private final Ingredient base;
	private final Ingredient addition;
	private final RecipeCategory category;
	private final Item result;
	private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();

	public SmithingTransformRecipeBuilder(Ingredient template, Ingredient base, Ingredient addition, RecipeCategory category, Item result) {
		this.category = category;
		this.template = template;
		this.base = base;
		this.addition = addition;
		this.result = result;
	}

	public static SmithingTransformRecipeBuilder smithing(Ingredient template, Ingredient base, Ingredient addition, RecipeCategory category, Item result) {
		return new SmithingTransformRecipeBuilder(template, base, addition, category, result);
	}

	public SmithingTransformRecipeBuilder unlocks(String name, Criterion<?> criterion) {
		this.criteria.put(name, criterion);
		return this;
	}

	public void save(RecipeOutput output, ResourceLocation id) {
		// This stub writes the recipe even with no unlocks criterion, where vanilla throws on
		// save.
		JsonObject json = new JsonObject();
		json.addProperty("type", "minecraft:smithing_transform");
		json.add("template", RecipeBuilder.ingredientJson(this.template));
		json.add("base", RecipeBuilder.ingredientJson(this.base));
		json.add("addition", RecipeBuilder.ingredientJson(this.addition));
		json.add("result", RecipeBuilder.resultJson(this.result, 1));
		RecipeBuilder.save(output, id, this.category, this.criteria, json);
	}
}
