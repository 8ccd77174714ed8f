// Stand-in for Minecraft's SimpleCookingRecipeBuilder: a plain replacement holding only the members this mod calls.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class SimpleCookingRecipeBuilder implements RecipeBuilder {
	private final String type;
	private final RecipeCategory category;
	private final Item result;
	private final Ingredient ingredient;
	private final float experience;
	private final int cookingTime;
	private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
	private String group;

	private SimpleCookingRecipeBuilder(String type, RecipeCategory category, ItemLike result, Ingredient ingredient, float experience, int cookingTime) {
		this.type = type;
		this.category = category;
		this.result = result.asItem();
		this.ingredient = ingredient;
		this.experience = experience;
		this.cookingTime = cookingTime;
	}

	public static SimpleCookingRecipeBuilder campfireCooking(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime) {
		return new SimpleCookingRecipeBuilder("minecraft:campfire_cooking", category, result, ingredient, experience, cookingTime);
	}

	public static SimpleCookingRecipeBuilder smelting(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime) {
		return new SimpleCookingRecipeBuilder("minecraft:smelting", category, result, ingredient, experience, cookingTime);
	}

	public static SimpleCookingRecipeBuilder smoking(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime) {
		return new SimpleCookingRecipeBuilder("minecraft:smoking", category, result, ingredient, experience, cookingTime);
	}

	@Override
	public SimpleCookingRecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
		this.criteria.put(name, criterion);
		return this;
	}

	@Override
	public SimpleCookingRecipeBuilder group(String group) {
		this.group = group;
		return this;
	}

	@Override
	public Item getResult() {
		return this.result;
	}

	@Override
	public void save(RecipeOutput output, ResourceLocation id) {
		JsonObject json = new JsonObject();
		json.addProperty("type", this.type);
		// The book category comes only from the given RecipeCategory, so only food or misc is ever
		// written. Vanilla chooses it from the recipe type and the result instead: smoking and
		// campfire recipes are always food, and smelting gives food, blocks or misc.
		json.addProperty("category", this.category == RecipeCategory.FOOD ? "food" : "misc");
		if (this.group != null) json.addProperty("group", this.group);
		json.add("ingredient", RecipeBuilder.ingredientJson(this.ingredient));
		json.add("result", RecipeBuilder.resultJson(this.result, 1));
		json.addProperty("experience", this.experience);
		json.addProperty("cookingtime", this.cookingTime);
		RecipeBuilder.save(output, id, this.category, this.criteria, json);
	}
}
